/*
 * Popup that shows an available app update, holding the UpdateClient response as its data and
 * passing it to the view for display. A background tap closes it only when background dismissal is
 * enabled. The close and cancel controls both arrive as cancle and just close it. Update reports
 * popData with position 0 through onTagClick before closing.
 */
package com.belbero.widget.pop.updateApp;

import android.app.Activity;

import com.belbero.api.apiData.UpdateClient;
import com.elratro.abs.AbsListener.AbsTagListener;
import com.elratro.abs.AbsPopWindow.AbsPopWindow;

public class UpDateApp_PopWimdow extends AbsPopWindow<UpdateClient, UpDateApp_View, UpDateApp_ListennerTag> {

    public UpDateApp_PopWimdow(Activity context) {
        super(context);
        popData = new UpdateClient();
    }

    @Override
    protected UpDateApp_View onInitPopView() {
        popView = new UpDateApp_View(getActivity());
        popView.setListener(new AbsTagListener<UpDateApp_ListennerTag>() {
            @Override
            public void onClick(UpDateApp_ListennerTag tag) {
                if (tag == UpDateApp_ListennerTag.bg) { // 点击背景
                    if (getIsBgDismiss())
                        dismiss();
                } else if (tag == UpDateApp_ListennerTag.cancle) { // 点击关闭
                    dismiss();
                } else if (tag == UpDateApp_ListennerTag.update) { // 点击更新
                    onTagClick(popData, 0, UpDateApp_ListennerTag.update);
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
