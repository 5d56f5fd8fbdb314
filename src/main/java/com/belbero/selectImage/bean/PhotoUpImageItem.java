/*
 * One image of an album: its file path and a selected flag that starts false and that
 * AlbumItemAdapter shows as a check box.
 */
package com.belbero.selectImage.bean;

import java.io.Serializable;

/**
 * 相册中的一张图片
 */
public class PhotoUpImageItem implements Serializable {

    private String imagePath;   //图片路径
    private boolean selected;   //是否选中

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
