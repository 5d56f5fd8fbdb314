/*
 * Wraps the grade picker view in a popup window and turns its tag clicks into popup behaviour. The
 * view reports Bg, Cancel or Finish. A background tap closes the popup only when background
 * dismissal is enabled, and cancel always closes it. Finish passes the view's current selection on
 * through onTagClick before closing.
 */
package com.belbero.widget.pop.selectGrade;

import android.app.Activity;

import com.elratro.abs.AbsListener.AbsTagListener;
import com.elratro.abs.AbsPopWindow.AbsPopWindow;
import com.elratro.widget.popwindows.gunLunLianDong.selectGrade.SelectGradeData;

public class SelectGradePopwindow extends AbsPopWindow<SelectGradeData, SelectGradeView, SelectGradeListenerTag> {


    public SelectGradePopwindow(Activity context) {
        super(context);
    }

    @Override
    protected SelectGradeView onInitPopView() {
        popView = new SelectGradeView(getActivity());
        popView.setListener(new AbsTagListener<SelectGradeListenerTag>() {
            @Override
            public void onClick(SelectGradeListenerTag tag) {
                if (tag == SelectGradeListenerTag.Bg) { // 点击背景
                    if (getIsBgDismiss())
                        dismiss();
                } else if (tag == SelectGradeListenerTag.Cancel) { // 点击取消
                    dismiss();
                } else if (tag == SelectGradeListenerTag.Finish) { // 点击完成
                    // Reports the view's data, not popData, with position -1, and does so before
                    // dismiss().
                    onTagClick(popView.data, -1, SelectGradeListenerTag.Finish);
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
