/*
 * Shows the phone entry popup: a dimmed backdrop, an edit field and a send control. setViewData
 * fills the field from the data, and onClick turns taps on the backdrop or the send control into
 * tags. The popup window, not this view, checks the number.
 */
package com.belbero.widget.pop.inputPhone;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belbero.R;
import com.belbero.utils.color.Colors;
import com.elratro.abs.AbsView.AbsView;

public class InputPhone_View extends AbsView<InputPhone_ListennerTag> {
    public LinearLayout mLayout_bg;
    /**
     * The popup window reads this field directly when send is tapped.
     */
    public EditText mEdit_phone;
    public TextView mTv_send;

    public InputPhone_View(Activity context) {
        super(context);
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.layout_input_phone_pop;
    }

    @Override
    protected void onInitView() {
        mLayout_bg = (LinearLayout) findViewById(R.id.layout_input_phone_pop_layout_bg);
        // Half-transparent black backdrop, the same as the experts popup.
        mLayout_bg.setBackgroundColor(Colors.T50);
        mEdit_phone = (EditText) findViewById(R.id.layout_input_phone_pop_edit_phone);
        mTv_send = (TextView) findViewById(R.id.layout_input_phone_pop_tv_send);
    }

    @Override
    public void onFormatView() {
    }

    public void setViewData(InputPhone_Data data) {
        // An empty or missing phone keeps whatever the field already holds, so a blank data object
        // does not clear typed text.
        if (data != null && !TextUtils.isEmpty(data.phone)) {
            mEdit_phone.setText(data.phone);
        }
    }

    @Override
    protected void onClickView() {
    }

    @Override
    public void onClick(View v) {
        // Other view ids are ignored.
        switch (v.getId()) {
            case R.id.layout_input_phone_pop_layout_bg:
                onTagClick(InputPhone_ListennerTag.bg);
                break;
            case R.id.layout_input_phone_pop_tv_send:
                onTagClick(InputPhone_ListennerTag.send);
                break;
        }
    }
}
