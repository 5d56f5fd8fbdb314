/*
 * Receives title bar clicks with the view clicked and the slot it maps to.
 */
package com.elratro.widget.titleBarView;

import android.view.View;

/** 标题栏点击事件 */
public interface TitleBarView_Listener {
    void onClick(View v, TitleBarView_Tag tag);
}
