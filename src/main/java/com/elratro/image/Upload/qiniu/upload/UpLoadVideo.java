/*
 * Uploads a single video. The constructor makes sure the key contains .mp4, start fetches a video
 * upload token asynchronously, and the private start sends the file through the UploadManager
 * built by UpLoadImage.newUploadManager. It sets the URL on success before calling onResult.
 * Subclasses must implement onResult; onComplete, onErr and tolog are optional hooks.
 */
package com.elratro.image.Upload.qiniu.upload;

import android.text.TextUtils;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.elratro.image.Upload.qiniu.getTokenAt.GetUploadTokenVideoAT;
import com.elratro.image.Upload.qiniu.upload_result.UpLoadResult;
import com.elratro.log.LogUtils;

import org.json.JSONObject;

/**
 * 视频的上传－－一个视频
 */
public abstract class UpLoadVideo {

    private String mStr_Tag = "UpLoadVideo";

    private UpLoadResult mUpLoadResult = null;

    public UpLoadVideo(UpLoadResult upLoadResult) {
        mUpLoadResult = upLoadResult;
        // 添加视频的.mp4后缀
        if (mUpLoadResult != null) {
            // Because contains is used, clip becomes clip.mp4, while clip.mp4.tmp is left
            // unchanged.
            if (!mUpLoadResult.UrlName.contains(".mp4")) {
                mUpLoadResult.UrlName = mUpLoadResult.UrlName + ".mp4";
            }
        }
    }

    public UpLoadVideo start() {
        // 获取上传凭证
        new GetUploadTokenVideoAT() {
            // A token failure still calls onResult, with the result's URL as it was.
            public void onFailure(String strErrMsg, int errCode) {
                LogUtils.d("上传凭证验证失败！");
                onResult(mUpLoadResult);
            }

            public void onComplete(JavaBeanUploadToken data) {
                start(data);
            }
        }.execute();
        return this;
    }

    private UpLoadVideo start(final JavaBeanUploadToken uploadToken) {
        // With no local path nothing is uploaded, and onResult runs immediately on the calling
        // thread.
        if (TextUtils.isEmpty(mUpLoadResult.Path)) {
            // 返回上传文件的url
            onResult(mUpLoadResult);

        } else {
            try {
                UploadManager uploadManager = UpLoadImage.newUploadManager();

                uploadManager.put(mUpLoadResult.Path, mUpLoadResult.UrlName, uploadToken.token, new UpCompletionHandler() {
                    public void complete(String _key, ResponseInfo info, JSONObject response) {

                        // tolog runs first, then onComplete, and both see the URL as it was before
                        // this upload.
                        tolog(mStr_Tag, "_key：" + _key + ",title:" + info.toString() + ",response:" + response);

                        onComplete(_key, info, response);
                        // Only a finished upload gets its URL; a failed one keeps the old one.
                        if (info.isOK())
                            mUpLoadResult.setUrl(uploadToken.bucketUrl + "/" + _key);
                        // 返回上传文件的url
                        onResult(mUpLoadResult);

                    }
                }, null);
            } catch (Exception e) {
                // A failure while starting put reaches onErr only; onResult is not called.
                e.printStackTrace();
                onErr(e);
            }
        }
        return this;
    }

    /**
     * 成功响应
     *
     * @param _key
     * @param info
     * @param response
     */
    protected void onComplete(String _key, ResponseInfo info, JSONObject response) {
    }

    /**
     * 失败响应
     *
     * @param e
     */
    protected void onErr(Exception e) {
    }

    protected abstract void onResult(final UpLoadResult upLoadResult);

    /**
     * 方便调试：
     *
     * @param tag
     * @param content
     */
    protected void tolog(String tag, String content) {
    }

}
