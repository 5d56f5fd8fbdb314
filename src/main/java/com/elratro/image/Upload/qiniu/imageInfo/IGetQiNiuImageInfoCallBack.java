/*
 * Receives parsed image metadata after GetImageUrlInfo finishes; data may be null.
 */
package com.elratro.image.Upload.qiniu.imageInfo;

public interface IGetQiNiuImageInfoCallBack {
     void onResult(QiNiuImageInfo data);
}
