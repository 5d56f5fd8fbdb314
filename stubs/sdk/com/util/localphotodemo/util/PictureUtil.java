/*
 * Stand-in for the local-photo demo library's PictureUtil: lets the app's code run here;
 * saveBitmapSmall writes a smaller JPEG copy of a picture for upload.
 */
package com.util.localphotodemo.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class PictureUtil {

    private static final int MAX_WIDTH = 480;
    private static final int MAX_HEIGHT = 800;

    /**
     * Decodes the picture scaled down (by a power of two) to about 480x800, compresses it as JPEG
     * at the given quality into "small_" + its name in the temp folder (the app's cache on a device)
     * and returns that path. A file that can't be decoded is returned as it is.
     */
    public static String saveBitmapSmall(String path, int quality) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int inSampleSize = 1;
        while (options.outWidth / (inSampleSize * 2) >= MAX_WIDTH && options.outHeight / (inSampleSize * 2) >= MAX_HEIGHT) {
            inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        File small = new File(System.getProperty("java.io.tmpdir"), "small_" + new File(path).getName());
        try {
            OutputStream out = new FileOutputStream(small);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            return path;
        }
        bitmap.recycle();
        return small.getAbsolutePath();
    }
}
