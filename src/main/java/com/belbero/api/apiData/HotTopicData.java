package com.belbero.api.apiData;

import android.text.TextUtils;

import com.belbero.app.AppParams;
import com.elratro.abs.AbsData.AbsData;

import java.util.List;

public class HotTopicData extends AbsData {
    public String banner;// 专题图片
    public String collectd;//是否有合作 0无专题 1有专题
    public String title;      // 专题标题
    public String intr;       // 专题介绍
    public long reportId;      // 专题id   跳转详情页需要报告id
    public List<HotTopic_Content> content;//专题属性
    public long topicId;      // 辩论id    跳转详情页需要辩论id

    public long supportNum;   // 正方觉得孩子应该接受什么人的教育
    public long supportIdentity;//是否正方赞  0无操作  1是赞
    public long opposeNum;    // 反方觉得孩子应该接受什么人的教育
    public int opposeType;//点击正反方标题跳转类型
    public int supportType;//点击正反方标题跳转类型
    public long opposeIdentity;//是否反方赞  0无操作  1是踩
    public String supportImage;     // 头像 正方图片
    public String supportTeacherName;    // 正方姓名
    public String supportIntr;        // 正方简介
    public String supportTeacherId;
    public String supportContent;//内容
    public String opposeImage;      // 头像 反方图片
    public String opposeTeacherName;        // 反方姓名
    public String opposeIntr;       // 反方简介
    public String opposeTeacherId;
    public String opposeContent;//内容
    public double supportPercentage;
    public double opposePercentage;

    public long createTime;      // 创建时间
    public String modeifyTime;      // 修改时间
    public long orderIndex;      // 排序
    public long praise;      // 点赞数
    public long tread;       // 点踩数
    public long followNum;       // 关注数

    public String follow;//是否关注 0否 1是
    public String customizeUrl;;//自定义跳转
    public int type;//0文字、1音频、2视频、3图片、4图片+文字  5自定义跳转  6自定义跳转（图片）
    public int LoadRaidersType;//01新闻  2辩论3报告
    public String reportUrl;      // 报告链接

    public boolean deleted;       // 是否删除
    public boolean LoadIsHeader;
    public int status;    //  状态  0启用1弃用

    public boolean LoadIsHiddenSwitch;//true隐藏   false展示
    public CouponData couponDto;

    /**
     * True when either side names a teacher. This means the item carries a debate with support and
     * oppose sides.
     */
    public boolean isTopic() {
        return !TextUtils.isEmpty(supportTeacherId) || !TextUtils.isEmpty(opposeTeacherId);
    }

    /**
     * Returns the same codes as AppParams Strategy, Topice and Report (1, 2, 3). Any nonzero
     * LoadRaidersType is returned as is, so it may fall outside 1 to 3.
     */
    public int getDataType() {
        if (LoadRaidersType != 0)
            return LoadRaidersType;

        // A report needs both a link and a nonzero topicId. A report link with topicId 0 falls
        // through to the teacher check and may come out as 2 or 1.
        if (!TextUtils.isEmpty(reportUrl) && topicId != 0)
            return AppParams.Report;
        else if (!TextUtils.isEmpty(supportTeacherId) || !TextUtils.isEmpty(opposeTeacherId))
            return AppParams.Topice;
        else
            return AppParams.Strategy;
    }
}
