/*
 * Shows a paged list of commenters for one relateId and relateType, and returns the tapped one.
 * onCreateView finds the ListView, then onInitData attaches the adapter. It sets a click listener
 * that returns the chosen CommentPersonal as a RESULT_OK result under
 * PersonalListActivity_Tag.data and finishes the activity. It also registers a paging callback and
 * loads page 1. Each page that load receives is appended to mList, which is then handed back to
 * the adapter.
 */
package com.belbero.activity.personalList;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.belbero.R;
import com.belbero.api.apiData.CommentPersonal;
import com.belbero.utils.manage.apiManage.ApiManage;
import com.elratro.abs.AbsListener.AbsAddDataListener;
import com.elratro.abs.AbsListener.AbsListenerTag;
import com.elratro.abs.AbsListener.AbsTagDataListener;
import com.elratro.activity.BaseFragment;
import com.elratro.httpBaseJavabean.DataListContainer;
import com.elratro.httpBaseJavabean.OnHttpListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The constructor takes the query arguments instead of being a no-argument one, hence the lint
 * suppression.
 */
@SuppressLint("ValidFragment")
public class PersonalListFragment extends BaseFragment{

	private ListView mListView=null;
	private LayoutPersonalList_Adapter mAdapter=null;
	private String relateId;
	private int relateType;
	
	public PersonalListFragment(String relateId, int relateType) {
		this.relateId=relateId;
		this.relateType=relateType;
	}
	
	private ArrayList<CommentPersonal> mList=new ArrayList<CommentPersonal>();

	@Override
	public void onCreateView() {
		super.onCreateView();
		onInitView();
		onInitData();
	}
	
	
	@Override
	public void onInitData() {
		super.onInitData();
		mAdapter=new LayoutPersonalList_Adapter(getActivity());
		mListView.setAdapter(mAdapter);
		
		mAdapter.setListener(new AbsTagDataListener<CommentPersonal, AbsListenerTag>() {
			@Override
			public void onClick(CommentPersonal data, int index, AbsListenerTag tag) {
				Activity activity = getActivity();
				// Only finishes when the host is PersonalListActivity; under any other host a tap
				// does nothing.
				if(activity  instanceof PersonalListActivity){
					Intent mIntent=new Intent();
					mIntent.putExtra(PersonalListActivity_Tag.data, data);
					activity.setResult(Activity.RESULT_OK,mIntent);
					activity.finish();
				}
			}
		});
		mAdapter.setAddDataListener(new AbsAddDataListener() {
			
			@Override
			public void onAddData(int pageIndex) {
				load(pageIndex);
			}
		});
		load(1);
	}
	
	
	
	
	/**
	 * Requests one page of ten records for pageIndex; later page numbers come from the adapter's
	 * onAddData callback.
	 */
	private void load(final int pageIndex) {
		ApiManage.onQueryCommentByTopicIdUser_Api(new OnHttpListener<List<CommentPersonal>>() {
			@Override
			public void onRequest(Map<String, Object> params) {
				params.put("relateId", relateId);
				params.put("relateType", relateType);
				params.put("pageIndex", pageIndex);
				params.put("userId", getUserInfo().userId);
				params.put("pageSize", 10);
			}
			
			@Override
			public void onSuccess(List<CommentPersonal> data, DataListContainer<List<CommentPersonal>> container) {
				// A null page is ignored; otherwise results accumulate, so pages 1 and 2 give up
				// to 20 rows in mList.
				if(data!=null){
					mList.addAll(data);
					mAdapter.setList(mList);
				}
			}
			
			@Override
			public void onFailed(String errorMsg, int errorCode) {
				// A failure on the first page means there is nothing to choose, so a fixed message
				// replaces the server error.
				if(pageIndex==1){
					showToast("当前还没有评论人员供选择！");
				}else{
					showToast(errorMsg);
				}
			}
			
			@Override
			public void onResponse(String json) {
			}
		});
	}

	@Override
	public void onInitView() {
		super.onInitView();
		mListView=(ListView) findViewById(R.id.frag_personal_list_listview);
	}

	@Override
	public int inflateLayoutId() {
		return R.layout.frag_personal_list;
	}
}
