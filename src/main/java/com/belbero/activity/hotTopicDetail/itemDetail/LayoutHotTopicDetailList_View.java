/*
 * Renders one comment row: avatar, nickname with a support or oppose badge, date, text, and
 * up-vote and down-vote counts that highlight the user's own vote. Taps on the vote and share
 * controls become LayoutHotTopicDetailList_Tag values through onTagClick. onFormatView sets the
 * blank state, and setData starts from it, so text and counts from an earlier comment are cleared
 * before new ones are set.
 */
package com.belbero.activity.hotTopicDetail.itemDetail;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.belbero.R;
import com.belbero.api.apiData.Comment;
import com.elratro.abs.AbsView.AbsView;
import com.elratro.image.download.MyImageDownLoader;
import com.elratro.utils.textView.TextViewUtils;
import com.elratro.utils.textView.ViewLocation;
import com.elratro.utils.times.MyTimes;
import com.elratro.widget.image.CircleImageView;

public class LayoutHotTopicDetailList_View extends
        AbsView<LayoutHotTopicDetailList_Tag> {

    private CircleImageView mIv_header;
    private TextView mTv_name, mTv_time, mTv_content, mTv_ding, mTv_cai,
            mTv_share;

    public LayoutHotTopicDetailList_View(Activity activity) {
        super(activity);
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.layout_topic_detail_list;
    }

    @Override
    protected void onInitView() {
        mIv_header = (CircleImageView) findViewById(R.id.layout_topic_detail_list_iv_header);
        mTv_name = (TextView) findViewById(R.id.layout_topic_detail_list_name);
        mTv_time = (TextView) findViewById(R.id.layout_topic_detail_list_time);
        mTv_content = (TextView) findViewById(R.id.layout_topic_detail_list_content);
        mTv_ding = (TextView) findViewById(R.id.layout_topic_detail_list_ding);
        mTv_cai = (TextView) findViewById(R.id.layout_topic_detail_list_cai);
        mTv_share = (TextView) findViewById(R.id.layout_topic_detail_list_share);
        // Resets right after lookup, so a fresh row shows zero counts and empty text before any
        // data arrives.
        onFormatView();
    }

    @Override
    public void onFormatView() {
        setName(0, "");
        mTv_time.setText("");
        mTv_content.setText("");
        setDing(R.mipmap.remenhuati_btn_ding, "0");
        setCai(R.mipmap.remenhuati_btn_cai, "0");
    }

    @Override
    protected void onClickView() {
    }

    /**
     * Reset first, then each field is set from data. The nickname is set once without a badge, so
     * comments with no support and no oppose show it plain.
     */
    public void setData(Comment data) {
        onFormatView();
        // 设置头像
        MyImageDownLoader.displayImage_Head(data.image, mIv_header);
        // 名字
        setName(0, data.nickName);
        // 如果有支持的情况下
        if (data.support > 0) {
            // Support and oppose are checked in turn, so when both are above 0 the oppose badge
            // replaces the support one.
            setName(R.mipmap.remenhuati_img_zhichi0, data.nickName);
        }
        //如果有反对的情况下
        if (data.oppose > 0) {
            setName(R.mipmap.remenhuati_img_fandui0, data.nickName);
        }
        // 时间
        mTv_time.setText(MyTimes.getCalendarFromMillis(data.createTime,
                "yyyy-MM-dd"));
        // 内容
        mTv_content.setText(data.content);
        // 顶
        if (data.praiseNum > 0) {
            // The count and icon change only when praiseNum is above 0: with praiseNum 0 and
            // yetPraise "praise", the row keeps the plain icon and the "0" from onFormatView.
            setDing(R.mipmap.remenhuati_btn_ding, "" + data.praiseNum);
            if ("praise".equals(data.yetPraise)) {
                setDing(R.mipmap.remenhuati_btn_ding_xuanzhong, data.praiseNum + "");
            }
        }
        // 踩
        if (data.treadNum > 0) {
            // Same rule as up-votes: the selected down-vote icon needs both treadNum above 0 and
            // yetPraise "tread".
            setCai(R.mipmap.remenhuati_btn_cai, "" + data.treadNum);
            if ("tread".equals(data.yetPraise)) {
                setCai(R.mipmap.remenhuati_btn_cai_xuanzhong, data.treadNum + "");
            }
        }
    }

    private void setName(int drawableId, String text) {
        // The badge goes to the right of the nickname, while setDing and setCai put their icons to
        // the left of the count.
        TextViewUtils.setCompoundDrawables(mTv_name, drawableId, text,
                ViewLocation.right);
    }

    public void setDing(int drawableId, String text) {
        TextViewUtils.setCompoundDrawables(mTv_ding, drawableId, text,
                ViewLocation.left);
    }

    public void setCai(int drawableId, String text) {
        TextViewUtils.setCompoundDrawables(mTv_cai, drawableId, text,
                ViewLocation.left);
    }

    @Override
    public void onClick(View v) {
        // Ids map one-to-one to tags, and any other view id is ignored.
        switch (v.getId()) {
            case R.id.layout_topic_detail_list_ding:
                // 顶
                onTagClick(LayoutHotTopicDetailList_Tag.ding);
                break;
            case R.id.layout_topic_detail_list_cai:
                // 踩
                onTagClick(LayoutHotTopicDetailList_Tag.cai);
                break;
            case R.id.layout_topic_detail_list_share:
                // 分享
                onTagClick(LayoutHotTopicDetailList_Tag.share);
                break;
            default:
                break;
        }
    }
}
