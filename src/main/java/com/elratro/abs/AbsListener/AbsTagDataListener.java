/*
 * Callback that receives the clicked data item, its position and a tag.
 */
package com.elratro.abs.AbsListener;

/**
 * 抽象标签、数据监听接口
 */
public interface AbsTagDataListener<Data, Tag> {

    void onClick(Data data, int position, Tag tag);

}
