/*
 * Enum constants play, pause and stop for audio bar events.
 */
package com.belbero.widget.audioBar;

public enum AudioBar_Tag {
    /** 音频点击播放 */
    play,
    /** 音频点击暂停 */
    pause,
    stop,
}
