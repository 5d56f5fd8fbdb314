/*
 * Binds each expert viewpoint entry to one list row. The adapter makes a fresh row view on
 * request, and setViewData fills that row's date and text from one data item. Tapping a row does
 * nothing.
 */
package com.belbero.widget.pop.expertsViewList;

import android.app.Activity;

import com.elratro.abs.AbsAdapter.AbsAdapter;
import com.elratro.utils.times.MyTimes;

public class ExpertsViewList_Adapter extends AbsAdapter<ExpertsViewList_Data.ExpertsViewList_DataItem, ExpertsViewList_ViewItemView> {

    public ExpertsViewList_Adapter(Activity context) {
        super(context);
    }

    @Override
    public ExpertsViewList_ViewItemView getItemView() {
        return new ExpertsViewList_ViewItemView(getActivity());
    }

    @Override
    protected void setViewData(ExpertsViewList_ViewItemView holderView, ExpertsViewList_Data.ExpertsViewList_DataItem itemData, int position) {
        // The item's time goes in as milliseconds, and the "MM/dd" pattern keeps only month and
        // day, so an item from 5 March shows 03/05.
        holderView.mTv_time.setText(MyTimes.getCalendarFromMillis(itemData.time,"MM/dd"));
        holderView.mTv_content.setText(itemData.content);
    }

    @Override
    protected void setOnClick(ExpertsViewList_ViewItemView holderView, ExpertsViewList_Data.ExpertsViewList_DataItem itemData, int position) {

    }
}
