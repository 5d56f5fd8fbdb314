/*
 * Shows an expert's profile and viewpoints in a popup. onInitPopView builds the view and turns its
 * tag clicks into dismissals, and setViewData passes the popup's data on to the view.
 */
package com.belbero.widget.pop.expertsViewList;

import android.app.Activity;

import com.elratro.abs.AbsListener.AbsTagListener;
import com.elratro.abs.AbsPopWindow.AbsPopWindow;

public class ExpertsViewList_PopWimdow extends AbsPopWindow<ExpertsViewList_Data, ExpertsViewList_View, ExpertsViewList_ListennerTag> {

    public ExpertsViewList_PopWimdow(Activity context) {
        super(context);
    }

    @Override
    protected ExpertsViewList_View onInitPopView() {
        popView = new ExpertsViewList_View(getActivity());
        popView.setListener(new AbsTagListener<ExpertsViewList_ListennerTag>() {
            @Override
            public void onClick(ExpertsViewList_ListennerTag tag) {
                if (tag == ExpertsViewList_ListennerTag.bg) {
                    // A backdrop tap closes the popup only when background dismissal is enabled,
                    // while the close tag closes it every time.
                    if (getIsBgDismiss()) {
                        dismiss();
                    }
                } else if (tag == ExpertsViewList_ListennerTag.close) {
                    dismiss();
                }
            }
        });
        return popView;
    }

    @Override
    protected void setViewData() {
        popView.setViewData(popData);
    }

}
