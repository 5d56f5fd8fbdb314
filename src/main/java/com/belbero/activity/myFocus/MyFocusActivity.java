/*
 * Hosts the followed items screen: sets the layout, initialises the title bar and titles it 我的关注.
 */
package com.belbero.activity.myFocus;

import android.os.Bundle;

import com.belbero.R;
import com.elratro.activity.BaseActivity;

public class MyFocusActivity extends BaseActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_focus);
        onInitTitleBar();
        getTitleBar().setTitle("我的关注");
    }
}
