/*
 * Holds one page of comments plus the total count, page number and page size.
 */
package com.belbero.api.apiData;

import com.elratro.abs.AbsData.AbsData;

import java.util.List;

/**
 * 评论列表类
 *
 */
public class CommentList extends AbsData {

    public int total;//总记录数
    public int page;//当前页
    public int pageSize;//页大小
    public List<Comment> data;
}
