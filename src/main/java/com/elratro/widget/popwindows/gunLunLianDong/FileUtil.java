/*
 * Reads a whole asset file into memory and decodes it as UTF-8 text, logging and returning null
 * when the asset can't be opened or read.
 */
package com.elratro.widget.popwindows.gunLunLianDong;

import android.content.Context;

import com.elratro.log.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {

    /**
     * 读取assets下的文本文件（UTF-8），读取失败返回null
     */
    public static String readAssets(Context context, String fileName) {
        try {
            InputStream in = context.getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            // read returns -1 at end of stream; only len bytes are copied because the last chunk
            // may not fill the 4096-byte buffer.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (IOException e) {
            LogUtils.e("FileUtil", "readAssets " + fileName, e);
            return null;
        }
    }
}
