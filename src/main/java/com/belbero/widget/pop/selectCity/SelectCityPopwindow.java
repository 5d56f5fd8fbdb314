/*
 * Wraps the city picker view in a popup and reports the chosen province, city and county. A title
 * tap closes it without reporting. A backdrop tap closes it only when background dismissal is on.
 * Save passes the view's current selection on before closing.
 */
package com.belbero.widget.pop.selectCity;

import android.app.Activity;

import com.elratro.abs.AbsListener.AbsTagListener;
import com.elratro.abs.AbsPopWindow.AbsPopWindow;
import com.elratro.widget.popwindows.gunLunLianDong.selectCity.SelectCityData;

public class SelectCityPopwindow extends AbsPopWindow<SelectCityData, SelectCityView, SelectCityListenerTag> {

    public SelectCityPopwindow(Activity context) {
        super(context);
    }

    @Override
    protected SelectCityView onInitPopView() {
        popView = new SelectCityView(getActivity());
        popView.setListener(new AbsTagListener<SelectCityListenerTag>() {
            @Override
            public void onClick(SelectCityListenerTag tag) {
                if (tag == SelectCityListenerTag.Bg) {
                    if (getIsBgDismiss()) {
                        dismiss();
                    }
                } else if (tag == SelectCityListenerTag.Title) {
                    dismiss();
                } else if (tag == SelectCityListenerTag.Save) {
                    // Reports the view's own data object with position -1, not the popup's
                    // popData.
                    onTagClick(popView.data, -1, SelectCityListenerTag.Save);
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
