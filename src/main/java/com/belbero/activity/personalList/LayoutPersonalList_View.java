/*
 * Row view for the member list. It inflates layout_personal_list, and onInitView finds the
 * background layout, the circular avatar and the name text. Getters expose these views so the
 * adapter can fill them.
 */
package com.belbero.activity.personalList;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belbero.R;
import com.elratro.abs.AbsView.AbsView;
import com.elratro.widget.image.CircleImageView;

public class LayoutPersonalList_View extends AbsView<LayoutPersonalList_Tag>{
	
	private LinearLayout mLayout_bg;
	public LinearLayout getmLayout_bg() {
		return mLayout_bg;
	}


	public TextView getmTv_name() {
		return mTv_name;
	}


	public CircleImageView getmIv_header() {
		return mIv_header;
	}

	private CircleImageView mIv_header;
	private TextView mTv_name;

	public LayoutPersonalList_View(Activity mActivity) {
		super(mActivity);
	}

	@Override
	protected int getConvertViewId() {
		return R.layout.layout_personal_list;
	}
	

	@Override
	protected void onInitView() {
		mLayout_bg = (LinearLayout) findViewById(R.id.layout_personal_list_layout_bg);
		mIv_header = (CircleImageView) findViewById(R.id.layout_personal_list_image);
		mTv_name = (TextView) findViewById(R.id.layout_personal_list_name);
	}

	@Override
	protected void onClickView() {
	}

	/**
	 * Clicks on the background, avatar or name all become the single item tag, so the listener
	 * cannot tell which part was tapped; other view ids are ignored.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_personal_list_layout_bg:
		case R.id.layout_personal_list_image:
		case R.id.layout_personal_list_name:
			onTagClick(LayoutPersonalList_Tag.item);
			break;
		}
	}

	@Override
	public void onFormatView() {
	}

}
