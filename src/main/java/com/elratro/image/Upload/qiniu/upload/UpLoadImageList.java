/*
 * Uploads a batch of images with one shared token. start checks the list and fetches an image
 * token, the private start shrinks every image in the background, then one UpLoadImage per item
 * uploads it with that token. Each finished item is appended to mListUpLoadResult, and
 * onUpLoadComplete fires once the collected count equals the batch size. A null or empty list, a
 * token failure or a size mismatch goes to onUpLoadFailure instead.
 */
package com.elratro.image.Upload.qiniu.upload;

import com.elratro.httpBaseJavabean.DataListContainer;
import com.elratro.httpBaseJavabean.OnHttpListener;
import com.elratro.image.Upload.qiniu.getTokenAt.GetUploadTokenImageAT;
import com.elratro.image.Upload.qiniu.saveSmallImage.SaveSmallImageAT;
import com.elratro.image.Upload.qiniu.upload_result.UpLoadResult;
import com.elratro.log.LogUtils;

import java.util.ArrayList;
import java.util.Map;

/**
 * 多图上传
 *
 */
public abstract class UpLoadImageList {

    /**
     * This is filled from upload callbacks in completion order, not list order. It is never
     * cleared, so a second start on the same instance counts on top of the first batch.
     */
    private ArrayList<UpLoadResult> mListUpLoadResult = null;

    public UpLoadImageList() {
        mListUpLoadResult = new ArrayList<UpLoadResult>();
    }

    /**
     * list<UpLoadResult>
     *
     * @param list 要上传的图片
     */
    public void start(final ArrayList<UpLoadResult> list) {

        // Null or empty input fails at once, without a token request.
        if (list == null || list.size() < 1) {
            onUpLoadFailure(list);
        } else {
            // 获取上传凭证
            new GetUploadTokenImageAT(new OnHttpListener<JavaBeanUploadToken>() {
                @Override
                public void onRequest(Map<String, Object> mParams) {
                }

                @Override
                public void onSuccess(JavaBeanUploadToken data, DataListContainer<JavaBeanUploadToken> container) {
                    start(list, data, true);
                }

                @Override
                public void onFailed(String errorInfo, int status) {
                    onUpLoadFailure(list);
                }

                @Override
                public void onResponse(String json) {
                }
            }).execute();
        }
    }

    private void start(final ArrayList<UpLoadResult> list, final JavaBeanUploadToken _token, boolean isToSmallImage) {

        // 开始压缩
        new SaveSmallImageAT(list, isToSmallImage) {
            @Override
            protected void onComplete(final ArrayList<UpLoadResult> myList) {
                // myList holds the same objects as list, with Path now pointing at the shrunk
                // files.
                if (myList == null || list.size() != myList.size()) {
                    onUpLoadFailure(list);
                } else {
                    for (int i = 0; i < myList.size(); i++) {
                        // UpLoadImage's constructor appends .jpg to UrlName when it is absent, and
                        // start(_token) skips the per-image token request.
                        new UpLoadImage(myList.get(i)) {
                            @Override
                            protected void onResult(UpLoadResult upLoadResult) {
                                mListUpLoadResult.add(upLoadResult);
                                LogUtils.d("UpLoadImageList", "upLoadResult:" + upLoadResult.toString() + ",size:" + mListUpLoadResult.size());
                                // For example, with three images the third onResult, whichever
                                // image it belongs to, triggers onUpLoadComplete. Failed uploads
                                // count too, since UpLoadImage reports them with their old URL.
                                if (mListUpLoadResult.size() == myList.size()) {
                                    onUpLoadComplete(mListUpLoadResult);
                                }
                            }

                            protected void tolog(String tag, String content) {
                                // 方便调试
                                onTolog(tag, content);
                            }
                        }.start(_token);
                    }
                }
            }
        }.execute();
    }

    /**
     * 上传结果
     *
     * @param upLoadResult 上传返回的数据
     */
    protected abstract void onUpLoadComplete(ArrayList<UpLoadResult> upLoadResult);

    protected abstract void onUpLoadFailure(ArrayList<UpLoadResult> list);

    /**
     * 方便调试：
     *
     * @param tag
     * @param content
     */
    protected void onTolog(String tag, String content) {

        LogUtils.d("UpLoadImageList", "tag:" + tag + ",content:" + content);
    }
}
