package com.belbero.api.apiData;

import com.elratro.abs.AbsData.AbsData;

/**
 * 热门专题 具体内容的实体类
 */
public class HotTopic_Content extends AbsData {

    /**
     * type picks which field is shown: txt for 0, img for 1. url applies to either.
     */
    public int type;//内容类型  0 文字  1   图片

    public String url;//文字或者图片要跳转的链接

    public String img;//图片

    public String txt;//文字

}
