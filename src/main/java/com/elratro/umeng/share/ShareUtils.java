/*
 * Configures the Umeng social service for one share. It registers SSO handlers for Sina, QQ,
 * QZone, WeChat and WeChat Moments, then builds one content object per platform from a ShareItem
 * and sets each on the service. The constructor does this at once, and setShareItem and
 * setImageItem rebuild everything for a new item. After that, showPop, toShareType or openShare
 * posts the share. The hosting activity must forward onActivityResult here so SSO logins can
 * finish.
 */
package com.elratro.umeng.share;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;

import com.absbase.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;
import com.elratro.app.ThirdPartyUtils;
import com.elratro.log.LogUtils;

public class ShareUtils {

    private UMSocialService mController = null;
    private Activity mActivity = null;
    private ShareItem mShareItem = null;

    public void setShareItem(ShareItem shareItem) {
        mShareItem = shareItem;
        // A null item is replaced by one built with an empty image. It keeps the default image but
        // has blank title, content and url; its content then gets the preset text on the next
        // lines.
        if (mShareItem == null)
            mShareItem = new ShareItem(mActivity, "");
        if (TextUtils.isEmpty(mShareItem.content))
            mShareItem.content = "陪伴成长每一刻！";
        initAll();
    }

    public void setImageItem(ShareItem shareItem) {
        mShareItem = shareItem;
        if (mShareItem == null)
            mShareItem = new ShareItem(mActivity, "");
        // Title and content are blanked on the caller's own item, so the passed object is changed
        // and only url and image reach the contents.
        mShareItem.title = "";
        mShareItem.content = "";
        initAll();
    }

    public ShareUtils(Activity activity, ShareItem shareItem) {
        // This must be assigned before setShareItem, which may build a fallback ShareItem and
        // registers handlers with this activity.
        this.mActivity = activity;
        mController = UMServiceFactory
                .getUMSocialService("com.umeng.share");
        setShareItem(shareItem);

    }

    private enum ShareTag {
        QQ, QZone, WeiXin, WeiXinCircle, Sina
    }

    /**
     * SSO handlers are registered before the per-platform contents are built and set on the one
     * service.
     */
    private void initAll() {
        initData();
        setShareMedia(new CircleShareContent(), ShareTag.WeiXinCircle);
        setShareMedia(new WeiXinShareContent(), ShareTag.WeiXin);
        setShareMedia(new QQShareContent(), ShareTag.QQ);
        setShareMedia(new QZoneShareContent(), ShareTag.QZone);
        setShareMedia(new SinaShareContent(), ShareTag.Sina);
    }

    private void initData() {
        // Sina's handler is set through the service config, while the QQ, QZone and WeChat
        // handlers register themselves with addToSocialSDK.
        mController.getConfig().setSsoHandler(new SinaSsoHandler());
        // qq
        UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(mActivity,
                ThirdPartyUtils.getQQ_APP_ID(), ThirdPartyUtils.getQQ_APP_KEY());
        qqSsoHandler.addToSocialSDK();
        // qzone
        QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(mActivity,
                ThirdPartyUtils.getQQ_APP_ID(), ThirdPartyUtils.getQQ_APP_KEY());
        qZoneSsoHandler.addToSocialSDK();
        UMWXHandler wxHandler = new UMWXHandler(mActivity,
                ThirdPartyUtils.getWxAppId(), ThirdPartyUtils.getWxAppSecret());
        wxHandler.addToSocialSDK();

        // A second WeChat handler with the same id and secret is flagged for Moments, so both
        // WeChat targets are registered.
        UMWXHandler wxCircleHandler = new UMWXHandler(mActivity,
                ThirdPartyUtils.getWxAppId(), ThirdPartyUtils.getWxAppSecret());
        wxCircleHandler.setToCircle(true);
        wxCircleHandler.addToSocialSDK();

    }

    public UMSocialService getContentService() {
        return mController;
    }

    /**
     * @param requestCode SSO授权回调
     * @param resultCode
     * @param data
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        /** 使用SSO授权必须添加如下代码 */
        if (mController != null) {
            // The request code selects which registered SSO handler receives the result; when no
            // handler matches, nothing is done.
            UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(
                    requestCode);
            if (ssoHandler != null) {
                ssoHandler.authorizeCallBack(requestCode, resultCode, data);
            }
        }
    }

    public void showPop() {
        CustomShareBoard shareBoard = new CustomShareBoard(mActivity);
        // Anchored at the bottom of the decor view. Combined with the board's MATCH_PARENT width,
        // it spans the window's bottom edge.
        shareBoard.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void toShareType(SHARE_MEDIA type) {
        // This local variable shadows the field and is fetched with the same descriptor; the share
        // result is only logged.
        final UMSocialService mController = UMServiceFactory
                .getUMSocialService("com.umeng.share");
        mController.postShare(mActivity, type,
                new SocializeListeners.SnsPostListener() {

                    @Override
                    public void onStart() {
                        LogUtils.d("onStart");
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA platform, int eCode,
                                           SocializeEntity entity) {
                        String showText = platform.toString();
                        // 200 means the share succeeded
                        if (eCode == 200) {
                            showText += "平台分享成功";
                        } else {
                            showText += "平台分享失败";
                        }
                        LogUtils.d(showText);
                    }
                });
    }

    // 弹出分享列表
    protected void openShare() {
        // Opens the library's own share list rather than CustomShareBoard.
        mController.openShare(mActivity, false);
    }

    private final int Image_Id = R.mipmap.share_pic;

    @SuppressWarnings("rawtypes")
    private void setShareMedia(BaseShareContent shareContent, ShareTag tag) {
        // Empty fields are skipped, so after setImageItem the content objects get no title or
        // text.
        if (!TextUtils.isEmpty(mShareItem.url))
            shareContent.setTargetUrl(mShareItem.url);
        if (!TextUtils.isEmpty(mShareItem.title))
            shareContent.setTitle(mShareItem.title);
        if (!TextUtils.isEmpty(mShareItem.content))
            shareContent.setShareContent(mShareItem.content);
        // The default image is set first; a non-empty item image other than ShareItem's default
        // (this mipmap's id as text) replaces it.
        shareContent.setShareImage(new UMImage(mActivity, Image_Id));
        // For example, an item built with an empty image keeps the string "" + Image_Id, which
        // equals Image_Id here, so only the mipmap is shared. Any other non-empty string replaces
        // it.
        if (!TextUtils.isEmpty(mShareItem.image) && !mShareItem.image.equals("" + Image_Id)) {
            shareContent.setShareImage(new UMImage(mActivity, mShareItem.image));
        }
        // Called once for each platform, each time with a different content class.
        mController.setShareMedia(shareContent);
        LogUtils.d("setShareMedia_" + tag + "_ShareItem:" + mShareItem.toString());
    }

}
