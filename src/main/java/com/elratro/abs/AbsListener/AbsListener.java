package com.elratro.abs.AbsListener;

import android.support.annotation.IdRes;
import android.view.View;

/** 抽象点击事件接口 */
public interface AbsListener extends View.OnClickListener {

    /** 查找控件并设置点击事件 */
    View findViewByIdOnClick(@IdRes int id);


}
