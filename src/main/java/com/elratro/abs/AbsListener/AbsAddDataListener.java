package com.elratro.abs.AbsListener;

/** 抽象数据增加监听 */
public interface AbsAddDataListener {

    /**
     * Receives addSize, the count supplied by whoever reports the added data.
     */
    void onAddData(int addSize);

}
