/*
 * One row of the experts viewpoint list, showing a date and a text. The adapter sets both fields
 * directly, while setViewData here fills only the text.
 */
package com.belbero.widget.pop.expertsViewList;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.belbero.R;
import com.elratro.abs.AbsView.AbsView;

public class ExpertsViewList_ViewItemView extends AbsView<ExpertsViewList_ListennerTag> {

    public ExpertsViewList_ViewItemView(Activity context) {
        super(context);
    }

    public TextView mTv_time;
    public TextView mTv_content;

    @Override
    protected int getConvertViewId() {
        return R.layout.layout_experts_viewlist;
    }

    @Override
    protected void onInitView() {
        mTv_time = (TextView) findViewById(R.id.layout_experts_viewlist_tv_time);
        mTv_content = (TextView) findViewById(R.id.layout_experts_viewlist_tv_content);
        // Clears both texts right after lookup, so a new row starts blank until the adapter fills
        // it.
        onFormatView();
    }

    public void setViewData(ExpertsViewList_Data.ExpertsViewList_DataItem data) {
        // Null data leaves the row unchanged.
        if (data != null) {
            mTv_content.setText(data.content);
        }
    }

    @Override
    public void onFormatView() {
        mTv_time.setText("");
        mTv_content.setText("");
    }

    @Override
    protected void onClickView() {

    }

    @Override
    public void onClick(View v) {

    }
}
