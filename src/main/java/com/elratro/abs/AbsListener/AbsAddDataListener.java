package com.elratro.abs.AbsListener;

/** 抽象数据增加监听 */
public interface AbsAddDataListener {

    /**
     * Receives page, the number of the page to load next.
     */
    void onAddData(int page);

}
