/*
 * Popup that offers taking a photo or picking from the album, built on the shared popup base. It
 * starts with default SelectPhoto_Data labels and hands that data to the view for display. It then
 * turns the view's tags into behaviour: a background tap closes the popup only when background
 * dismissal is enabled. Either choice closes the popup first and then reports popData with
 * position 0 and the chosen tag.
 */
package com.belbero.widget.pop.selectPhoto;

import android.app.Activity;

import com.elratro.abs.AbsListener.AbsTagListener;
import com.elratro.abs.AbsPopWindow.AbsPopWindow;

public class SelectPhoto_PopWimdow extends AbsPopWindow<SelectPhoto_Data, SelectPhoto_View, SelectPhoto_ListennerTag> {

    public SelectPhoto_PopWimdow(Activity context) {
        super(context);
        popData = new SelectPhoto_Data();
    }

    @Override
    protected SelectPhoto_View onInitPopView() {
        popView = new SelectPhoto_View(getActivity());
        popView.setListener(new AbsTagListener<SelectPhoto_ListennerTag>() {
            @Override
            public void onClick(SelectPhoto_ListennerTag tag) {
                if (tag == SelectPhoto_ListennerTag.bg) { // 点击背景
                    if (getIsBgDismiss())
                        dismiss();
                } else if (tag == SelectPhoto_ListennerTag.add) { // 点击拍照
                    dismiss();
                    onTagClick(popData, 0, SelectPhoto_ListennerTag.add);
                } else if (tag == SelectPhoto_ListennerTag.select) { // 点击相册
                    dismiss();
                    onTagClick(popData, 0, SelectPhoto_ListennerTag.select);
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
