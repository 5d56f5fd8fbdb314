/*
 * Reads every image in the device's external image store on a background thread and groups them by
 * album. The albums then go to the GetAlbumList listener on the main thread. A single shared
 * instance is used, and init must be called with a context before execute, because the query uses
 * the content resolver it stores. The listener is read only when the result arrives.
 */
package com.belbero.selectImage.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.belbero.selectImage.bean.PhotoUpImageBucket;
import com.belbero.selectImage.bean.PhotoUpImageItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 读取手机相册：按相册(bucket)分组，结果在主线程交给GetAlbumList
 */
public class PhotoUpAlbumHelper {

    private static PhotoUpAlbumHelper instance = null;

    private ContentResolver cr;
    private GetAlbumList getAlbumList;

    private PhotoUpAlbumHelper() {
    }

    public static PhotoUpAlbumHelper getHelper() {
        if (instance == null) {
            instance = new PhotoUpAlbumHelper();
        }
        return instance;
    }

    public void init(Context context) {
        cr = context.getContentResolver();
    }

    public void setGetAlbumList(GetAlbumList getAlbumList) {
        this.getAlbumList = getAlbumList;
    }

    /**
     * 每次调用都新开一个任务重新查询相册（AsyncTask只能执行一次）；refresh为调用方保留的参数
     */
    public void execute(Boolean refresh) {
        new AsyncTask<Boolean, Void, List<PhotoUpImageBucket>>() {
            @Override
            protected List<PhotoUpImageBucket> doInBackground(Boolean... params) {
                return getImagesBucketList();
            }

            @Override
            protected void onPostExecute(List<PhotoUpImageBucket> list) {
                // With no listener set, the result is simply dropped.
                if (getAlbumList != null) {
                    getAlbumList.getAlbumList(list);
                }
            }
        }.execute(refresh);
    }

    /**
     * 查询所有图片，按相册分组，相册和图片都按时间从新到旧
     */
    private List<PhotoUpImageBucket> getImagesBucketList() {
        LinkedHashMap<String, PhotoUpImageBucket> bucketMap = new LinkedHashMap<>();
        String[] columns = new String[]{MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        Cursor cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
                MediaStore.Images.Media.DATE_MODIFIED + " desc");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Column indices follow the columns array: 0 is the file path, 1 the album id, 2
                // the album name.
                String path = cursor.getString(0);
                String bucketId = cursor.getString(1);
                // Grouping uses the album id, not the name, so two albums with the same name stay
                // separate; the name is taken from the first row seen.
                PhotoUpImageBucket bucket = bucketMap.get(bucketId);
                if (bucket == null) {
                    bucket = new PhotoUpImageBucket();
                    bucket.setBucketName(cursor.getString(2));
                    bucketMap.put(bucketId, bucket);
                }
                PhotoUpImageItem item = new PhotoUpImageItem();
                item.setImagePath(path);
                bucket.getImageList().add(item);
            }
            cursor.close();
        }
        // An empty list comes back when the query returns no rows or a null cursor.
        return new ArrayList<>(bucketMap.values());
    }
}
