package com.belbero.api.apiData;

import com.elratro.abs.AbsData.AbsData;

/**
 * 文章实体类
 */
public class TopicData extends AbsData {

    public String title;          // 标题
    public long supportNum;  //  赞同数
    public long supportIdentity;//是否正方赞  0无操作  1是赞
    /**
     * Here supportType and opposeType give the content form. In HotTopicData the same names choose
     * a jump target.
     */
    public int supportType;//限定内容型    0图文    1文字    2图片
    public long opposeNum;  //  反对数
    public long opposeIdentity;//是否反方赞  0无操作  1是踩
    public int opposeType;//限定内容型    0图文    1文字    2图片

    public String supportImage;     // 正方图片
    public String supportTeacherName;        // 正方名字
    public String supportIntr;        // 正方介绍
    public double supportPercentage;        // 正方点赞百分比
    public String supportTeacherId;          // 正方教师id
    public String supportContent;
    public String opposeImage;      // 反方图片
    public String opposeTeacherName;        // 反方名字
    public String opposeIntr;       // 反方介绍
    public String opposeTeacherId;          // 反方教师id
    public String opposeContent;
    /**
     * reportId links this debate to a medical report.
     */
    public long reportId;//医学报告id

    public long createTime;    //创建时间
    public long praise;      // 点赞数
    public long tread;       // 点踩数
    public long followNum;  //  关注数
    public long orderIndex; //  排序
    /**
     * deleted is a string that may hold false/true or 0/1, so checks must accept both forms.
     */
    public String deleted; //  是否删除  false为未删除  0，    true 为已删除  1
    public int status;
    public int type;//限定内容型      0图文    1文字    2图片

}
