/*
 * Grid adapter for the photos of one album. Each cell shows a local image and a check box that
 * mirrors that item's selected flag. A view holder lets recycled cells skip the id lookups.
 */
package com.belbero.selectImage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.belbero.R;
import com.belbero.selectImage.bean.PhotoUpImageItem;
import com.elratro.image.download.MyImageDownLoader;

import java.util.List;

/**
 * 相册图片adapter：图片和选中状态
 */
public class AlbumItemAdapter extends BaseAdapter {

    private List<PhotoUpImageItem> list;
    private LayoutInflater layoutInflater;

    public AlbumItemAdapter(List<PhotoUpImageItem> list, Context context) {
        // The caller's list is kept by reference, so changes to its items appear once the grid
        // redraws.
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            // Passing parent with attachToRoot false lets the layout's own size parameters apply
            // without adding the view twice.
            convertView = layoutInflater.inflate(R.layout.layout_album_item, parent, false);
            holder = new Holder();
            holder.image = (ImageView) convertView.findViewById(R.id.layout_album_item_image);
            holder.check = (CheckBox) convertView.findViewById(R.id.layout_album_item_check);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        PhotoUpImageItem item = list.get(position);
        // 选中状态由数据决定，点击由GridView的OnItemClickListener处理
        holder.check.setChecked(item.isSelected());
        MyImageDownLoader.displayImage_Pic("file://" + item.getImagePath(), holder.image);
        return convertView;
    }

    private static class Holder {
        ImageView image;
        CheckBox check;
    }
}
