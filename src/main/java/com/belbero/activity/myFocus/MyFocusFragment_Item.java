/*
 * Lists followed items of one watch type, ten per page. onCreateView restores watchType from the
 * arguments, finds the views, then onInitData creates the adapter, registers the page callback and
 * requests page 1. Each response is appended to a list kept across pages, and the empty view moves
 * from loading to either no data or hidden.
 */
package com.belbero.activity.myFocus;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.belbero.R;
import com.belbero.api.apiData.MyFocusData;
import com.belbero.utils.manage.apiManage.ApiManage;
import com.elratro.abs.AbsListener.AbsAddDataListener;
import com.elratro.activity.BaseFragment;
import com.elratro.httpBaseJavabean.DataListContainer;
import com.elratro.httpBaseJavabean.OnHttpListener;
import com.elratro.widget.emptyView.EmptyView;
import com.elratro.widget.emptyView.EmptyView_Tag;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyFocusFragment_Item extends BaseFragment
{
	private EmptyView mEmptyView;
	private ListView mListView;
	private LayoutMyFocusList_Adapter mAdapter;
	/**
	 * This list holds every page loaded so far and is handed to the adapter whole after each
	 * response.
	 */
	private List<MyFocusData> list=new ArrayList<MyFocusData>();
	private int watchType=0;

	/** For the system, which recreates the fragment with its arguments. */
	public MyFocusFragment_Item()
	{
	}

	/**
	 * watchType is sent with each request and passed to the adapter for detail clicks; it is kept
	 * in the arguments too.
	 */
	public MyFocusFragment_Item(int type)
	{
		watchType=type;
		Bundle arguments=new Bundle();
		arguments.putInt("watchType",type);
		setArguments(arguments);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);
		// watchType is read back from the arguments because a fragment the system recreates goes
		// through the empty constructor.
		watchType=getArguments().getInt("watchType");
		onInitView();
		onInitData();
		return getRootView();
	}

	@Override
	public int inflateLayoutId()
	{
		return R.layout.frag_my_focus_item;
	}

	@Override
	public void onInitView()
	{
		super.onInitView();
		mEmptyView=(EmptyView)findViewById(R.id.frag_my_focus_item_empty);
		mListView=(ListView)findViewById(R.id.frag_my_focus_item_listview);
		// The loading state stays until the first request either succeeds or fails.
		mEmptyView.setEmptyViewType(EmptyView_Tag.loading);
	}

	@Override
	public void onInitData()
	{
		super.onInitData();
		mAdapter=new LayoutMyFocusList_Adapter(getActivity(),watchType);
		mListView.setAdapter(mAdapter);
		// Whatever page index the adapter reports is fetched through loadData with the same
		// watchType.
		mAdapter.setAddDataListener(new AbsAddDataListener()
		{
			@Override
			public void onAddData(int pageIndex)
			{
				loadData(pageIndex);
			}
		});
		loadData(1);
	}

	private void loadData(final int pageIndex){
		ApiManage.onMyWatchList_Api(new OnHttpListener<List<MyFocusData>>()
		{
			@Override
			public void onRequest(Map<String, Object> paras)
			{
				paras.put("userId",getUserInfo().userId);
				paras.put("pageIndex",pageIndex);
				// Pages hold ten items each, and the first request asks for page 1.
				paras.put("pageSize", 10);
				paras.put("watchType",watchType);
			}

			@Override
			public void onSuccess(List<MyFocusData> data, DataListContainer<List<MyFocusData>> dataListContainer)
			{
				// Appending keeps earlier pages, so after pages 1 and 2 the list holds up to
				// twenty items.
				list.addAll(data);
				mAdapter.setList(list);
				if(list.isEmpty())
				{
					mEmptyView.setEmptyViewType(EmptyView_Tag.not_data);
				}else{
					mEmptyView.setEmptyViewType(EmptyView_Tag.GONE);
				}
			}

			@Override
			public void onFailed(String errorMsg, int errorCode)
			{
				// A failure still settles the empty view, showing no data only when nothing was
				// loaded before.
				showToast(errorMsg);
				if(list.isEmpty())
				{
					mEmptyView.setEmptyViewType(EmptyView_Tag.not_data);
				}else{
					mEmptyView.setEmptyViewType(EmptyView_Tag.GONE);
				}
			}

			@Override
			public void onResponse(String json)
			{

			}
		});
	}
}
