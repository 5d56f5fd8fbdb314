/*
 * Lays out the experts popup and fills it. onInitView looks up the widgets and attaches an adapter
 * to the list. It must run before setViewData, because setViewData writes into those widgets and
 * that adapter. onClick turns taps on the backdrop or the close control into tags for the popup
 * window.
 */
package com.belbero.widget.pop.expertsViewList;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belbero.R;
import com.belbero.utils.color.Colors;
import com.elratro.abs.AbsView.AbsView;
import com.elratro.image.download.MyImageDownLoader;
import com.elratro.widget.image.CircleImageView;

public class ExpertsViewList_View extends AbsView<ExpertsViewList_ListennerTag> {
    public LinearLayout mLayout_bg;
    public CircleImageView mIv_personalHeader;//专家头像
    public TextView mTv_close;//关闭
    public TextView mTv_name;//姓名
    public TextView mTv_info;//专家信息
    public ListView mListView;//专家最新观点

    /**
     * Created once in onInitView and kept, so every setViewData call feeds the same adapter.
     */
    private ExpertsViewList_Adapter expertsViewListAdapter;

    public ExpertsViewList_View(Activity context) {
        super(context);
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.layout_experts_viewlist_pop;
    }

    @Override
    protected void onInitView() {
        mLayout_bg = (LinearLayout) findViewById(R.id.layout_experts_viewlist_pop_layout_bg);
        // Half-transparent black, dimming what lies behind.
        mLayout_bg.setBackgroundColor(Colors.T50);

        mIv_personalHeader = (CircleImageView) findViewById(R.id.layout_experts_viewlist_pop_iv_personal_image);
        mTv_close = (TextView) findViewById(R.id.layout_experts_viewlist_pop_tv_close);
        mTv_name = (TextView) findViewById(R.id.layout_experts_viewlist_pop_tv_name);
        mTv_info = (TextView) findViewById(R.id.layout_experts_viewlist_pop_tv_info);
        mListView = (ListView) findViewById(R.id.layout_experts_viewlist_pop_listview);

        // The list gets its adapter before any data arrives, and rows appear once setViewData
        // hands the items over.
        expertsViewListAdapter = new ExpertsViewList_Adapter(getActivity());
        mListView.setAdapter(expertsViewListAdapter);
    }

    @Override
    public void onFormatView() {
    }

    public void setViewData(ExpertsViewList_Data data) {
        // A null data object leaves every widget as it was.
        if (data != null) {
            mTv_name.setText(data.name);
            mTv_info.setText(data.info);
            // The header string goes to the image loader, which draws into the round image view.
            MyImageDownLoader.displayImage_Head(data.header, mIv_personalHeader);
            expertsViewListAdapter.addList(data.list);
        }
    }

    @Override
    protected void onClickView() {
    }

    @Override
    public void onClick(View v) {
        // Only the backdrop and close ids map to tags, and other views fall through with no
        // effect.
        switch (v.getId()) {
            case R.id.layout_experts_viewlist_pop_layout_bg:
                onTagClick(ExpertsViewList_ListennerTag.bg);
                break;
            case R.id.layout_experts_viewlist_pop_tv_close:
                onTagClick(ExpertsViewList_ListennerTag.close);
                break;
        }
    }
}
