package com.elratro.widget.popwindows.gunLunLianDong;

/**
 * GradePicker has only two columns and always passes null for three.
 */
public interface OnSelectListener {
    /**
     * 返回选择的值
     *
     * @param one
     *              第一列选中的值
     * @param two
     *              第二列选中的值
     * @param three
     *              第三列选中的值，可为null
     */
    public abstract void onSelectListener(String one, String two,String three);
}
