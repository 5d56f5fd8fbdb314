/*
 * Asks the user for a phone number in a popup and reports it once it passes a length check. The
 * constructor creates the data object, so setViewData and the send handler never see it null. A
 * number from an earlier send attempt stays in that object and goes back into the field when
 * setViewData runs.
 */
package com.belbero.widget.pop.inputPhone;

import android.app.Activity;
import android.text.TextUtils;

import com.elratro.abs.AbsListener.AbsTagListener;
import com.elratro.abs.AbsPopWindow.AbsPopWindow;

public class InputPhone_PopWimdow extends AbsPopWindow<InputPhone_Data, InputPhone_View, InputPhone_ListennerTag> {

    public InputPhone_PopWimdow(Activity context) {
        super(context);
        popData = new InputPhone_Data();
    }

    @Override
    protected InputPhone_View onInitPopView() {
        popView = new InputPhone_View(getActivity());
        popView.setListener(new AbsTagListener<InputPhone_ListennerTag>() {
            @Override
            public void onClick(InputPhone_ListennerTag tag) {
                if (tag == InputPhone_ListennerTag.bg) {
                    if (getIsBgDismiss()) {
                        dismiss();
                    }
                } else if (tag == InputPhone_ListennerTag.send) {
                    // The text is trimmed before checking, so " 13812345678 " counts as 11
                    // characters and passes, while a 10-character entry brings the second toast.
                    popData.phone = popView.mEdit_phone.getText().toString().trim();
                    if (TextUtils.isEmpty(popData.phone)) {
                        showToast("手机号码不能为空！");
                    } else if (popData.phone.length() != 11) {
                        showToast("请输入正确手机号！");
                    } else {
                        // The caller gets the data with position 0 before the window is dismissed.
                        onTagClick(popData, 0, InputPhone_ListennerTag.send);
                        dismiss();
                    }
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
