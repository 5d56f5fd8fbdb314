/*
 * Stand-in for android-gif-drawable's GifImageView (its native decoder can't load here): lets the
 * app's code run here; an ImageView that shows a GIF's first frame (from src, a resource or a
 * GifDrawable).
 */
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
