/*
 * The four sides that setCompoundDrawables can place the drawable on.
 */
package com.elratro.utils.textView;

/**
 * 图片显示位置
 */
public enum ViewLocation {
    left,top,right,bottom;
}
