/*
 * Shows one strategy content block, picking a text, picture, video, audio or GIF widget by the
 * item's type code. onInitView finds the inflated widgets and appends a video bar and an audio bar
 * that it builds in code. setData then calls onFormatView to hide all five widgets and shows only
 * the one that matches the type. The last item is kept so that a picture click can open its URL in
 * the big-image screen.
 */
package com.belbero.activity.hotTopicDetail.strategyDetailHeader;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belbero.R;
import com.belbero.api.apiData.HotTopic_Content;
import com.belbero.utils.manage.intentManage.IntentManage;
import com.belbero.widget.audioBar.AudioBarView;
import com.belbero.widget.audioBar.AudioBar_Data;
import com.belbero.widget.videoBar.VideoBarView;
import com.belbero.widget.videoBar.VideoBar_Data;
import com.elratro.abs.AbsView.AbsView;
import com.elratro.app.AbsBaseApplication;
import com.elratro.image.download.MyImageDownLoader;
import com.elratro.widget.gifImageView.GifImageView_Utils;

import pl.droidsonroids.gif.GifImageView;

public class LayoutHotStrategyDetailHeader_View extends AbsView<LayoutHotStrategyDetailHeader_Tag> {

	private LinearLayout mLayout_all;
	private ImageView mIv_image;
	private GifImageView mIv_Gif;
	private VideoBarView mVideoBar;

	private AudioBarView mAudioBarView;
	
	private TextView mTv_strategyContent;

	/**
	 * Holds the last item passed to setData, including null; onClick reads its url.
	 */
	private HotTopic_Content mData;
	
	public LayoutHotStrategyDetailHeader_View(Activity activity) {
		super(activity);
	}

	@Override
	protected int getConvertViewId() {
		return R.layout.layout_strategy_content_list;
	}

	@Override
	protected void onInitView() {
		mLayout_all = (LinearLayout) findViewById(R.id.layout_strategy_content_list_layout_all);
		mIv_image = (ImageView) findViewById(R.id.layout_strategy_content_list_iv_image);
		mIv_Gif = (GifImageView) findViewById(R.id.layout_strategy_content_list_gif);
		// The video and audio bars are not in the layout file; they are built here and appended
		// after the inflated children of mLayout_all, at 202dp and 36dp tall.
		mVideoBar = new VideoBarView<VideoBar_Data>(getActivity());
		mVideoBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AbsBaseApplication.getDp(202)));

		// The bars are made visible here; onFormatView hides them again before each bind.
		mVideoBar.setVisibility(View.VISIBLE);
		mLayout_all.addView(mVideoBar.getConvertView());

		mAudioBarView = new AudioBarView<AudioBar_Data>(getActivity());
		mAudioBarView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AbsBaseApplication.getDp(36)));

		mAudioBarView.setVisibility(View.VISIBLE);
		mLayout_all.addView(mAudioBarView.getConvertView());
		mTv_strategyContent = (TextView) findViewById(R.id.layout_strategy_content_list_tv_text_content);
	}

	public void setData(HotTopic_Content data) {
		// Resetting first keeps a reused view from still showing the previous item's widget, so
		// null data or an unknown type code leaves everything hidden.
		onFormatView();
		mData = data;
		if (data != null) {
			switch (data.type) {

			case 1:// 文本
				mTv_strategyContent.setVisibility(View.VISIBLE);
				mTv_strategyContent.setText(data.txt);
				break;
			case 2:// 图片
				MyImageDownLoader.displayImage_Pic(data.url, mIv_image);
				mIv_image.setVisibility(View.VISIBLE);
				break;
			case 3:// 视频
				mVideoBar.setVisibility(View.VISIBLE);
				// The video bar gets both the cover image and the media URL; the audio bar below
				// gets only the URL.
				mVideoBar.setData(new VideoBar_Data(data.img, data.url));

				break;
			case 4:// 音频
				mAudioBarView.setVisibility(View.VISIBLE);
				mAudioBarView.setData(new AudioBar_Data(data.url));
				break;
			case 5:// GIF
				mIv_Gif.setVisibility(View.VISIBLE);
				GifImageView_Utils.displayImage(data.url, mIv_Gif);
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onFormatView() {
		// Hides all five content widgets; setData relies on this to show exactly one.
		mIv_image.setVisibility(View.GONE);
		mIv_Gif.setVisibility(View.GONE);
		mTv_strategyContent.setVisibility(View.GONE);
		mVideoBar.setVisibility(View.GONE);
		mAudioBarView.setVisibility(View.GONE);
	}

	@Override
	protected void onClickView() {}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Reports the image tag to the listener, then opens the big-image screen with the stored
		// item's URL.
		case R.id.layout_strategy_content_list_iv_image:
			onTagClick(LayoutHotStrategyDetailHeader_Tag.image);
			IntentManage.getInstance().BigImageActivity(mData.url);
			break;
		}
	}

}
