package com.elratro.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.elratro.widget.titleBarView.TitleBarEmptyView_Tag;
import com.elratro.widget.titleBarView.TitleBarView_Tag;

/** 接口BASE类 */
public interface BaseActivity_I extends View.OnClickListener {

    /**
     * Activity 初始化
     * @param savedInstanceState 数据传递
     */
    void onBeforeSetView(Bundle savedInstanceState);

    /** 初始化 Intent 信息 */
    void onInitIntent();

    /** 初始化 View 信息 */
    void onInitView();

    /** 初始化 头部 信息 */
    void onInitTitleBar();

    /** 设置 空布局 信息 */
    void setEmptyView_Tag(TitleBarEmptyView_Tag tag);

    /** 初始化 page 数据信息 */
    void onInitData();

    /** 初始化 点击事件 */
    void onInitClick();


    /********** Title ***********/

    /** 头部事件 */
    void onInitTitleBarClick(View v, TitleBarView_Tag tag);

    /** 头部返回键是否关闭 */
    boolean isTitleLeftBtnToBack();

    /** 头部true:有  false:无 */
    boolean hasTitle();


    /********** Keyboard ***********/
    /** 隐藏键盘 */
    void hiddenKeyboard();

    /**
     * Shows the soft keyboard for the currently focused view, if any.
     */
    void showKeyboard();


    /********** Toast ***********/

    /** 显示Toast消息 */
    void showToast(String msg);

    /**
     * Debug counterpart of showToast; BaseActivity forwards it to ToastUtils.showDebug.
     */
    void showToastDebug(String msg);

    /*********************************************
     *                     keyDown Back Class                        *
     ********************************************/
    void onKeyDownBack(int keyCode, KeyEvent event);
}
