/*
 * Grade picker content for the popup: it inflates its layout, keeps the picker's latest selection
 * in a SelectGradeData, and maps taps on the background, cancel and finish controls to tags. The
 * picker's select callback keeps data current. On finish, a still-empty first value makes the view
 * swap in the picker's default data before the Finish tag goes out, so the owning popup reads
 * those defaults when nothing was chosen.
 */
package com.belbero.widget.pop.selectGrade;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belbero.R;
import com.elratro.abs.AbsView.AbsView;
import com.elratro.widget.popwindows.gunLunLianDong.OnSelectListener;
import com.elratro.widget.popwindows.gunLunLianDong.selectGrade.GradePicker;
import com.elratro.widget.popwindows.gunLunLianDong.selectGrade.SelectGradeData;

public class SelectGradeView extends AbsView {

    public SelectGradeView(Activity activity) {
        super(activity);
    }

    /**
     * 获取视图ID
     *
     * @return
     */
    @Override
    protected int getConvertViewId() {
        return R.layout.popwindow_select_grade;
    }

    public LinearLayout mLayout_bg;

    public TextView mTv_Cancel, mTv_Finish;

    public GradePicker mPicker;

    /**
     * Public because the popup reads it on Finish; it is replaced wholesale by the picker default
     * when the first value is empty.
     */
    public SelectGradeData data;

    /**
     * 初始化View
     */
    @Override
    protected void onInitView() {
        data = new SelectGradeData();

        mLayout_bg = (LinearLayout) getConvertView().findViewById(R.id.popwindow_select_grade_layout_bg);
        // Transparent here, whereas the photo and update popups dim the screen behind them.
        mLayout_bg.setBackgroundColor(Color.TRANSPARENT);

        mTv_Cancel = (TextView) getConvertView().findViewById(R.id.popwindow_select_grade_tv_cancel);

        mTv_Finish = (TextView) getConvertView().findViewById(R.id.popwindow_select_grade_tv_finish);

        mPicker = (GradePicker) getConvertView().findViewById(R.id.popwindow_select_grade_picker);

        // Only the first two of the three picker values are kept; the third argument is ignored.
        mPicker.setGetSelectListener(new OnSelectListener() {
            @Override
            public void onSelectListener(String one, String two, String three) {
                data.one = one;
                data.two = two;
            }
        });
    }

    /**
     * 设置View数据
     */
    public void setViewData(SelectGradeData data) {

    }

    /**
     * 格式化VIew
     */
    @Override
    public void onFormatView() {

    }

    /**
     * 为视图设置点击事件
     */
    @Override
    protected void onClickView() {
        mLayout_bg.setOnClickListener(this);
        mTv_Cancel.setOnClickListener(this);
        mTv_Finish.setOnClickListener(this);
    }

    /**
     * 点击事件回调
     *
     * @param v 被点击的View
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.popwindow_select_grade_layout_bg:
                onTagClick(SelectGradeListenerTag.Bg);
                break;
            case R.id.popwindow_select_grade_tv_cancel:
                onTagClick(SelectGradeListenerTag.Cancel);
                break;
            case R.id.popwindow_select_grade_tv_finish:
                // If the first value is still empty, as when the select callback has not filled
                // it, the whole data object is replaced by the picker's default before Finish is
                // reported, so the popup reads the new object.
                if (TextUtils.isEmpty(data.one)) {
                    data = mPicker.getDefaultData();
                }
                onTagClick(SelectGradeListenerTag.Finish);
                break;
        }
    }


}
