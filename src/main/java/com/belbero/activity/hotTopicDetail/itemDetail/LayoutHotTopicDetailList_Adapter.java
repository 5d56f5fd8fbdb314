/*
 * Binds a list of Comment items to LayoutHotTopicDetailList_View rows and turns row taps into tag
 * callbacks for the list's owner. A row's up-vote and down-vote taps are passed on only when the
 * comment has no vote recorded in yetPraise. Share taps always pass on.
 */
package com.belbero.activity.hotTopicDetail.itemDetail;

import android.app.Activity;

import com.belbero.api.apiData.Comment;
import com.elratro.abs.AbsAdapter.AbsAdapter;
import com.elratro.abs.AbsListener.AbsListenerTag;
import com.elratro.abs.AbsListener.AbsTagListener;

public class LayoutHotTopicDetailList_Adapter extends
        AbsAdapter<Comment, LayoutHotTopicDetailList_View> {


    public LayoutHotTopicDetailList_Adapter(Activity activity) {
        super(activity);
    }

    @Override
    public LayoutHotTopicDetailList_View getItemView() {
        // A new row view is created per call, and setViewData then fills it.
        return new LayoutHotTopicDetailList_View(getActivity());
    }

    @Override
    protected void setViewData(LayoutHotTopicDetailList_View itemView,
                               Comment itemData, int position) {
        itemView.setData(itemData);
    }

    @Override
    protected void setOnClick(final LayoutHotTopicDetailList_View itemView,
                              final Comment itemData, final int position) {
        // itemData and position are captured per row, so a tap reports the comment that was bound
        // when the listener was set.
        itemView.setListener(new AbsTagListener<LayoutHotTopicDetailList_Tag>() {
            @Override
            public void onClick(
                    LayoutHotTopicDetailList_Tag layoutTopicDetailList_tag) {
                // Either vote tag is blocked by either recorded vote: with yetPraise "tread",
                // tapping up-vote shows the already-trodden toast and nothing is forwarded.
                if (layoutTopicDetailList_tag == LayoutHotTopicDetailList_Tag.ding) {
                    if ("praise".equals(itemData.yetPraise)) {
                        showToast("您已经赞过了");
                    } else if ("tread".equals(itemData.yetPraise)) {
                        showToast("您已经踩过了");
                    } else {
                        // Up-vote maps to One, down-vote to Two and share to Three.
                        onTagClick(itemData, position, AbsListenerTag.One);
                    }
                } else if (layoutTopicDetailList_tag == LayoutHotTopicDetailList_Tag.cai) {
                    if ("praise".equals(itemData.yetPraise)) {
                        showToast("您已经赞过了");
                    } else if ("tread".equals(itemData.yetPraise)) {
                        showToast("您已经踩过了");
                    } else {
                        onTagClick(itemData, position, AbsListenerTag.Two);
                    }
                } else if (layoutTopicDetailList_tag == LayoutHotTopicDetailList_Tag.share) {
                    onTagClick(itemData, position, AbsListenerTag.Three);
                }
            }
        });
    }
}
