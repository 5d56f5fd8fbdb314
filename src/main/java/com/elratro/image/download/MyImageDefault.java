/*
 * Builds Universal Image Loader display settings for different screens, and each call returns a
 * new DisplayImageOptions. getDrawableId first maps the placeholder code: -1 to the picture icon,
 * 0 to the head icon, and any other value is used unchanged as a resource id. All variants cache
 * in memory and on disk. They differ in which placeholders they set, in EXIF handling, in scaling
 * and in the displayer.
 */
package com.elratro.image.download;

import android.graphics.Bitmap;

import com.absbase.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class MyImageDefault {

    private static int mDr_head = R.mipmap.head;
    private static int mDr_Pics = R.mipmap.icon_picture;

    /**
     * For example getGridOption(R.mipmap.head) and getGridOption(0) end up with the same
     * placeholder.
     */
    private static int getDrawableId(int Dr_id) {

        switch (Dr_id) {
            case -1:
                Dr_id = mDr_Pics;
                break;
            case 0:
                Dr_id = mDr_head;
                break;
            default:
                break;
        }
        return Dr_id;
    }

    public static DisplayImageOptions getDefaultOption(int Dr_id) {
        DisplayImageOptions options;
        Dr_id = getDrawableId(Dr_id);
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(Dr_id) // 设置图片下载期间显示的图片
                .showImageForEmptyUri(Dr_id) // 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(Dr_id) // 设置图片加载或解码过程中发生错误显示的图片
                .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
                .considerExifParams(true)
                        // 是否考虑JPEG图像EXIF参数（旋转，翻转）
                .build();// 构建完成
        return options;
    }

    /**
     * No image is shown while loading or for an empty URI; only a failed load falls back to the
     * picture icon, and the result fades in over 300 ms.
     */
    public static DisplayImageOptions getNoDefaultPic() {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnFail(mDr_Pics) // 设置图片加载或解码过程中发生错误显示的图片
                .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
                .displayer(new FadeInBitmapDisplayer(300))// 设置渐显
                .build();// 构建完成
        return options;
    }

    /**
     * For full-size paging: the view is cleared before each load and images are scaled exactly to
     * the target. RGB_565 uses two bytes per pixel instead of four, which halves memory but drops
     * alpha. No loading placeholder is set.
     */
    public static DisplayImageOptions getPagerOption(int Dr_id) {
        Dr_id = getDrawableId(Dr_id);
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(Dr_id)
                .showImageOnFail(Dr_id)
                .resetViewBeforeLoading(true)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer(300))// 设置渐显
                .build();
        return options;
    }

    /**
     * @param Dr_id resid
     * @Title: getGridOption
     * @Description: 适用于gridView 和 ListView
     */
    public static DisplayImageOptions getGridOption(int Dr_id) {
        // Unlike getDefaultOption, EXIF rotation is not applied, and the image fades in.
        Dr_id = getDrawableId(Dr_id);
        // 适用于gridView 和 ListView
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(Dr_id)
                .showImageForEmptyUri(Dr_id)
                .showImageOnFail(Dr_id)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .displayer(new FadeInBitmapDisplayer(300)).build();
        return options;
    }

    public static DisplayImageOptions getListOption(int Dr_id) {
        // Uses the same placeholders as getGridOption, but honours EXIF and draws the image with
        // corners rounded to 8 pixels instead of fading it in.
        Dr_id = getDrawableId(Dr_id);
        // 适用于gridView 和 ListView
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(Dr_id)
                .showImageForEmptyUri(Dr_id)
                .showImageOnFail(Dr_id)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .displayer(new RoundedBitmapDisplayer(8)).build();

        return options;
    }

}
