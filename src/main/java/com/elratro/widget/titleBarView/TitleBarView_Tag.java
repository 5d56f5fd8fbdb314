package com.elratro.widget.titleBarView;

/** 标题栏按钮位置 */
public enum TitleBarView_Tag {

    /** 左侧按钮 */
    left,

    /** 右侧按钮 */
    right,

    /** 左侧返回键旁的关闭按钮 */
    finish;

}
