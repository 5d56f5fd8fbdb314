/*
 * Stand-in for the Umeng share SDK's BaseShareContent: lets the app's code run here; what one
 * platform's share carries (link, title, text, image).
 */
package com.umeng.socialize.media;

import com.umeng.socialize.bean.SHARE_MEDIA;

public abstract class BaseShareContent {

    public void setTargetUrl(String targetUrl) {
    }

    public void setTitle(String title) {
    }

    public void setShareContent(String shareContent) {
    }

    public void setShareImage(UMImage shareImage) {
    }

    public abstract SHARE_MEDIA getTargetPlatform();
}
