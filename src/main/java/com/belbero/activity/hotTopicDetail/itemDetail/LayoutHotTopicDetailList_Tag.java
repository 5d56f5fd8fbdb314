package com.belbero.activity.hotTopicDetail.itemDetail;

/**
 * Which control in a comment row was tapped.
 */
public enum LayoutHotTopicDetailList_Tag {
    ding,//顶
    cai,//踩
    share;

}
