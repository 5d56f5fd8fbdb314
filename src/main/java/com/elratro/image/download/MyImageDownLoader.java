/*
 * Displays remote images through the shared Universal Image Loader instance. The displayImage_*
 * helpers and the shorter displayImage overloads only choose a placeholder set from MyImageDefault
 * and a size type. All of them then call the six-argument displayImage, which trims the URI,
 * rewrites it with getImageUri, supplies default options when none are given and starts the load.
 * myShowImage is a separate path that asks ImageDownLoader for a cached bitmap first and downloads
 * only when the cache has nothing.
 */
package com.elratro.image.download;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.absbase.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.elratro.image.Upload.qiniu.imageInfo.GetQiNiuImageModel;
import com.elratro.image.Upload.qiniu.imageInfo.Scale;
import com.elratro.log.LogUtils;

public class MyImageDownLoader {

    /**
     * Fetched when the class loads; displayImage fetches it again if it is ever null.
     */
    private static ImageLoader mImageLoader = ImageLoader.getInstance();

    public static void displayImage(String uri, ImageView imageView,
                                    DisplayImageOptions options, int iconType) {
        displayImage(uri, new ImageViewAware(imageView), options,
                null, null, iconType);
    }

    /**
     * @param uri           地址
     * @param imageView
     * @param loadingListen 回调
     * @Title: displayImage
     * @Description: 当网络图片下载完成时，需要对图片进行一些特殊处理
     */
    public static void displayImage(String uri, ImageView imageView,
                                    ImageLoadingListener loadingListen, int iconType) {
        // Options are fixed to the grid set with the picture placeholder; only the listener is
        // chosen by the caller.
        displayImage(uri, new ImageViewAware(imageView),
                MyImageDefault.getGridOption(-1), loadingListen, null, iconType);
    }

    /**
     * @param uri              地址
     * @param imageAware
     * @param options          显示配置，为空时使用默认配置
     * @param imageLoadingListener
     * @param progressListener
     * @Title: displayImage
     */
    public static void displayImage(String uri, ImageAware imageAware,
                                    DisplayImageOptions options,
                                    ImageLoadingListener imageLoadingListener,
                                    ImageLoadingProgressListener progressListener, int iconType) {
        if (mImageLoader == null) {
            mImageLoader = ImageLoader.getInstance();
        }
        if (!TextUtils.isEmpty(uri)) {
            uri = uri.trim();
        }
        // A null or blank URI comes back as "" (a blank one is first trimmed to ""), which the
        // loader handles with the empty-URI placeholder from the options.
        uri = getImageUri(uri, iconType);
        options = options == null ? MyImageDefault.getDefaultOption(-1) : options;
        LogUtils.i("MyImageDownLoader", "MyImageDownLoader_uri = " + uri + ";");
        mImageLoader.displayImage(uri, imageAware, options, imageLoadingListener,
                progressListener);
    }

    /*取七牛图片*/
    protected static String getImageUri(String uri, int type) {
        // Only URIs containing "haiziyouke" get the Qiniu imageMogr2 parameters appended. Types 0,
        // 1 and 2 pick high, middle and small scale, and any other type leaves the URI as it was.
        // Other URIs pass through unchanged, with null turned into "".
        if (!TextUtils.isEmpty(uri) && uri.contains("haiziyouke")) {
            switch (type) {
                case 0:    //显示高分辨率
                    uri += GetQiNiuImageModel.imageMogr2(Scale.high);
                    break;
                case 1:    //显示中分辨率
                    uri += GetQiNiuImageModel.imageMogr2(Scale.middle);
                    break;
                case 2:    //显示低分辨率
                    uri += GetQiNiuImageModel.imageMogr2(Scale.small);
                    break;
            }
            LogUtils.d("getImageUri_缩略:" + uri);
        } else {
            uri = uri == null ? "" : uri;
            LogUtils.d("getImageUri_原图:" + uri);
        }
        return uri;
    }

    public static void displayImage_Pic(String uri, ImageView imageView) {
        // Type 0 requests the high-scale version of matching URIs.
        displayImage(uri, new ImageViewAware(imageView),
                MyImageDefault.getGridOption(-1), null, null, 0);
    }

    public static void displayImage_Pic(String uri, ImageView imageView,
                                        int drawable, int type) {
        displayImage(uri, new ImageViewAware(imageView),
                MyImageDefault.getGridOption(drawable), null, null, type);
    }

    public static void displayImage_Pic(String uri, ImageView imageView, int type) {
        displayImage(uri, new ImageViewAware(imageView),
                MyImageDefault.getGridOption(-1), null, null, type);
    }

    public static void displayImage_Head(String uri, ImageView imageView) {
        // Head variants use the head placeholder, and this one uses type 0, the high-scale
        // version.
        displayImage(uri, new ImageViewAware(imageView),
                MyImageDefault.getGridOption(0), null, null, 0);
    }

    public static void displayImage_Head(String uri, ImageView imageView, int type) {
        displayImage(uri, new ImageViewAware(imageView),
                MyImageDefault.getGridOption(0), null, null, type);
    }

    public static void displayImage_VideoIcon(String uri, ImageView imageView, int type) {
        // R.mipmap.icon_picture is neither -1 nor 0, so it is used as given, which is the same
        // placeholder as code -1.
        displayImage(uri, new ImageViewAware(imageView),
                MyImageDefault.getGridOption(R.mipmap.icon_picture), null, null, type);
    }

    protected static void myShowImage(final Context context, final String pic, final int type, final ImageView view) {
        final ImageDownLoader imageDownLoader = new ImageDownLoader(context);
        final String uri = getImageUri(pic, type);
        imageDownLoader.showCacheBitmap(uri.replaceAll("[^\\w]", ""),
                new ImageDownLoader.onImageLoaderListener() {
                    @Override
                    public void onImageLoader(Bitmap bitmap, String url) {
                        // A null bitmap means the cache had nothing, so the image is downloaded
                        // and set from the second callback.
                        if (bitmap != null) {
                            view.setImageBitmap(bitmap);
                        } else {
                            imageDownLoader.downloadImage(uri,
                                    view, new ImageDownLoader.onImageLoaderListener() {
                                        @Override
                                        public void onImageLoader(Bitmap bitmap,
                                                                  String url) {
                                            view.setImageBitmap(bitmap);
                                        }
                                    });
                        }
                    }
                }
        );
    }
}
