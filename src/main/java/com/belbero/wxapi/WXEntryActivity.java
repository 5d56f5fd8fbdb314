package com.belbero.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 
 * @Description WXEntryActivity为回调类，专门用于处理第三方回调
 */
public class WXEntryActivity extends WXCallbackActivity {}
