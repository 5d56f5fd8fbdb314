/*
 * One album: its display name and the images in it, Serializable so it can be put into an Intent
 * or Bundle as an extra.
 */
package com.belbero.selectImage.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 一个相册及其中的图片
 */
public class PhotoUpImageBucket implements Serializable {

    private String bucketName;  //相册名称
    private List<PhotoUpImageItem> imageList = new ArrayList<>();  //相册中的图片

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    /**
     * Returns the live list; callers add images to it directly.
     */
    public List<PhotoUpImageItem> getImageList() {
        return imageList;
    }
}
