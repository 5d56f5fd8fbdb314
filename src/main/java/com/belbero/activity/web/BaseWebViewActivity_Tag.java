package com.belbero.activity.web;

/**
 * ActivityTag
 */
public class BaseWebViewActivity_Tag {
    /**
     * 网址
     */
    public static final String Url = "URL";
    /**
     * 标题名字
     */
    public static final String Name = "Name";
    /**
     * 是否需要分享：true为需要，false为不需要， 默认false；
     */
    public static final String ShowShare = "ShowShare";
    /**
     * 报告id，用于获取网址
     */
    public static final String ReportId = "ReportId";
}
