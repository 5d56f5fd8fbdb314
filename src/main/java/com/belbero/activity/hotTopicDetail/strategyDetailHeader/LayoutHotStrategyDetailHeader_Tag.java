/*
 * Click tags for a strategy content item; its view raises image.
 */
package com.belbero.activity.hotTopicDetail.strategyDetailHeader;

public enum LayoutHotStrategyDetailHeader_Tag {
	
	image,
	audio,
	video,

}
