package com.belbero.activity.hotTopicDetail;

/**
 * Tag
 */
public class HotTopicDetailActivity_Tag {
    /** 跳转是否需要返回上一界面 */
    public static final String HasBack = "HasBack";

    /** 个人中心列表 */
    public static final String PersonalList = "PersonalList";

    /**
     * 热门话题fragment
     */
    public static final String HotTopicFragment = "HotTopicFragment";
    /**
     * 热门攻略(细节)fragment
     */
    public static final String HotStrategyFragment = "HotStrategyFragment";
}
