package com.belbero.widget.videoBar;

/**
 * 点击tag
 */
public enum VideoBar_Tag {
	/** 播放 */	play, 
	/** 暂停 */	pause, 
	/** 停止 */	stop;
}
