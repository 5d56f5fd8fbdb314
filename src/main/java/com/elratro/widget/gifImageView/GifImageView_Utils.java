/*
 * Downloads a GIF from a url into a new file under the app's images directory. Once the download
 * succeeds, it decodes that file into a GifDrawable and shows it in the given GifImageView.
 * displayImage is the only public entry point: it lazily creates the shared instance and uses it
 * to pick the storage directory through getImageDir, getFilesDir and isSdCardExist. An empty url
 * sets the bundled placeholder, and a decoding error after download also falls back to it; a
 * failed download is only logged.
 */
package com.elratro.widget.gifImageView;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.absbase.R;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.elratro.app.AbsBaseApplication;
import com.elratro.log.LogUtils;

import java.io.File;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 显示gif图片网络资源
 */
public class GifImageView_Utils {

    private static GifImageView_Utils instance = null;
    private static String Tag = "GifImageView_Utils";

    /**
     * Runs only once, on the first displayImage call, which shows the placeholder for every empty
     * url itself.
     */
    private GifImageView_Utils() {
    }

    /**
     * Creates the shared instance on first use and returns that same object on later calls.
     */
    private static GifImageView_Utils getInstance() {
        if (instance == null) {
            instance = new GifImageView_Utils();
        }
        return instance;
    }

    public static void displayImage(final String url, final GifImageView gifview) {
        instance = getInstance();
        if (gifview != null && TextUtils.isEmpty(url)) {
            gifview.setImageResource(R.mipmap.gif_test);
        }
        // Each call writes a new file named from the current time in milliseconds plus "_gif", so
        // loading the same url twice produces two separate files instead of overwriting one.
        File file = new File(instance.getImageDir(), System.currentTimeMillis() + "_gif");
        HttpUtils httpUtils = new HttpUtils();
        // The download runs asynchronously, so the view is only touched in the callbacks, after
        // the file is complete.
        httpUtils.download(url, file.getAbsolutePath(), new RequestCallBack<File>() {
            @Override
            public void onSuccess(ResponseInfo<File> responseInfo) {
                try {
                    LogUtils.e(Tag, "displayImage____onSuccess========" + responseInfo.result.getAbsolutePath());
                    // Decoding reads from the saved path; if it throws, the catch logs the message
                    // and shows the placeholder instead.
                    GifDrawable gifFrom = new GifDrawable(responseInfo.result.getAbsolutePath());
                    gifview.setImageDrawable(gifFrom);
                } catch (Exception e) {
                    LogUtils.e(Tag, e.getMessage());
                    gifview.setImageResource(R.mipmap.gif_test);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                LogUtils.e(Tag, "displayImage____onFailure========" + msg);
            }
        });
    }

    /**
     * Uses app-specific external storage in the type subfolder when external storage is mounted,
     * otherwise the internal files directory without that subfolder.
     */
    private File getFilesDir(Context context, String type) {
        File appFilesDir = null;
        if (instance.isSdCardExist()) {
            appFilesDir = context.getExternalFilesDir(type);
        } else {
            appFilesDir = context.getFilesDir();
        }
        return appFilesDir;
    }

    private File getImageDir() {
        return instance.getFilesDir(AbsBaseApplication.getContext(), "images");
    }

    /**
     * True only for the exact MEDIA_MOUNTED state, so a read-only mount counts as absent.
     */
    private boolean isSdCardExist() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

}
