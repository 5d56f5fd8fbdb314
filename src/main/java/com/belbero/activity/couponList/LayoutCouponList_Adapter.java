/*
 * Fills each coupon row with the topic-detail footer view, so a coupon looks the same as on a
 * topic page, but hides that view's claim button and attaches no click handling of its own.
 */
package com.belbero.activity.couponList;

import android.app.Activity;
import android.view.View;

import com.belbero.R;
import com.belbero.activity.hotTopicDetail.topicDetailFooter.LayoutHotTopicDetailFooter_View;
import com.belbero.api.apiData.CouponData;
import com.elratro.abs.AbsAdapter.AbsAdapter;

/**
 * Des:我的体验券adapter，每行复用话题详情底部的体验券view
 */
public class LayoutCouponList_Adapter extends AbsAdapter<CouponData, LayoutHotTopicDetailFooter_View> {

    public LayoutCouponList_Adapter(Activity activity) {
        super(activity);
    }

    @Override
    public LayoutHotTopicDetailFooter_View getItemView() {
        return new LayoutHotTopicDetailFooter_View(getActivity());
    }

    @Override
    protected void setViewData(LayoutHotTopicDetailFooter_View itemView, CouponData itemData, int position) {
        itemView.setData(itemData);
        itemView.getConvertView().findViewById(R.id.layout_topic_detail_footer_ib_click).setVisibility(View.GONE);// 已领取：不再显示领取
    }

    /**
     * Left empty: rows get no click behaviour from this adapter.
     */
    @Override
    protected void setOnClick(LayoutHotTopicDetailFooter_View itemView, CouponData itemData, int position) {

    }
}
