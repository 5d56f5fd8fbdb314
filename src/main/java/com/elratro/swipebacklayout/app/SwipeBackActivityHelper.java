package com.elratro.swipebacklayout.app;

import android.app.Activity;
import android.view.View;

import com.elratro.swipebacklayout.SwipeBackLayout;

/** 滑动返回 Activity 辅助类 */
public class SwipeBackActivityHelper {

    private Activity mActivity;
    private SwipeBackLayout mSwipeBackLayout;

    public SwipeBackActivityHelper(Activity activity) {
        mActivity = activity;
    }

    /** 在 Activity.onCreate 中调用 */
    public void onActivityCreate() {
        mSwipeBackLayout = new SwipeBackLayout(mActivity);
    }

    /**
     * 在 Activity.onPostCreate 中调用: wraps the decor view's child, so android.R.id.content keeps
     * the activity's layout root as its child 0.
     */
    public void onPostCreate() {
        mSwipeBackLayout.attachToActivity(mActivity);
    }

    public View findViewById(int id) {
        if (mSwipeBackLayout != null) {
            return mSwipeBackLayout.findViewById(id);
        }
        return null;
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return mSwipeBackLayout;
    }
}
