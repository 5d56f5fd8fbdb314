/*
 * Shows a cover image with a play button and plays a video in place when the button is tapped.
 * setData decides whether the bar is shown and loads the cover. A tap goes through onPlayVideo,
 * which may first ask for confirmation when not on Wi-Fi, and then through play(). play() starts
 * or stops depending on the play button's visibility, which is the view's only playback state. The
 * player's prepared and completion callbacks hide or restore the cover, spinner and button.
 */
package com.belbero.widget.videoBar;

import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.belbero.R;
import com.elratro.abs.AbsListener.AbsListenerTag;
import com.elratro.abs.AbsListener.AbsTagListener;
import com.elratro.abs.AbsView.AbsViewRelativeLayout;
import com.elratro.dialog.MyBuilder1Image1Text2Btn;
import com.elratro.image.download.MyImageDownLoader;
import com.elratro.netWork.MyNetWork;
import com.elratro.sharedPreferences.wifiOrOther.UserBehavierPrefrence;
import com.elratro.umeng.buriedPoint.MyUmeng;
import com.elratro.widget.video.VideoMediaController;
import com.elratro.widget.video.VideoView;

/**
 *
 * @Description 视频播放条（封面 + 播放按钮 + 视频）
 */
public class VideoBarView<Data extends VideoBar_Data> extends AbsViewRelativeLayout<AbsListenerTag>
		implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {
	//Data
	private Data data;
	//listener
	private AbsTagListener listener;

	@Override
	public AbsTagListener getListener() {
		return listener;
	}
	//view
	private RelativeLayout mVideoLayout;
	private VideoView mVideo;
	private VideoMediaController mController;
	private ImageView mCover;
	private ProgressBar mLoading;
	private ImageButton mPlay;

	@Override
	protected int getConvertViewId() {
		return R.layout.layout_video_bar;
	}

	@Override
	protected void onInitView() {
		mController = new VideoMediaController(getContextBase());
		//findViewById
		mVideoLayout = (RelativeLayout) findViewByIdOnClick(R.id.layout_video_bar_layout_bg);
		mVideo = (VideoView) findViewByIdOnClick(R.id.layout_video_bar_video);
		mCover = (ImageView) findViewByIdOnClick(R.id.layout_video_bar_iv_cover);
		mPlay = (ImageButton) findViewByIdOnClick(R.id.layout_video_bar_ib_play);
		mLoading = (ProgressBar) findViewByIdOnClick(R.id.layout_video_bar_pb_loading);
		mVideo.setMediaController(mController);
	}
	@Override
	public void setListener(AbsTagListener listener) {
		this.listener = listener;
	}

	public VideoBarView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		onInitView();
	}

	public VideoBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		onInitView();
	}

	public VideoBarView(Context context) {
		super(context);
		onInitView();
	}

	/**
	 * Layout params are read from and written to the inner layout, so sizing this view sizes the
	 * visible bar rather than this wrapper.
	 */
	@Override
	public ViewGroup.LayoutParams getLayoutParams() {
		return mVideoLayout.getLayoutParams();
	}
	@Override
	public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
		mVideoLayout.setLayoutParams(layoutParams);
	}
	@Override
	public void onFormatView() {

	}

	@Override
	protected void onClickView() {
		// Registers this view for prepare and completion so onPrepared and onCompletion can update
		// the cover, spinner and button.
		mVideo.setOnPreparedListener(this);
		mVideo.setOnCompletionListener(this);
	}
	@Override
	public void setVisibility(int visibility) {
		// Guarded because the superclass constructor runs before onInitView assigns mVideoLayout.
		// The wrapper's own visibility is never changed by this override.
		if(mVideoLayout != null){
			mVideoLayout.setVisibility(visibility);
		}
	}

	/********************************************** 私有事件 **********************************************/
	/**
	 * 监听点击
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_video_bar_ib_play:
			onPlayVideo();
			break;
		default:
			break;
		}
	}

	/********************************************** 操作事件 **********************************************/
	public Data getData() {
		return data;
	}

	/**
	 * 设置参数
	 *
	 * @param data
	 */
	public void setData(Data data) {
		this.data = data;
		// A null or empty cover URL hides the whole bar, even when a video URL is set. data must
		// be non-null here.
		if(!TextUtils.isEmpty(getData().videoIconUrl)){
			mVideoLayout.setVisibility(View.VISIBLE);
			MyImageDownLoader.displayImage_VideoIcon(getData().videoIconUrl, mCover, 0);
		}
		else{
			mVideoLayout.setVisibility(View.GONE);
		}
	}
	@Override
	public void onCompletion(MediaPlayer mp) {
		// Finishing a video runs the same reset as a stop, bringing back the cover and the play
		// button.
		stop();
	}
	/**
	 * 播放视频
	 */
	private void play(String path) {
		mVideo.setVideoPath(path);
		// The spinner shows and the button is hidden until onPrepared fires.
		mLoading.setVisibility(View.VISIBLE);
		mPlay.setVisibility(View.INVISIBLE);
		mVideo.start();
	}
	/**
	 * 播放视频
	 */
	private void resume() {
		// Leaves the button INVISIBLE, the state in which a further tap through play() stops
		// playback.
		mPlay.setVisibility(View.INVISIBLE);
		mVideo.start();
	}
	/**
	 * 暂停视频
	 * @param isManual 是否点击暂停
	 */
	private void pause(boolean isManual) {
		// A manual pause brings back the play button, while any other pause shows the spinner
		// instead. The player is paused only if it is actually playing.
		if(isManual){
			mPlay.setVisibility(View.VISIBLE);
		}
		else{//由其他操作导致的视频暂停，显示loading
			mLoading.setVisibility(View.VISIBLE);
		}
		if (mVideo.isPlaying()) {
			mVideo.pause();
		}
	}
	/**
	 * 释放视频
	 */
	private void stop() {
		// Releases the player and restores the idle look, with the button VISIBLE so the next tap
		// starts again from the video URL.
		mVideo.stopPlayback();
		mLoading.setVisibility(View.GONE);
		mPlay.setVisibility(View.VISIBLE);
		mCover.setVisibility(View.VISIBLE);
	}

	/**
	 * 播放
	 */
	private void onPlayVideo() {
		//非wifi网络下弹窗
		if (MyNetWork.getConnectState() != MyNetWork.NetWorkState.WIFI && UserBehavierPrefrence.getInstance().getPlayBehavier() && mPlay.getVisibility() == View.VISIBLE) {
			// Reached only when not on Wi-Fi, the stored preference still asks, and the button is
			// VISIBLE. So only a start, never a stop, is held back by the dialog.
			new MyBuilder1Image1Text2Btn(getContext()){
				@Override
				public MyBuilder1Image1Text2BtnData setItemData() {
					MyBuilder1Image1Text2BtnData itemData = new MyBuilder1Image1Text2BtnData();
					itemData.myTitle = "当前为非Wifi环境，直接播放？";
					itemData.myOk = "播放";
					itemData.myCancel = "暂不播放";
					return itemData;
				}
			}
			.setPositiveButton(new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Confirming clears the stored preference, so later taps off Wi-Fi start
					// without asking. Cancelling closes the dialog and plays nothing.
					UserBehavierPrefrence.getInstance().savePlayBehavier(false);
					play();
				}
			})
			.setNegativeButton(null).create().show();
		}
		else{
			play();
		}
	}
	/**
	 * 播放
	 */
	private void play() {
		// Example: an idle VISIBLE button starts the video and ends GONE. After resume() it is
		// INVISIBLE and a tap stops. While it is GONE nothing happens.
		if (mPlay.getVisibility() == View.VISIBLE) {
			MyUmeng.onEvent("2016019");
			play(getData().videoUrl);
			// GONE replaces the INVISIBLE set by play(path), so a fresh start cannot be stopped by
			// this method until resume() runs.
			mPlay.setVisibility(View.GONE);
		} else if (mPlay.getVisibility() == View.INVISIBLE) {
			stop();
		}
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		// Once the player is ready, the spinner and cover are hidden so the video frame shows.
		mLoading.setVisibility(View.GONE);
		mCover.setVisibility(View.GONE);
	}
}
