package com.belbero.api.apiData;

import com.elratro.abs.AbsData.AbsData;

/**
 * 个人信息  评论我的列表
 *
 */
public class CommentPersonal extends AbsData {

    /**
     * oppose is an int, while treadNum is the long tread count. support here is only 1 when
     * praised, 0 otherwise.
     */
    public int oppose;//点踩数
    public long treadNum;//点踩数
    public long praiseNum;//点赞数
    public long createTime;//时间戳
    public String replyUserName;//回复人名字
    public String replyUserId;//回复人id
    public String userId;//发布人id
    public int identity;//发布人身份
    public String content;//评论内容
    public String nickName;//发布人昵称
    public String image;//发布人头像
    public int support;//是否点赞 1是   0否
}
