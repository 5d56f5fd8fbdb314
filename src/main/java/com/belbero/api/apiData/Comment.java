package com.belbero.api.apiData;

import com.elratro.abs.AbsData.AbsData;

/**
 * 评论类
 *
 */
public class Comment extends AbsData {

    /**
     * praiseNum and treadNum are counts. yetPraise is a string flag that is 1 when the current
     * user has praised and 0 otherwise.
     */
    public long praiseNum;
    public long createTime;//时间戳
    public long treadNum;//点踩数
    public String yetPraise;//是否点赞了 1 是   0否
    public String userId;//发布人id
    public String replyUserName;//回复人的名字
    public String replyUserId;//回复人的id
    public int identity;//类型 0游客
    public String nickName;//昵称
    public String content;//发布内容
    public String image;//头像
    public int support;//是否点赞或者点踩： 0无操作 1是点赞 2是点踩
    public int oppose;//是否点赞或者点踩： 0无操作 1是点赞 2是点踩
}
