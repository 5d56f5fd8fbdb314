package com.umeng.socialize.media;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Stand-in for the Umeng share SDK's BaseShareContent: lets the app's code run here; what one
 * platform's share carries (link, title, text, image).
 */
public abstract class BaseShareContent {

    protected String mTargetUrl;
    protected String mTitle;
    protected String mShareContent;
    protected UMImage mShareImage;

    public void setTargetUrl(String targetUrl) {
        mTargetUrl = targetUrl;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setShareContent(String shareContent) {
        mShareContent = shareContent;
    }

    public void setShareImage(UMImage shareImage) {
        mShareImage = shareImage;
    }

    public abstract SHARE_MEDIA getTargetPlatform();
}
