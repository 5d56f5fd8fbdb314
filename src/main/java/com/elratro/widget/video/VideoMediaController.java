/*
 * Adds nothing to MediaController; it reads and controls playback through the MediaPlayerControl
 * that VideoView passes to setMediaPlayer.
 */
package com.elratro.widget.video;

import android.content.Context;
import android.widget.MediaController;

/**
 * 视频控制条（播放/暂停、进度），由 VideoView.setMediaController 绑定，点击 VideoView 时显示。
 */
public class VideoMediaController extends MediaController {

    public VideoMediaController(Context context) {
        super(context);
    }
}
