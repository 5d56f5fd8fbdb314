package com.belbero.api.apiData;

import com.elratro.abs.AbsData.AbsData;

public class StartUrlData extends AbsData {
    /**
     * mobiletype decides how url is read: a start page link, or a WeChat app id or key.
     */
    public long mobiletype;//手机类型：0初始化列表 1启动页跳转url 2微信appid 3微信appkey
    public String url;
    public boolean deleted;//是否删除
}
