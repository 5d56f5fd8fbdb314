/*
 * Adds no behaviour to MediaController; its single constructor only passes the context through.
 */
package com.elratro.widget.audio;

import android.content.Context;
import android.widget.MediaController;

/**
 * 音频控制条（播放/暂停、进度），由 AudioView.setMediaController 绑定，点击 AudioView 时显示。
 */
public class AudioMediaController extends MediaController {

    public AudioMediaController(Context context) {
        super(context);
    }
}
