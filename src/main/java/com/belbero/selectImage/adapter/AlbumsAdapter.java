/*
 * List adapter for the albums found on the device. Each row shows the album's first image as its
 * cover, its name and its image count, with a view holder for recycled rows. The list starts empty
 * and setArrayList replaces it as a whole.
 */
package com.belbero.selectImage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belbero.R;
import com.belbero.selectImage.bean.PhotoUpImageBucket;
import com.elratro.image.download.MyImageDownLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册列表adapter：封面(第一张图)、相册名、张数
 */
public class AlbumsAdapter extends BaseAdapter {

    private List<PhotoUpImageBucket> arrayList = new ArrayList<>();
    private LayoutInflater layoutInflater;

    public AlbumsAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
    }

    public void setArrayList(List<PhotoUpImageBucket> arrayList) {
        // Only the reference changes; the list view shows the new albums once the adapter is
        // notified, for example through notifyDataSetChanged.
        this.arrayList = arrayList;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.layout_albums, parent, false);
            holder = new Holder();
            holder.image = (ImageView) convertView.findViewById(R.id.layout_albums_image);
            holder.name = (TextView) convertView.findViewById(R.id.layout_albums_name);
            holder.count = (TextView) convertView.findViewById(R.id.layout_albums_count);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        PhotoUpImageBucket bucket = arrayList.get(position);
        holder.name.setText(bucket.getBucketName());
        // Example: an album with 12 images shows "12张".
        holder.count.setText(bucket.getImageList().size() + "张");
        // Index 0 needs at least one image. PhotoUpAlbumHelper creates a bucket only when it adds
        // an image, and its query sorts newest first, so this is the album's most recently
        // modified image.
        MyImageDownLoader.displayImage_Pic("file://" + bucket.getImageList().get(0).getImagePath(), holder.image);
        return convertView;
    }

    private static class Holder {
        ImageView image;
        TextView name;
        TextView count;
    }
}
