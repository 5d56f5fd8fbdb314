/*
 * Hosts a province, city and county picker with a title and a save control. onInitView creates an
 * empty selection and keeps it in step with the picker through its select listener. onClickView
 * registers clicks on the backdrop, title and save, and onClick maps them to tags, filling in the
 * picker's default on save when nothing was chosen.
 */
package com.belbero.widget.pop.selectCity;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belbero.R;
import com.elratro.abs.AbsView.AbsView;
import com.elratro.widget.popwindows.gunLunLianDong.OnSelectListener;
import com.elratro.widget.popwindows.gunLunLianDong.selectCity.CityPicker;
import com.elratro.widget.popwindows.gunLunLianDong.selectCity.SelectCityData;

public class SelectCityView extends AbsView {
    public LinearLayout mLayout_bg;

    public TextView mTv_Title;
    public CityPicker mCityPicker;
    public TextView mTv_save;
    /**
     * Replaced, not updated, when save falls back to the default, and the popup window reads this
     * field at save time.
     */
    public SelectCityData data;

    public SelectCityView(Activity context) {
        super(context);
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.popwindow_select_city;
    }

    @Override
    protected void onInitView() {
        data = new SelectCityData();
        mLayout_bg = (LinearLayout) getConvertView().findViewById(R.id.popwindow_select_city_layout_bg);
        // Unlike the other popups, this backdrop stays fully transparent.
        mLayout_bg.setBackgroundColor(Color.TRANSPARENT);
        mTv_Title = (TextView) getConvertView().findViewById(R.id.popwindow_select_city_tv_title);
        mCityPicker = (CityPicker) getConvertView().findViewById(R.id.popwindow_select_city_citypicker);
        mTv_save = (TextView) getConvertView().findViewById(R.id.popwindow_select_city_tv_save);
        // The listener writes through the data field, not a captured copy, so it keeps updating
        // the current object even after a default has replaced it.
        mCityPicker.setGetSelectListener(new OnSelectListener() {
            @Override
            public void onSelectListener(String province, String city, String couny) {
                data.province = province;
                data.city = city;
                data.couny = couny;
            }
        });
    }

    @Override
    public void onFormatView() {
    }

    public void setViewData(SelectCityData data) {

    }

    @Override
    protected void onClickView() {
        mLayout_bg.setOnClickListener(this);
        mTv_Title.setOnClickListener(this);
        mTv_save.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.popwindow_select_city_layout_bg:
                onTagClick(SelectCityListenerTag.Bg);
                break;
            case R.id.popwindow_select_city_tv_title:
                onTagClick(SelectCityListenerTag.Title);
                break;
            case R.id.popwindow_select_city_tv_save:
                // An empty province, as before any picker selection, makes the picker's default
                // selection stand in before the tag is sent.
                if (TextUtils.isEmpty(data.province)) {
                    data = mCityPicker.getDefaultData();
                }
                onTagClick(SelectCityListenerTag.Save);
                break;
        }
    }
}
