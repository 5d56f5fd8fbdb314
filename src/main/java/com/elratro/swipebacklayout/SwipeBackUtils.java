package com.elratro.swipebacklayout;

import android.app.Activity;
import android.os.Build;

/** 滑动返回工具类 */
public class SwipeBackUtils {

    /**
     * Makes the window translucent so the activity below shows while this one scrolls out.
     * Activity.setTranslucent is public from API 30; on older systems the window is left as is
     * (the page still scrolls out and finishes, over its own window background).
     */
    public static void convertActivityToTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.setTranslucent(true);
        }
    }
}
