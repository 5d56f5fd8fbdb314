/*
 * Same cells as AlbumItemAdapter, taking the context first and an ArrayList of items; no behaviour
 * is added.
 */
package com.belbero.selectImage.adapter;

import android.content.Context;

import com.belbero.selectImage.bean.PhotoUpImageItem;

import java.util.ArrayList;

/**
 * 已选择图片adapter：与相册图片同样的格子，选中的图片带勾
 */
public class SelectedImagesAdapter extends AlbumItemAdapter {

    public SelectedImagesAdapter(Context context, ArrayList<PhotoUpImageItem> list) {
        super(list, context);
    }
}
