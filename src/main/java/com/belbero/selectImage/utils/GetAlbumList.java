/*
 * Callback interface that receives a list of photo album buckets.
 */
package com.belbero.selectImage.utils;

import com.belbero.selectImage.bean.PhotoUpImageBucket;

import java.util.List;

/**
 * 获取相册接口
 */

public interface GetAlbumList {
    void getAlbumList(List<PhotoUpImageBucket> list);
}
