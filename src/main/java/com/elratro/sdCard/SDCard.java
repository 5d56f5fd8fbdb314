/*
 * Describes the app's directory tree on external storage, rooted at a folder named by
 * ApiAddress.getProjectName(), and creates it on request. Every path is a static final field built
 * once when the class loads, so the root and the subfolders cannot change afterwards. initFile
 * makes each missing folder, and getAppFilePath makes only the root before returning its path. The
 * remaining methods test whether files exist and check the storage's mount state and readability.
 */
package com.elratro.sdCard;

import android.os.Environment;

import com.elratro.api.ApiAddress;
import com.elratro.log.LogUtils;

import java.io.File;

public class SDCard {
    /**
     * Resolved once at class load; every other path in this class is built from it.
     */
    public static final File FILE_SDCARD = Environment.getExternalStorageDirectory();

    /**
     * Calls getProjectName during static initialization, so that call must already return the
     * right name the first time SDCard is touched.
     */
    public static final File FILE_Root = new File(FILE_SDCARD, ApiAddress.getProjectName());

    public static final File FILE_VIDEO = new File(FILE_Root, "video");
    public static final File FILE_VIDEO_ICON = new File(FILE_VIDEO, "icon");
    public static final File FILE_VOICE = new File(FILE_Root, "voice");
    public static final File FILE_PIC_PICTURE = new File(FILE_Root, "picture");
    public static final File FILE_PIC_CUT = new File(FILE_Root, "screenshots");
    /**
     * A leading dot hides the folder from normal listings on Unix-like file systems, and the other
     * dot-prefixed folders here work the same way.
     */
    public static final File FILE_tempVideo = new File(FILE_Root, ".tempVideo");
    public static final File FILE_tempImage = new File(FILE_Root, ".tempImage");
    public static final File FILE_tempUpDateApp = new File(FILE_Root, ".tempUpDateApp");
    public static final File FILE_Compression = new File(FILE_Root, ".Compression");// 压缩图片


    public static final File FILE_TEMP = new File(FILE_Root, "temp");
    public static final File FILE_LOCATION = new File(FILE_Root, ".Location");




    /**
     * Read once when the class loads. isSDCardExist, isSDCardReadOnly and isSDCardUnMounted read
     * the current state instead.
     */
    public static final String FILE_STATE = Environment.getExternalStorageState();

    /**
     * mkdirs also creates missing parent folders, so each call works even if FILE_Root had not
     * been made first. Folders that already exist are skipped, so repeated calls are harmless.
     */
    public static void initFile() {
        if (!FILE_Root.exists()) {
            LogUtils.d("SDCard", "FILE_sk23_mkdir");
            FILE_Root.mkdirs();
        }

        if (!FILE_VIDEO.exists()) {
            LogUtils.d("SDCard", "FILE_CHAT_VIDEO_mkdir");
            FILE_VIDEO.mkdirs();
        }
        if (!FILE_VIDEO_ICON.exists()) {
            LogUtils.d("SDCard", "FILE_CHAT_VIDEO_ICON_mkdir");
            FILE_VIDEO_ICON.mkdirs();
        }
        if (!FILE_VOICE.exists()) {
            LogUtils.d("SDCard", "FILE_CHAT_VOICE_mkdir");
            FILE_VOICE.mkdirs();
        }
        if (!FILE_PIC_PICTURE.exists()) {
            LogUtils.d("SDCard", "FILE_PIC_PICTURE_mkdir");
            FILE_PIC_PICTURE.mkdirs();
        }

        if (!FILE_PIC_CUT.exists()) {
            LogUtils.d("SDCard", "FILE_PIC_CUT_mkdir");
            FILE_PIC_CUT.mkdirs();
        }

        if (!FILE_TEMP.exists()) {
            LogUtils.d("SDCard", "FILE_TEMP_mkdir");
            FILE_TEMP.mkdirs();
        }

        if (!FILE_tempVideo.exists()) {
            LogUtils.d("SDCard", "FILE_tempVideo_mkdir");
            FILE_tempVideo.mkdirs();
        }
        if (!FILE_tempImage.exists()) {
            LogUtils.d("SDCard", "FILE_tempImage_mkdir");
            FILE_tempImage.mkdirs();
        }
        if (!FILE_tempUpDateApp.exists()) {
            LogUtils.d("SDCard", "FILE_tempUpDateApp_mkdir");
            FILE_tempUpDateApp.mkdirs();
        }
        if (!FILE_Compression.exists()) {
            LogUtils.d("SDCard", "FILE_Compression_mkdir");
            FILE_Compression.mkdirs();
        }

        if (!FILE_LOCATION.exists()) {
            LogUtils.d("SDCard", "FILE_LOCATION_mkdir");
            FILE_LOCATION.mkdirs();
        }



    }//initFile()

    /**
     * 功能描述：返回应用根目录
     */
    public static String getAppFilePath() {
        // Only the root is created here; subfolders still need initFile.
        if (!FILE_Root.exists()) {
            FILE_Root.mkdirs();
        }
        return FILE_Root.getAbsolutePath();
    }

    /**
     * 功能描述：判断SDCARD是及否存在
     */
    public static boolean isSDCardExist() {
        // Only true for MEDIA_MOUNTED (read-write), so read-only storage returns false here; check
        // that case with isSDCardReadOnly.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 功能：判断文件是否存在
     *
     * @param path 文件绝对路径
     * @return true，存在
     */
    public static boolean isExists(String path) {
        // A null path makes the File constructor throw NullPointerException.
        return isExists(new File(path));
    }

    /**
     * 功能：判断文件是否存在
     *
     * @param filePath 文件绝对路径
     * @return true，存在
     */
    public static boolean isExists(File filePath) {
        return filePath.exists();
    }

    /**
     * 是否对SDCARD有读权限
     */
    public static boolean isSDCardReadCan() {
        // Checks whether the storage root folder is readable at call time, unlike FILE_STATE,
        // which is captured once at class load.
        return FILE_SDCARD.canRead();
    }

    /**
     * 功能：只读判断
     *
     * @return false，可写。在只读模式下说明不可写
     */
    public static boolean isSDCardReadOnly() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED_READ_ONLY);
    }

    /**
     * 功能：卸载检测
     *
     * @return true，sd卡未挂载
     */
    public static boolean isSDCardUnMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_UNMOUNTED);
    }
}
