/*
 * Content view of the update popup: it finds the version, message and button views, shows the
 * version and update text from UpdateClient, and maps clicks to tags. onFormatView blanks both
 * texts and makes cancel visible again. It runs at init and at the start of each setViewData, so a
 * cancel hidden for an earlier forced update does not carry into the next display.
 */
package com.belbero.widget.pop.updateApp;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belbero.R;
import com.belbero.api.apiData.UpdateClient;
import com.belbero.utils.color.Colors;
import com.elratro.abs.AbsView.AbsView;

public class UpDateApp_View extends AbsView<UpDateApp_ListennerTag> {


    public LinearLayout mLayout_bg;

    public TextView mTv_close;

    public TextView mTv_Code, mTv_message, mTv_cancel, mTv_Update;
    public ProgressBar mProgressBar;


    public UpDateApp_View(Activity activity) {
        super(activity);
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.layout_update_app;
    }

    @Override
    protected void onInitView() {
        mLayout_bg = (LinearLayout) findViewById(R.id.layout_update_app_layout_bg);
        // Half-transparent black, dimming the screen behind the dialog.
        mLayout_bg.setBackgroundColor(Colors.T50);

        mTv_close = (TextView) findViewById(R.id.layout_update_app_close);

        mTv_Code = (TextView) findViewById(R.id.layout_update_app_version_code);
        mTv_message = (TextView) findViewById(R.id.layout_update_app_version_message);
        mProgressBar = (ProgressBar) findViewById(R.id.layout_update_app_progressBar);

        mTv_cancel = (TextView) findViewById(R.id.layout_update_app_tv_cancle);
        mTv_Update = (TextView) findViewById(R.id.layout_update_app_tv_update);
        onFormatView();
    }

    public void setViewData(UpdateClient data) {
        onFormatView();
        if (data != null) {
            // With null data both texts stay blank after the reset above.
            mTv_Code.setText(data.androidVersion);
            mTv_message.setText(data.updateContent);

            // Cancel is hidden only for isupdate 2; any other value keeps the visible state
            // onFormatView just set.
            if (data.getIsupdate() == 2) { // 强制更新时不允许取消
                mTv_cancel.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onFormatView() {
        mTv_Code.setText("");

        mTv_message.setText("");
        mTv_cancel.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onClickView() {


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_update_app_layout_bg:
                onTagClick(UpDateApp_ListennerTag.bg);
                break;
            // The close control and the cancel button send the same cancle tag, so the popup
            // treats them alike.
            case R.id.layout_update_app_close:
                onTagClick(UpDateApp_ListennerTag.cancle);
                break;
            case R.id.layout_update_app_tv_cancle:
                onTagClick(UpDateApp_ListennerTag.cancle);
                break;
            case R.id.layout_update_app_tv_update:
                onTagClick(UpDateApp_ListennerTag.update);
                break;
        }
    }
}
