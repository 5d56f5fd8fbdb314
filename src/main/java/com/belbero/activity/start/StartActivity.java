/*
 * Launch screen with no title bar and swipe-back disabled, whose content is a single StartFragment
 * placed directly into the window's content area.
 */
package com.belbero.activity.start;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.elratro.activity.BaseActivity;

/**
 * 启动页
 */
public class StartActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // android.R.id.content is the window's root content frame, so no layout file is needed.
        fragmentTransaction.add(android.R.id.content, new StartFragment(), "Fragment");
        fragmentTransaction.commit();
    }

    @Override
    public boolean hasTitle() {
        return false;
    }
}
