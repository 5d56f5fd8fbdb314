/*
 * Runs an app-update check through the Umeng UmengUpdateAgent and reacts to its callbacks. The
 * constructor takes the current context and, for a user-started check, clears the ignored version.
 * It then configures the agent, starts update(mContext) and registers update, download and dialog
 * listeners. A new version opens a MyBuilderUpdate dialog unless it matches the ignored version
 * stored in MyPreference, and toasts appear only when isDialogShow was true. Download callbacks go
 * to an optional UpLoadProgressListener, which switches from download to unpack progress once
 * mIs_Unpack is set.
 */
package com.elratro.umeng.update;

import android.app.ProgressDialog;
import android.content.Context;

import com.umeng.update.UmengDialogButtonListener;
import com.umeng.update.UmengDownloadListener;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;
import com.elratro.app.AbsBaseApplication;
import com.elratro.dialog.MyBuilderUpdate;
import com.elratro.log.LogUtils;
import com.elratro.sharedPreferences.MyPreference;
import com.elratro.toast.ToastUtils;

/**
 * @function 友盟更新
 */
public class MyUmengUpdate {
    /**
     * Holds one of the UpDateType constants; being static, one value is shared by all instances.
     */
    public static int mIntUpdateType = UpDateType.Not_Update;  //是否进行最新版本的提示

    /**
     * Static busy flag shared by all instances; the callbacks below reset it to false on a
     * timeout, on a no-update result and at every download end.
     */
    public static boolean mBoolIsUpdateing = false;  //是否在更新中

    private Context mContext = null;  //上下文
    private String PAGETAG = "UmengUpdate";

    private ProgressDialog mProgressDialog = null;

    /**
     * True for a user-started check: it clears the ignored version in the constructor and turns on
     * the result toasts.
     */
    private boolean isShow = false;

    /**
     * Optional progress receiver; every use is null-checked and read at call time, so setting it
     * through the chained setter after construction still takes effect.
     */
    private UpLoadProgressListener mUpLoadProgressListener = null;

    public MyUmengUpdate setUpLoadProgressListener(UpLoadProgressListener upLoadProgressListener) {
        mUpLoadProgressListener = upLoadProgressListener;
        return this;
    }

    public MyUmengUpdate(boolean isDialogShow) {
        // The context comes from the application's current context, not from the caller, and is
        // used both for update(mContext) and for the update dialog.
        mContext = AbsBaseApplication.getCurrentContext();
        isShow = isDialogShow;

        if (isShow) {
            // With the stored ignored version cleared, the version comparison in the update
            // listener cannot match, so a version that was ignored before is offered again.
            MyPreference.getInstance().setVersionIgnore("");    //点击更新时候，清掉忽略
        }

        initUmengUpdate();
    }

    /**
     * 友盟更新
     */
    private void initUmengUpdate() {
        // Agent settings are applied before update(mContext) starts the check; auto popup is
        // turned off and the dialog is shown by the update listener below instead.
        UmengUpdateAgent.setDefault();
        UmengUpdateAgent.setUpdateOnlyWifi(false);//不仅在WIFI上更新
        UmengUpdateAgent.setDeltaUpdate(true); //设置增量更新
        UmengUpdateAgent.setUpdateAutoPopup(false); //设置为不自动弹出更新
        UmengUpdateAgent.setRichNotification(true); //设置为使用丰富的消息通知
        UmengUpdateAgent.setUpdateUIStyle(0); //dialog风格更新
        UmengUpdateAgent.update(mContext); //更新

        UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {

            @Override
            public void onUpdateReturned(int updateStatus, UpdateResponse response) {

                // Any progress dialog still showing is cancelled before the result is handled.
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.cancel();
                }

                LogUtils.d(PAGETAG, "onUpdateReturned() : updateStatus = " + updateStatus);

                // Status 0 is handled as a new version, 3 as a timeout, and every other value as
                // no new version.
                switch (updateStatus) {
                    case 0: {
                        LogUtils.d(PAGETAG, "发现新版本");
                        // A null response returns early; unlike the timeout and default branches,
                        // this path leaves mBoolIsUpdateing unchanged.
                        if (response == null) {
                            LogUtils.d(PAGETAG, "Umeng更新 : response = " + response);
                            if (isShow) {
                                ToastUtils.show("服务器繁忙，请重试！");
                            }
                            return;
                        }

                        //镜像源地址 : response.origin
                        //协议版本（增量补丁特有的字段）proto_ver : response.proto_ver
                        //镜像源大小（增量补丁特有的字段）size : response.size
                        //镜像源文件的MD5（增量补丁特有的字段）new_md5 : response.new_md5
                        //补丁文件的MD5（增量补丁特有的字段）patch_md5 : response.patch_md5
                        LogUtils.d(PAGETAG, "版本 ： " + response.version + ", 说明： " + response.updateLog + ", 大小： = " + response.target_size);
                        LogUtils.d(PAGETAG, response.origin + "/" + response.proto_ver + "/" + response.size + "/" + response.new_md5 + "/" + response.patch_md5);

                        // The dialog is shown whether or not isShow is set; only a version equal
                        // to the stored ignored one is skipped. Example: with "1.2" ignored, a
                        // response.version of "1.2" shows nothing, while "1.3" shows the dialog.
                        if (!response.version.equals(MyPreference.getInstance().getVersionIgnore())) {
                            new MyBuilderUpdate(mContext, response).create().show();
                        }
                        break;
                    }

                    case 3: {
                        LogUtils.d(PAGETAG, "连接超时，请检查您的网络设置！");
                        mBoolIsUpdateing = false;
                        if (isShow) {
                            ToastUtils.show("连接超时，请检查您的网络设置！");
                        }
                        break;
                    }

                    default: {
                        LogUtils.d(PAGETAG, "没有发现新版本");
                        mBoolIsUpdateing = false;
                        if (isShow) {
                            ToastUtils.show("没有发现新版本");
                        }
                        break;
                    }

                }
            }

        });

        // These callbacks read mUpLoadProgressListener and mIs_Unpack at each call, so both may
        // change after construction.
        UmengUpdateAgent.setDownloadListener(new UmengDownloadListener() {

            @Override
            public void OnDownloadUpdate(int progress) {
                LogUtils.d(PAGETAG, "OnDownloadUpdate() : progress = " + progress);
                if (mUpLoadProgressListener != null) {
                    // Once a download end with result 3 has set mIs_Unpack, later progress values
                    // go to onUnpackProgress instead of onDownLoadProgress.
                    if (mIs_Unpack) {
                        mUpLoadProgressListener.onUnpackProgress(progress);
                    } else {

                        mUpLoadProgressListener.onDownLoadProgress(progress);
                    }
                }
            }

            @Override
            public void OnDownloadStart() {
                LogUtils.d(PAGETAG, "OnDownloadStart()");
                if (mUpLoadProgressListener != null) {
                    // Once mIs_Unpack is true, starts are no longer forwarded to onStart.
                    if (!mIs_Unpack) {
                        mUpLoadProgressListener.onStart();
                    }
                }
            }

            @Override
            public void OnDownloadEnd(int result, String file) {
                LogUtils.d(PAGETAG, "OnDownloadEnd() : result = " + result + " ,file = " + file);
                // Every end result clears the busy flag, failure included.
                mBoolIsUpdateing = false;
                switch (result) {
                    case 0:
                        LogUtils.d(PAGETAG, "下载失败");
                        break;
                    case 1:
                        LogUtils.d(PAGETAG, "下载成功");
                        // Only result 1 reaches onEnd; result 0 only logs and result 3 only sets
                        // mIs_Unpack, so the listener gets no end callback for them.
                        if (mUpLoadProgressListener != null) {
                            mUpLoadProgressListener.onEnd();
                        }
                        break;
                    case 3:
                        LogUtils.d(PAGETAG, "增量更新请求全包更新");
                        mIs_Unpack = true;
                        break;
                    default:
                        break;
                }
            }
        });

        UmengUpdateAgent.setDialogListener(new UmengDialogButtonListener() {
            @Override
            public void onClick(int status) {
                // Button clicks on the agent's dialog are only logged; the status value is not
                // acted on.
                LogUtils.d(PAGETAG, "onClick() : status = " + status);
            }
        });

    }

    /**
     * 增量更新请求全包更新后为true，进度回调改为解包进度
     */
    public boolean mIs_Unpack = false;

}
