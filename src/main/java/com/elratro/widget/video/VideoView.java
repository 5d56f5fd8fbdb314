/*
 * Plays one video source at a time into this view's surface with a MediaPlayer that is replaced on
 * every setVideoPath and released by stopPlayback. Two flags carry state between calls and player
 * callbacks: mPrepared guards every call into the player, and mStartWhenPrepared records a start
 * requested before preparation finished. The same methods serve the attached MediaController,
 * which reads position and duration and sends start, pause and seek.
 */
package com.elratro.widget.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.MediaController;

import com.elratro.log.LogUtils;

import java.io.IOException;

/**
 * 视频播放View：画面画在 Surface 上。setVideoPath 后异步准备，准备好之前调用 start 会在准备好时开始播放。
 * 出错时按播放完成回调，让调用方复位；Surface 销毁时（离开界面）停止播放。
 */
public class VideoView extends SurfaceView implements SurfaceHolder.Callback, MediaController.MediaPlayerControl {

    private MediaPlayer mPlayer;
    /**
     * True only after the current player has prepared; stopPlayback resets it together with the
     * player.
     */
    private boolean mPrepared;
    /** 准备好后是否开始播放 */
    private boolean mStartWhenPrepared;
    /**
     * Null while no surface exists; a player made then gets its display in surfaceCreated.
     */
    private SurfaceHolder mHolder;
    private MediaController mController;
    private MediaPlayer.OnPreparedListener mOnPreparedListener;
    private MediaPlayer.OnCompletionListener mOnCompletionListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mHolder = holder;
        // Covers a path set before the surface existed.
        if (mPlayer != null)
            mPlayer.setDisplay(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mHolder = null;
        // The player is released, so once the surface comes back, setVideoPath must be called
        // again to play.
        stopPlayback();
    }

    public void setMediaController(MediaController controller) {
        mController = controller;
        mController.setMediaPlayer(this);
        // Anchors to the parent when it is a View, otherwise to this view.
        mController.setAnchorView(getParent() instanceof View ? (View) getParent() : this);
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    /**
     * 设置视频地址并开始异步准备
     */
    public void setVideoPath(String path) {
        // Releases any earlier player and clears both flags before the new one is made.
        stopPlayback();
        // Kept in a final local so the deferred failure callback can tell whether this player is
        // still current.
        final MediaPlayer player = new MediaPlayer();
        mPlayer = player;
        if (mHolder != null)
            player.setDisplay(mHolder);
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mPrepared = true;
                if (mOnPreparedListener != null)
                    mOnPreparedListener.onPrepared(mp);
                // A start called during preparation only set the flag; it takes effect here.
                if (mStartWhenPrepared)
                    start();
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mStartWhenPrepared = false;
                if (mOnCompletionListener != null)
                    mOnCompletionListener.onCompletion(mp);
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                LogUtils.e("VideoView", "onError " + what + "," + extra);
                mStartWhenPrepared = false;
                if (mOnCompletionListener != null)
                    mOnCompletionListener.onCompletion(mp);
                // Returning true marks the error as handled, so MediaPlayer does not call its own
                // completion listener and the callback above is the only one.
                return true;
            }
        });
        try {
            player.setDataSource(path);
            player.prepareAsync();
        } catch (IOException | IllegalArgumentException e) {
            LogUtils.e("VideoView", "setVideoPath " + path, e);
            // 和播放中出错一样，稍后按播放完成回调
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Skipped if another setVideoPath or stopPlayback has replaced the player
                    // since; posting keeps the callback out of setVideoPath itself.
                    if (mPlayer == player && mOnCompletionListener != null)
                        mOnCompletionListener.onCompletion(player);
                }
            });
        }
    }

    @Override
    public void start() {
        // The flag is set even without a prepared player, so onPrepared starts playback later.
        mStartWhenPrepared = true;
        if (mPlayer != null && mPrepared)
            mPlayer.start();
    }

    @Override
    public void pause() {
        // Clearing the flag also cancels a start still waiting for preparation.
        mStartWhenPrepared = false;
        if (isPlaying())
            mPlayer.pause();
    }

    @Override
    public boolean isPlaying() {
        return mPlayer != null && mPrepared && mPlayer.isPlaying();
    }

    /**
     * 停止播放并释放MediaPlayer
     */
    public void stopPlayback() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mPrepared = false;
        mStartWhenPrepared = false;
    }

    /**
     * 准备好后点击显示/隐藏控制条
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a down event toggles, and only once prepared; before that, touches are consumed
        // with no effect.
        if (event.getAction() == MotionEvent.ACTION_DOWN && mPrepared && mController != null) {
            if (mController.isShowing())
                mController.hide();
            else
                mController.show();
        }
        return true;
    }

    /********************************************** 控制条用到的方法 **********************************************/
    @Override
    public int getDuration() {
        // Before preparation the player is not queried: duration is -1 and position is 0.
        return mPrepared ? mPlayer.getDuration() : -1;
    }

    @Override
    public int getCurrentPosition() {
        return mPrepared ? mPlayer.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(int pos) {
        if (mPrepared)
            mPlayer.seekTo(pos);
    }

    @Override
    public int getBufferPercentage() {
        // No buffering progress is reported; the controller always sees 0.
        return 0;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getAudioSessionId() {
        // 0 while no player exists.
        return mPlayer != null ? mPlayer.getAudioSessionId() : 0;
    }
}
