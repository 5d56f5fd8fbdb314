/*
 * Tags the topic header raises for focus, swap, opinion and vote clicks.
 */
package com.belbero.activity.hotTopicDetail.topicDetailHeader;

public enum LayoutHotTopicDetailHeader_Tag {
	
	addFocus,
	delFocus,
	switchitem,
	experts,
	opposite,
	zhiChi,
	fanDui,

}
