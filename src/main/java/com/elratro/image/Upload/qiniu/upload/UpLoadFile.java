/*
 * Uploads one file of any type. start fetches a file upload token asynchronously, then the private
 * start sends Path under the key UrlName through UpLoadImage's UploadManager setup and reports
 * back through onResult. onComplete, onErr and tolog are optional hooks with empty defaults.
 * Unlike the image and video uploaders, it adds no suffix to UrlName.
 */
package com.elratro.image.Upload.qiniu.upload;

import android.text.TextUtils;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.elratro.image.Upload.qiniu.getTokenAt.GetUploadTokenFileAT;
import com.elratro.image.Upload.qiniu.upload_result.UpLoadResult;
import com.elratro.toast.ToastUtils;

import org.json.JSONObject;

/**
 * 多种类型文件的上传
 *
 */
public abstract class UpLoadFile {

    private String mStr_Tag = "UpLoadFile";

    private UpLoadResult mUpLoadResult = null;

    public UpLoadFile(UpLoadResult upLoadResult) {
        mUpLoadResult = upLoadResult;
    }

    /**
     * Returns at once; the upload happens later, when the token task completes.
     */
    public UpLoadFile start() {
        // 获取上传凭证
        new GetUploadTokenFileAT() {
            // On token failure only a toast is shown and onResult is never called, so a caller
            // waiting on it gets no callback.
            public void onFailure(String strErrMsg, int errCode) {
                ToastUtils.show("上传凭证验证失败！");
            }

            public void onComplete(JavaBeanUploadToken data) {
                start(data);
            }
        }.execute();
        return this;
    }

    private UpLoadFile start(final JavaBeanUploadToken uploadToken) {
        // With no local path nothing is sent, and the result comes straight back on the calling
        // thread with its URL unchanged.
        if (TextUtils.isEmpty(mUpLoadResult.Path)) {
            // 返回上传文件的url
            onResult(mUpLoadResult);

        } else {
            try {
                UploadManager uploadManager = UpLoadImage.newUploadManager();

                uploadManager.put(mUpLoadResult.Path, mUpLoadResult.UrlName, uploadToken.token, new UpCompletionHandler() {
                    public void complete(String _key, ResponseInfo info, JSONObject response) {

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
                // An exception thrown while starting the upload reaches onErr only; onResult is
                // not called on this path.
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
