/*
 * A popup window that inflates a share panel with one clickable entry per social platform and, on
 * a click, posts a share through the Umeng social service. The service is obtained with the same
 * descriptor string that ShareUtils uses. This class sets no share content itself; it posts
 * whatever media has been set on that service. The constructor inflates and wires the view,
 * showing the popup is left to the caller, and the popup dismisses itself when a share completes,
 * whatever its result code.
 */
package com.elratro.umeng.share;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.absbase.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;

@SuppressLint("ViewConstructor")
public class CustomShareBoard extends PopupWindow implements View.OnClickListener {
    /**
     * Uses the same descriptor, "com.umeng.share", as ShareUtils.
     */
    private UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");
    private Activity mActivity;
    private RelativeLayout mRl_wechat;
    private RelativeLayout mRl_wechat_circle;
    private RelativeLayout mRl_qq;
    private RelativeLayout mRl_qzone;
    private RelativeLayout mRl_sina;

    public CustomShareBoard(Activity activity) {
        super(activity);
        this.mActivity = activity;
        initView(activity);
    }

    @SuppressLint("InflateParams")
    private void initView(Context context) {
        // The view is inflated with a null parent, so the root's own layout params are dropped.
        // The popup's width and height, set below, govern its size.
        View shareView = LayoutInflater.from(context).inflate(R.layout.umeng_pop_custom_board, null);
        mRl_wechat = (RelativeLayout) shareView.findViewById(R.id.umeng_pop_custom_board_rl_wechat);
        mRl_wechat_circle = (RelativeLayout) shareView.findViewById(R.id.umeng_pop_custom_board_rl_wechat_circle);
        mRl_qq = (RelativeLayout) shareView.findViewById(R.id.umeng_pop_custom_board_rl_qq);
        mRl_qzone = (RelativeLayout) shareView.findViewById(R.id.umeng_pop_custom_board_rl_qzone);
        mRl_sina = (RelativeLayout) shareView.findViewById(R.id.umeng_pop_custom_board_rl_sina);
        mRl_wechat.setVisibility(View.VISIBLE);
        mRl_wechat_circle.setVisibility(View.VISIBLE);
        mRl_qq.setVisibility(View.VISIBLE);
        mRl_qzone.setVisibility(View.VISIBLE);
        mRl_sina.setVisibility(View.VISIBLE);
        // The Sina row was made visible just above and is hidden again here; the last call wins,
        // so it ends up GONE.
        mRl_sina.setVisibility(View.GONE);
        // Listeners are attached to inner views whose ids onClick matches, not to the
        // RelativeLayout rows.
        shareView.findViewById(R.id.umeng_pop_custom_board_wechat).setOnClickListener(this);
        shareView.findViewById(R.id.umeng_pop_custom_board_wechat_circle).setOnClickListener(this);
        shareView.findViewById(R.id.umeng_pop_custom_board_qq).setOnClickListener(this);
        shareView.findViewById(R.id.umeng_pop_custom_board_qzone).setOnClickListener(this);
        shareView.findViewById(R.id.umeng_pop_custom_board_sina).setOnClickListener(this);
        this.setContentView(shareView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable popup with a non-null background drawable can be dismissed by a touch
        // outside it or by the back key, including on older Android versions that require the
        // background.
        this.setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setTouchable(true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.umeng_pop_custom_board_wechat) {
            performShare(SHARE_MEDIA.WEIXIN);
        } else if (id == R.id.umeng_pop_custom_board_wechat_circle) {
            performShare(SHARE_MEDIA.WEIXIN_CIRCLE);
        } else if (id == R.id.umeng_pop_custom_board_qq) {
            performShare(SHARE_MEDIA.QQ);
        } else if (id == R.id.umeng_pop_custom_board_qzone) {
            performShare(SHARE_MEDIA.QZONE);
        } else if (id == R.id.umeng_pop_custom_board_sina) {
            performShare(SHARE_MEDIA.SINA);
        }
    }

    private void performShare(SHARE_MEDIA platform) {
        mController.postShare(mActivity, platform, new SocializeListeners.SnsPostListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
                // Dismisses on any completion code, success or failure. onStart does nothing.
                dismiss();
            }
        });
    }
}
