package com.belbero.api.apiData;

import com.elratro.abs.AbsData.AbsData;

import java.util.List;

public class RaidersData extends AbsData {
    public String banner;// 专题图片
    public String title;      // 专题标题
    public String intr;       // 专题介绍
    public String customizeUrl;//自定义跳转
    /**
     * content reuses HotTopic_Content entries, the same as HotTopicData.
     */
    public List<HotTopic_Content> content;
    public long followNum;//关注数
    public int type;//内容类型 0文字、1音频、2视频、3图片、4图片+文字  5自定义跳转  6自定义跳转（图片）
    public long createTime;      // 创建时间
    public String modeifyTime;      // 修改时间
    public long orderIndex;      // 排序
    /**
     * Here deleted is a boolean, while TopicData and MyFocusData carry it as a string.
     */
    public boolean deleted;       // Boolean	false	false是未删除 true是删除
}
