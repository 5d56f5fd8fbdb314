/*
 * Stand-in for android-gif-drawable's GifDrawable (its native decoder can't load here): lets the
 * app's code run here; the GIF file's first frame, decoded with BitmapFactory.
 */
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class GifDrawable extends BitmapDrawable {

    public GifDrawable(String filePath) throws IOException {
        super(Resources.getSystem(), decodeFirstFrame(filePath));
    }

    private static Bitmap decodeFirstFrame(String filePath) throws IOException {
        // decodeStream: decodeFile's descriptor handling fails on this host (JDK 17 under Robolectric)
        InputStream in = new FileInputStream(filePath);
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
        if (bitmap == null) {
            throw new IOException("Can't decode " + filePath);
        }
        return bitmap;
    }
}
