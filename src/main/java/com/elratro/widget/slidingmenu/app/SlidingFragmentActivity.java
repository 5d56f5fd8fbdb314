package com.elratro.widget.slidingmenu.app;

import android.os.Bundle;
import android.view.View;

import com.elratro.activity.BaseActivity;
import com.elratro.widget.slidingmenu.SlidingMenu;

/**
 * 带侧滑菜单的 ACTIVITY 基类. The menu is attached in onPostCreate, after the swipe-back layout,
 * so the window holds: decor → SlidingMenu → [menu, SwipeBackLayout → the decor's content].
 */
public class SlidingFragmentActivity extends BaseActivity {

    private SlidingMenu mSlidingMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSlidingMenu = new SlidingMenu(this);
        // 左边缘的滑动留给侧滑菜单
        setSwipeBackEnable(false);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mSlidingMenu.attachToActivity(this);
    }

    /** 设置菜单布局 */
    public void setBehindContentView(int layoutResID) {
        mSlidingMenu.setMenu(getLayoutInflater().inflate(layoutResID, null));
    }

    /**
     * Also looks in the menu, which is in the window only after onPostCreate: fragments added to
     * a container in the menu layout are placed in onStart, before that.
     */
    @Override
    public View findViewById(int id) {
        View v = super.findViewById(id);
        if (v == null && mSlidingMenu != null) {
            v = mSlidingMenu.findViewById(id);
        }
        return v;
    }

    public SlidingMenu getSlidingMenu() {
        return mSlidingMenu;
    }

    /** 打开/收起菜单 */
    public void toggle() {
        mSlidingMenu.toggle();
    }
}
