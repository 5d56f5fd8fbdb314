/*
 * Holds the cover URL that decides whether the bar shows and the video URL played on tap.
 */
package com.belbero.widget.videoBar;

import com.elratro.abs.AbsData.AbsData;

/**
 * Model工作
 */
public class VideoBar_Data extends AbsData{

	public String videoIconUrl;
	public String videoUrl;

	public VideoBar_Data(String videoIconUrl, String videoUrl) {
		super();
		this.videoIconUrl = videoIconUrl;
		this.videoUrl = videoUrl;
	}
}
