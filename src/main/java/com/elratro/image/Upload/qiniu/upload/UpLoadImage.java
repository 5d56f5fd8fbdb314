/*
 * Uploads a single image. The constructor makes sure the key contains .jpg, start fetches an image
 * upload token asynchronously, and start(token) sends the file and fills in the URL before handing
 * the result to onResult. UpLoadImageList calls start(token) directly with one shared token. The
 * file and video uploaders also use newUploadManager.
 */
package com.elratro.image.Upload.qiniu.upload;

import android.text.TextUtils;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.common.ServiceAddress;
import com.qiniu.android.common.Zone;
import com.qiniu.android.storage.Configuration;
import com.elratro.api.ApiAddress;
import com.elratro.httpBaseJavabean.DataListContainer;
import com.elratro.httpBaseJavabean.OnHttpListener;
import com.elratro.image.Upload.qiniu.getTokenAt.GetUploadTokenImageAT;
import com.elratro.image.Upload.qiniu.upload_result.UpLoadResult;

import java.util.Map;

import org.json.JSONObject;

/**
 * 图片的上传－－一张图片
 */
public abstract class UpLoadImage {

    private String mStr_Tag = "UpLoadImage";

    private UpLoadResult mUpLoadResult = null;

    public UpLoadImage(UpLoadResult upLoadResult) {
        mUpLoadResult = upLoadResult;
        // 添加上.jpg后缀
        if (mUpLoadResult != null) {
            // The check uses contains, not endsWith: photo becomes photo.jpg, but a.jpg.png is
            // left as it is.
            if (!mUpLoadResult.UrlName.contains(".jpg")) {
                mUpLoadResult.UrlName = mUpLoadResult.UrlName + ".jpg";
            }
        }
    }

    public void start() {
        // 获取上传凭证
        new GetUploadTokenImageAT(new OnHttpListener<JavaBeanUploadToken>() {
            @Override
            public void onRequest(Map<String, Object> mParams) {
            }

            @Override
            public void onSuccess(JavaBeanUploadToken data, DataListContainer<JavaBeanUploadToken> list) {
                start(data);
            }

            @Override
            public void onFailed(String errorInfo, int status) {
                // A token failure still yields one onResult call, carrying the result with its URL
                // unchanged.
                onResult(mUpLoadResult);
            }

            @Override
            public void onResponse(String json) {
            }
        }).execute();
    }

    /**
     * This is public so one token can serve several uploads. The token passed in must not be null,
     * and the result given to the constructor must not be null either.
     */
    public UpLoadImage start(final JavaBeanUploadToken uploadToken) {

        // An empty or null Path skips the upload and calls onResult right away on the calling
        // thread.
        if (TextUtils.isEmpty(mUpLoadResult.Path)) {
            // 返回上传文件的url
            onResult(mUpLoadResult);

        } else {
            try {
                UploadManager uploadManager = newUploadManager();

                uploadManager.put(mUpLoadResult.Path, mUpLoadResult.UrlName, uploadToken.token, new UpCompletionHandler() {
                    public void complete(String _key, ResponseInfo info, JSONObject response) {

                        tolog(mStr_Tag, "_key：" + _key + ",title:" + info.toString() + ",response:" + response);

                        onComplete(_key, info, response);
                        // The URL is the token's bucketUrl, a slash and the key the completion
                        // reports; onComplete sees the old URL.
                        // Only a finished upload gets its URL; a failed one keeps the old one.
                        if (info.isOK())
                            mUpLoadResult.setUrl(uploadToken.bucketUrl + "/" + _key);
                        // 返回上传文件的url
                        onResult(mUpLoadResult);

                    }
                }, null);
            } catch (Exception e) {
                // Exceptions from put go to onErr only, and no onResult follows.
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


    /**
     * 上传到 API 所在的主机；任何大小都用一次表单上传（分片上传会丢掉端口）
     */
    public static UploadManager newUploadManager() {
        // The same address fills both zone entries, so the main and backup upload hosts are both
        // ApiUrlAddress.
        ServiceAddress upAddress = new ServiceAddress(ApiAddress.ApiUrlAddress);
        return new UploadManager(new Configuration.Builder().zone(new Zone(upAddress, upAddress))
                .putThreshhold(Integer.MAX_VALUE).build());
    }
}
