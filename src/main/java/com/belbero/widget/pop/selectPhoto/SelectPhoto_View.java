/*
 * Content view of the photo-source popup: it inflates its layout, finds the dimmed background and
 * the two option labels, fills the labels from SelectPhoto_Data, and maps clicks on the background
 * and the two options to the bg, add and select tags.
 */
package com.belbero.widget.pop.selectPhoto;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belbero.R;
import com.belbero.utils.color.Colors;
import com.elratro.abs.AbsView.AbsView;

/**
 * The type argument ties this view's tags to SelectPhoto_ListennerTag.
 */
public class SelectPhoto_View extends AbsView<SelectPhoto_ListennerTag> {

    public LinearLayout mLayout_bg;

    public TextView mTv_add, mTv_select;

    /**
     * 构造方法
     *
     * @param activity
     */
    public SelectPhoto_View(Activity activity) {
        super(activity);
    }

    /**
     * 获取视图ID
     *
     * @return
     */
    @Override
    protected int getConvertViewId() {
        return R.layout.layout_select_photo;
    }

    /**
     * 初始化View
     */
    @Override
    protected void onInitView() {
        mLayout_bg = (LinearLayout) findViewById(R.id.layout_select_photo_layout_bg);
        // Half-transparent black, so whatever lies behind the window shows through darkened.
        mLayout_bg.setBackgroundColor(Colors.T50);

        mTv_add = (TextView) findViewById(R.id.layout_select_photo_tv_add);
        mTv_select = (TextView) findViewById(R.id.layout_select_photo_tv_select);
    }

    /**
     * 设置View数据
     */
    public void setViewData(SelectPhoto_Data data) {
        // Null data leaves the layout's own text in place, and so does an empty label; e.g. with
        // add set to "" only the album label is rewritten.
        if (data != null) {

            if (!TextUtils.isEmpty(data.add)) {
                mTv_add.setText(data.add);
            }

            if (!TextUtils.isEmpty(data.select)) {
                mTv_select.setText(data.select);
            }
        }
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


    }

    /**
     * 点击事件回调
     *
     * @param v 被点击的View
     */
    @Override
    public void onClick(View v) {
        // Each known id maps to one tag; a click from any other view falls through the switch and
        // reports nothing.
        switch (v.getId()) {
            case R.id.layout_select_photo_layout_bg:
                onTagClick(SelectPhoto_ListennerTag.bg);
                break;
            case R.id.layout_select_photo_tv_add:
                onTagClick(SelectPhoto_ListennerTag.add);
                break;
            case R.id.layout_select_photo_tv_select:
                onTagClick(SelectPhoto_ListennerTag.select);
                break;
        }
    }


    private int sex = 0;

    public int getSex() {
        return sex;
    }
}
