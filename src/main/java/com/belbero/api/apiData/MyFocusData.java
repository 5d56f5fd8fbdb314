/*
 * Plain record for one followed topic: relateId identifies the topic, and type uses the same 0 to
 * 6 content codes as the other topic records.
 */
package com.belbero.api.apiData;

import com.elratro.abs.AbsData.AbsData;

public class MyFocusData extends AbsData {

    public String intr;//专题简介
    public String title;//专题标题
    public String banner;
    public String userId;
    public String deleted;
    public String customizeUrl;
    public long relateId;//专题id
    public long followNum;//专题关注数
    public int type;//0文字、1音频、2视频、3图片、4图片+文字  5自定义跳转  6自定义跳转（图片）
}
