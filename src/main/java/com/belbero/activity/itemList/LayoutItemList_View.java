/*
 * One list row showing an entry's title. onInitView looks up the background layout and the title
 * text, then onFormatView resets them. setData resets them again before writing a new title, so no
 * earlier text lingers.
 */
package com.belbero.activity.itemList;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belbero.R;
import com.belbero.api.apiData.HotTopicData;
import com.elratro.abs.AbsListener.AbsListenerTag;
import com.elratro.abs.AbsView.AbsView;

/**
 * Des:话题&&攻略view
 */
public class LayoutItemList_View extends AbsView<AbsListenerTag> {

    //初始化UI-Start
    private LinearLayout mLayout_bg;
    private TextView mTv_name;
    //初始化UI-end

    public LayoutItemList_View(Activity activity) {
        super(activity);
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.layout_all_list;
    }

    @Override
    protected void onInitView() {
        //初始化UI-Start
        mLayout_bg = (LinearLayout) findViewById(R.id.layout_all_list_layout_bg);
        mTv_name = (TextView) findViewById(R.id.layout_all_list_name);
        //初始化UI-End

        onFormatView();
    }

    @Override
    public void onFormatView() {
        // The background layout is hidden here, and nothing in this class shows it again.
        mLayout_bg.setVisibility(View.GONE);

        //首次展示数据 清空控件
        mTv_name.setText("");
    }

    @Override
    protected void onClickView() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //初始化监听View或添加监听View-Start
            case R.id.layout_all_list_name:
                // Only the title view produces a click, which is reported with the Default tag.
                onTagClick(AbsListenerTag.Default);

                break;
            //初始化监听View或添加监听View-end
            default:
                break;
        }
    }

    public void setData(HotTopicData topicData) {

        onFormatView();
        // A null entry leaves the row blank.
        if (topicData != null) {
            //根据数据展示相对应的UI-start
            mTv_name.setText(topicData.title);
            //根据数据展示相对应的UI-end
        }
    }
}
