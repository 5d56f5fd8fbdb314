package com.belbero.api.apiData;

import com.elratro.abs.AbsData.AbsData;

import java.util.List;

/**
 * 评论列表类
 *
 */
public class CommentList extends AbsData {

    /**
     * Every field is static, so all CommentList instances share one total, page, pageSize and
     * data.
     */
    public static int total;//总记录数
    public static int page;//当前页
    public static int pageSize;//页大小
    public static List<Comment> data;
}
