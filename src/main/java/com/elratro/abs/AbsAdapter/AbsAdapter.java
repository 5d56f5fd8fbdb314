/*
 * Base list adapter that keeps the item list, builds one item view object per new row, and binds
 * it through the subclass's setViewData and setOnClick. The item view object is stored as the
 * row's tag, so a recycled row is reformatted and rebound instead of rebuilt. Paging is driven
 * from getView: preLoad derives the next page number from the list size and calls the add-data
 * listener once per page number. Every list change calls notifyDataSetChanged, and clear resets
 * paging to page 1.
 */
package com.elratro.abs.AbsAdapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elratro.abs.AbsData.AbsData;
import com.elratro.abs.AbsListener.AbsAddDataListener;
import com.elratro.abs.AbsListener.AbsListenerTag;
import com.elratro.abs.AbsListener.AbsTagDataListener;
import com.elratro.abs.AbsView.AbsView;
import com.elratro.log.LogUtils;
import com.elratro.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * @Description 适配器
 */
public abstract class AbsAdapter<D extends AbsData, V extends AbsView> extends BaseAdapter{
	//activity、context
	private Activity activity;
	private Context context;
	//data的集合
	private List<D> mList;
	//listener
	private AbsTagDataListener<D, AbsListenerTag> listener;
	private AbsAddDataListener addDataListener;
	//获取下一页 预负载页面
	private int preLoadLimit = 1; //屏幕剩余条目
	/**
	 * Page size used to turn the list size into the next page number.
	 */
	private int mPageCount  = 10; //每页加载条数
	private int mPage       =  1; //当前页码
	/**
	 * Last page number requested. A request goes out only when the computed page differs, so
	 * repeated binds of the last rows do not request the same page twice.
	 */
	private int mLastPage   =  1; //上一页页码

	//获取 Activity 和 Context
	public Context getContext() { return context;}
	public Activity getActivity() { return activity;}

	//设置 listener
	public AbsTagDataListener<D, AbsListenerTag> getListener() { return listener;}
	public void setListener(AbsTagDataListener<D, AbsListenerTag> listener) {
		this.listener = listener;
	}
	public void setAddDataListener(AbsAddDataListener addDataListener) {
		this.addDataListener = addDataListener;
	}

	public AbsAdapter(Activity activity) {
		this.activity = activity;
		// Stores the activity's base context, not the activity itself.
		this.context = activity.getBaseContext();
		mList = new ArrayList<D>();
	}

	//初始化 addData、addList
	public void setList(List<D> list) {//将list重新赋值给mList
		// Adopts the caller's list without copying, so later add and remove calls change that list
		// too. A null list becomes an empty one.
		mList = list;
		if(mList == null){
			mList = new ArrayList<D>();
		}
		this.notifyDataSetChanged();
	}
	//添加一条Data
	public void addData(D data) {
		if(mList == null){
			mList = new ArrayList<D>();
		}
		mList.add(data);
		this.notifyDataSetChanged();
	}
	//添加一条Data
	public void addData(int position, D data) {
		if(mList == null){
			mList = new ArrayList<D>();
		}
		// No range check here: a position outside 0..size throws IndexOutOfBoundsException.
		mList.add(position, data);
		this.notifyDataSetChanged();
	}
	//添加一组Data
	public void addList(List<D> list) {
		if(mList == null){
			// With no list yet, the given list is adopted as is. Otherwise its items are copied
			// in.
			mList = list;
		}
		else {
			mList.addAll(list);
		}
		this.notifyDataSetChanged();
	}
	//添加一组Data
	public void addList(int position, List<D> list) {
		if(mList == null){
			mList = list;
		}
		else if (position >= 0 && position <= mList.size()) {
			// Out-of-range positions fall back to appending. For example, position 7 on a 5-item
			// list appends at the end.
			mList.addAll(position, list);
		}
		else {
			mList.addAll(list);
		}
		this.notifyDataSetChanged();
	}
	//删除其中一个item
	public void removeItem(D data) {
		if (mList != null) {
			mList.remove(data);
			this.notifyDataSetChanged();
		}
	}
	//删除某个item
	public D removeItem(int position) {
		D d = null;
		if (mList != null) {
			// Returns null only when there is no list. An invalid position throws.
			d = mList.remove(position);
			this.notifyDataSetChanged();
		}
		return d;
	}

	//删除整个列表
	public void clear() {
		// Paging starts again from the first page.
		mPage = 1;
		mLastPage = 1;
		if (mList != null) {
			mList.clear();
			// The list is dropped after emptying. getCount treats null as zero, and the next add
			// creates a new list.
			mList = null;
		}
		this.notifyDataSetChanged();
	}
	//获取整个列表
	public List<D> getList() {
		return mList;
	}
	
	//以下是BaseAdapter方法
	//获取总数
	@Override
	public int getCount() {
		return mList != null ? mList.size() : 0;
	}
	//获取某一条数据
	@Override
	public D getItem(int position) {
		return mList.get(position);
	}
	//获取某一条数据id
	@Override
	public long getItemId(int position) {
		// Row ids come from the id field each item carries as an AbsData.
		return getItem(position).id;
	}
	//获取view
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return initItemView(convertView, position);
	}
	//初始化子项
	private View initItemView(View itemConvertView, int position) {
		// 构建缓存，避免调用底层解析xml文件，提升流畅度
		LogUtils.d("MyListViewBase", "getView _ convertView " + itemConvertView);
		// New rows get a fresh item view from the subclass. Recycled rows reuse the one in the tag
		// and call onFormatView to reset it before rebinding.
		if (itemConvertView == null) {
			//初始化view、id
			V itemView = getItemView();
			itemConvertView = itemView.getConvertView();
			//初始化 tag
			itemConvertView.setTag(itemView);
		} else {
			//初始化view
			V itemView = (V) itemConvertView.getTag();
			itemView.onFormatView();
		}
		//设置数据
		setViewData((V) itemConvertView.getTag(), getItem(position), position);
		//设置点击响应
		setOnClick((V) itemConvertView.getTag(), getItem(position), position);
		//预加载
		preLoad(position);
		//返回convertView
		return itemConvertView;
	}

	//获取下一页数据
	private void preLoad(int position) {
		int left = mList.size() - position;
		if (left <= preLoadLimit) { // 有多少条数据算多少页
			// Example: with 20 items and a page size of 10, binding position 19 leaves 1, which is
			// within preLoadLimit. So mPage = (20 + 9) / 10 + 1 = 3. A partial list of 25 gives
			// (25 + 9) / 10 + 1 = 4.
			mPage = (mList.size() + mPageCount - 1) / mPageCount + 1;
			LogUtils.d("debug", "已加载数据还剩" + left + "条; 数据不够了！准备加载下一页！");
			// If the last page did not grow the list, the same number comes out and no new request
			// is made until items are added or clear resets mLastPage.
			if (mLastPage != mPage) {
				LogUtils.d("debug", "当前第" + mLastPage + "页,正准备加载第" + mPage + "页");
				mLastPage = mPage;
				load(mPage);
			} else {
				LogUtils.d("debug", "正在加载第" + mPage + "页中,请稍后...");
			}
		}
	}
	//加载
	public void load(int page) {
		// Without an add-data listener, loading does nothing.
		if(addDataListener != null){
			addDataListener.onAddData(page);
		}
	}


	//自定义 item view
	public abstract V getItemView();
	//item 事件
	public void onTagClick(D data, int position, AbsListenerTag listenerTag){
		// Forwards item view events to the adapter's listener with the item and its position. The
		// event is ignored if no listener is set.
		if(getListener() != null){
			getListener().onClick(data, position, listenerTag);
		}
	}
	//定义 item view 参数
	protected abstract void setViewData(V itemView, final D data, int position);
	//定义 item view 事件
	protected abstract void setOnClick(V itemView, final D data, int position);


	/**
	 * 显示一些信息
	 **/
	public void showToast(String str) {
		ToastUtils.show(str);
	}
	public void showToastDebug(String str) {
		ToastUtils.showDebug(str);
	}


}
