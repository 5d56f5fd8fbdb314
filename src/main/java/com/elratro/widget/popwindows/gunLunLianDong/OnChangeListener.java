/*
 * Two picker callbacks, each passed a row id and its text.
 */
package com.elratro.widget.popwindows.gunLunLianDong;

public interface OnChangeListener {
    public abstract void selecting(int id,String text);
    public abstract void endSelect(int id, String text);
}
