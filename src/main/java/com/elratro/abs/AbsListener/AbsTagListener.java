/*
 * Callback that receives only a tag value naming what was clicked.
 */
package com.elratro.abs.AbsListener;

/**
 * 抽象标签监听
 */
public interface AbsTagListener<Tag> {

    void onClick(Tag mTag);
}
