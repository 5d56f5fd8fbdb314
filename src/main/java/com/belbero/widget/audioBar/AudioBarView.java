/*
 * A bar view that plays the audio at its data's url through an AudioView with an
 * AudioMediaController attached. Each constructor calls onInitView, which finds the child views
 * and registers them for clicks. Clicking the play layout, the play button or the bar toggles
 * playback. The visibility of mLayoutPlay serves as the state: visible means idle, so a click
 * plays, and invisible means playing, so a click stops. When off Wi-Fi with the stored play
 * preference set, a confirmation dialog comes first. Layout params and visibility are redirected
 * to the inner background layout.
 */
package com.belbero.widget.audioBar;

import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belbero.R;
import com.elratro.abs.AbsListener.AbsListenerTag;
import com.elratro.abs.AbsListener.AbsTagListener;
import com.elratro.abs.AbsView.AbsViewRelativeLayout;
import com.elratro.dialog.MyBuilder1Image1Text2Btn;
import com.elratro.netWork.MyNetWork;
import com.elratro.sharedPreferences.wifiOrOther.UserBehavierPrefrence;
import com.elratro.umeng.buriedPoint.MyUmeng;
import com.elratro.widget.audio.AudioMediaController;
import com.elratro.widget.audio.AudioView;

public class AudioBarView<Data extends AudioBar_Data>
        extends
        AbsViewRelativeLayout<AbsListenerTag>
        implements
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener {

    private AbsTagListener listener;

    @Override
    public AbsTagListener getListener() {
        return listener;
    }

    @Override
    public void setListener(AbsTagListener listener) {
        this.listener = listener;
    }

    private RelativeLayout mAudioLayout;
    private AudioView mAudio;
    private AudioMediaController mController;

    private LinearLayout mLayoutPlay;

    @Override
    protected int getConvertViewId() {
        return R.layout.layout_audio_bar;
    }

    @Override
    protected void onInitView() {
        // The controller is created before the views are looked up, then attached to mAudio at the
        // end.
        mController = new AudioMediaController(getContextBase());

        mAudioLayout = (RelativeLayout) findViewByIdOnClick(R.id.layout_audio_bar_layout_bg);
        mAudio = (AudioView) findViewByIdOnClick(R.id.layout_audio_bar_video);
        mLayoutPlay = (LinearLayout) findViewByIdOnClick(R.id.layout_audio_bar_layout_play);

        findViewByIdOnClick(R.id.layout_audio_bar_ib_play);
        findViewByIdOnClick(R.id.layout_audio_bar_bar);

        mAudio.setMediaController(mController);
    }

    public AudioBarView(Context context) {
        super(context);
        onInitView();
    }

    public AudioBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        onInitView();
    }

    public AudioBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onInitView();
    }

    /**
     * Layout params are read from and written to the inner background layout, not to this view
     * itself.
     */
    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return mAudioLayout.getLayoutParams();
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        mAudioLayout.setLayoutParams(params);
    }

    @Override
    public void onFormatView() {

    }

    @Override
    protected void onClickView() {
        // Registering these listeners routes the prepared and completion callbacks into this view.
        mAudio.setOnPreparedListener(this);
        mAudio.setOnCompletionListener(this);
    }


    @Override
    public void setVisibility(int visibility) {
        // Guards against calls made before onInitView has assigned mAudioLayout.
        if (mAudioLayout != null)
            mAudioLayout.setVisibility(visibility);
    }

    @Override
    public void onClick(View v) {
        // The background layout and the AudioView are also registered for clicks, but their ids
        // fall to default and do nothing.
        switch (v.getId()) {
            case R.id.layout_audio_bar_layout_play:
            case R.id.layout_audio_bar_ib_play:
            case R.id.layout_audio_bar_bar:
                onPlayAudio();
                break;
            default:
                break;
        }
    }


    private Data data;


    public Data getData() {
        return data;
    }


    /**
     * The data must be set before the first click, because play() reads getData().getUrl().
     */
    public void setData(Data data) {
        this.data = data;
        setVisibility(VISIBLE);
    }

    /**
     * Called when the end of a media source has been reached during playback.
     *
     * @param mp The {@link MediaPlayer} that reached the end of the file
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        // Completion resets the bar to idle, so the next click starts again from the url.
        stop();
    }


    /**
     * 播放
     */
    private void play(String url) {
        // Hiding the play layout marks the bar as playing, so the next click takes the stop branch
        // in play().
        mLayoutPlay.setVisibility(INVISIBLE);
        mAudio.setAudioPath(url);
        mAudio.start();
    }

    /**
     * 继续播放
     */
    private void resume() {
        mLayoutPlay.setVisibility(INVISIBLE);
        mAudio.start();
    }

    /**
     * 暂停播放
     */
    private void pause(boolean isManual) {
        // Only a manual pause shows the play layout. In that case the next click restarts from the
        // url through play(), not through resume().
        if (isManual) {
            mLayoutPlay.setVisibility(VISIBLE);
        }

        if (mAudio.isPlaying()) {
            mAudio.pause();
        }
    }

    /**
     * 停止播放
     */
    private void stop() {
        mAudio.stopPlayback();
        mLayoutPlay.setVisibility(VISIBLE);
    }

    /**
     * 点击bar
     */
    private void onPlayAudio() {
        // The dialog needs all three conditions. Because the play layout must be visible, only a
        // start is confirmed and stopping never prompts.
        if (MyNetWork.getConnectState() != MyNetWork.NetWorkState.WIFI && UserBehavierPrefrence.getInstance().getPlayBehavier()
                && mLayoutPlay.getVisibility() == VISIBLE) {
            new MyBuilder1Image1Text2Btn(getContext()) {
                @Override
                public MyBuilder1Image1Text2Btn.MyBuilder1Image1Text2BtnData setItemData() {
                    MyBuilder1Image1Text2Btn.MyBuilder1Image1Text2BtnData data = new MyBuilder1Image1Text2Btn.MyBuilder1Image1Text2BtnData();
                    data.myTitle = "当前为非Wifi环境，直接播放？";
                    data.myOk = "播放";
                    data.myCancel = "暂不播放";
                    return data;
                }
            }.setPositiveButton(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Saving false makes getPlayBehavier return false, so later clicks skip the
                    // dialog.
                    UserBehavierPrefrence.getInstance().savePlayBehavier(false);
                    play();
                }
            }).setNegativeButton(null).create().show();
        } else {
            play();
        }
    }


    private void play() {
        // Visible means idle: the click logs an analytics event and starts the data's url.
        // Otherwise the click stops playback.
        if (mLayoutPlay.getVisibility() == VISIBLE) {
            MyUmeng.onEvent("2016020");
            play(getData().getUrl());
        } else {
            stop();
        }
    }

    /**
     * Called when the media file is ready for playback.
     *
     * @param mp the MediaPlayer that is ready for playback
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        // Hiding the play layout again once the media is prepared keeps the bar in its playing
        // state.
        mLayoutPlay.setVisibility(INVISIBLE);
    }
}
