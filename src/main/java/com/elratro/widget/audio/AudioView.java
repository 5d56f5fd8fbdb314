/*
 * Plays audio through the inherited VideoView. setAudioPath only forwards the path to
 * setVideoPath, so playback, preparation and state all come from that class.
 */
package com.elratro.widget.audio;

import android.content.Context;
import android.util.AttributeSet;

import com.elratro.widget.video.VideoView;

/**
 * 音频播放View：和 VideoView 一样用 MediaPlayer 播放（布局里只占 1dp，不看画面）。
 */
public class AudioView extends VideoView {

    public AudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置音频地址并开始异步准备
     */
    public void setAudioPath(String path) {
        setVideoPath(path);
    }
}
