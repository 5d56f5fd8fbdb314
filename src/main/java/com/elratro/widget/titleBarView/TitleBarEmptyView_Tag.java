package com.elratro.widget.titleBarView;

/**
 * The page's empty-view state as the title bar knows it; the same constants as EmptyView_Tag.
 */
public enum TitleBarEmptyView_Tag {

    /**
     * 显示网络加载错误图片
     */
    netWork_err,

    /**
     * 显示数据加载中
     */
    loading,

    /**
     * 当有一些非错误数据/或空数据则显示该信息
     */
    not_data,

    /**
     * 当有一些错误数据时显示该图片
     */
    data_err,

    /**
     * 隐藏该视图
     */
    GONE;

}
