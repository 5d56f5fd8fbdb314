/*
 * Stand-in for the Umeng share SDK's UMImage: lets the app's code run here; the image of a share,
 * a resource id or a URL/path.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, String url) {
    }
}
