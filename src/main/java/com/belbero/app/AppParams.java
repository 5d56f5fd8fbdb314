/*
 * Constants shared across the app: gender codes, a two-state string switch, the content categories
 * that HotTopicData.getDataType returns, and media type codes numbered 1 to 5.
 */
package com.belbero.app;

public class AppParams {

    public static final int Man = 1;
    public static final int WoMan = 2;
    public static final String OpenWeiXin = "1";
    public static final String CloseWeiXin = "0";

    public static final int Strategy = 1;// 资讯
    public static final int Topice = 2;//话题
    public static final int Report = 3;//医学报告

    public static final int MediaType_text = 1;// 文字
    public static final int MediaType_image = 2;//图片
    public static final int MediaType_mp4 = 3;// 视频
    public static final int MediaType_mp3 = 4;// 音频
    public static final int MediaType_gif = 5;// 动图
}
