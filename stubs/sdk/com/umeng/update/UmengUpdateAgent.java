/*
 * Stand-in for the Umeng update SDK's UmengUpdateAgent: lets the app's code run here. There is no
 * Umeng update server here (the app's own check is system/updateClient), so update() answers
 * "no update" to the listener on the main thread, as the SDK answers after its request; nothing
 * is ever downloaded through it.
 */
package com.umeng.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

public class UmengUpdateAgent {

    /** UpdateStatus.No */
    private static final int STATUS_NO_UPDATE = 1;
    /** Download result: failed */
    private static final int DOWNLOAD_FAILED = 0;

    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    private static UmengUpdateListener sUpdateListener = null;
    private static UmengDownloadListener sDownloadListener = null;

    /**
     * Clears the listeners; the options below change nothing here.
     */
    public static void setDefault() {
        sUpdateListener = null;
        sDownloadListener = null;
    }

    public static void setUpdateOnlyWifi(boolean updateOnlyWifi) {
    }

    public static void setDeltaUpdate(boolean deltaUpdate) {
    }

    public static void setUpdateAutoPopup(boolean updateAutoPopup) {
    }

    public static void setRichNotification(boolean richNotification) {
    }

    public static void setUpdateUIStyle(int style) {
    }

    public static void setUpdateListener(UmengUpdateListener listener) {
        sUpdateListener = listener;
    }

    public static void setDownloadListener(UmengDownloadListener listener) {
        sDownloadListener = listener;
    }

    public static void setDialogListener(UmengDialogButtonListener listener) {
    }

    public static void update(Context context) {
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                if (sUpdateListener != null) {
                    sUpdateListener.onUpdateReturned(STATUS_NO_UPDATE, null);
                }
            }
        });
    }

    public static File downloadedFile(Context context, UpdateResponse response) {
        return null;
    }

    public static void startDownload(Context context, UpdateResponse response) {
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                if (sDownloadListener != null) {
                    sDownloadListener.OnDownloadEnd(DOWNLOAD_FAILED, null);
                }
            }
        });
    }

    public static void startInstall(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
