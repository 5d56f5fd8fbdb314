/*
 * Binds each CommentPersonal record to a LayoutPersonalList_View row. getItemView builds the row,
 * and setViewData loads the avatar through MyImageDownLoader and sets the nickname. setOnClick
 * forwards any click the row reports to onTagClick with the record and its position, so the
 * adapter's listener gets the data, not the view.
 */
package com.belbero.activity.personalList;

import android.app.Activity;

import com.belbero.api.apiData.CommentPersonal;
import com.elratro.abs.AbsAdapter.AbsAdapter;
import com.elratro.abs.AbsListener.AbsListenerTag;
import com.elratro.abs.AbsListener.AbsTagListener;
import com.elratro.image.download.MyImageDownLoader;

public class LayoutPersonalList_Adapter extends AbsAdapter<CommentPersonal, LayoutPersonalList_View>{

	public LayoutPersonalList_Adapter(Activity mActivity) {
		super(mActivity);
	}

	@Override
	public LayoutPersonalList_View getItemView() {
		return new LayoutPersonalList_View(getActivity());
	}

	@Override
	protected void setViewData(LayoutPersonalList_View itemView, CommentPersonal itemData, int position) {
		
		
		
		MyImageDownLoader.displayImage_Head(itemData.image, itemView.getmIv_header());
		itemView.getmTv_name().setText(itemData.nickName);
	}

	@Override
	protected void setOnClick(LayoutPersonalList_View itemView, final CommentPersonal itemData, final int position) {
		itemView.setListener(new AbsTagListener<LayoutPersonalList_Tag>() {
			
			@Override
			public void onClick(LayoutPersonalList_Tag v) {
				// The row's own tag is dropped, so every click reaches the adapter listener as
				// AbsListenerTag.Default.
				onTagClick(itemData,position,AbsListenerTag.Default);
			}
		});
	}
}
