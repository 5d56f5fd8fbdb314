/*
 * Row view for the combined list: it finds a header block, a type label, a move link and a name,
 * and setData fills them from one HotTopicData. setData first resets the row, so a header row
 * shows the header block with an icon and label picked by LoadRaidersType, while other rows show
 * only the name. Clicks on the move link or the name are passed on as LayoutAllList_Tag values
 * through onTagClick.
 */
package com.belbero.activity.allList;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belbero.R;
import com.belbero.api.apiData.HotTopicData;
import com.belbero.app.AppParams;
import com.elratro.abs.AbsView.AbsView;

public class LayoutAllList_View extends AbsView<LayoutAllList_Tag> {
    private LinearLayout mLayout_bg;
    private TextView mTv_type;
    private TextView mTv_name;

    private TextView mTv_move;

    public LinearLayout getmLayout_bg() {
        return mLayout_bg;
    }

    public TextView getmTv_name() {
        return mTv_name;
    }

    public TextView getmTv_type() {
        return mTv_type;
    }

    public TextView getmTv_move() {
        return mTv_move;
    }

    public LayoutAllList_View(Activity activity) {
        super(activity);
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.layout_all_list;
    }

    @Override
    protected void onInitView() {
        mLayout_bg = (LinearLayout) findViewById(R.id.layout_all_list_layout_bg);

        mTv_type = (TextView) findViewById(R.id.layout_all_list_type);
        mTv_move = (TextView) findViewById(R.id.layout_all_list_move);
        mTv_name = (TextView) findViewById(R.id.layout_all_list_name);

        // Resetting right after the views are found starts each row with the header hidden and the
        // name empty before any data arrives.
        onFormatView();
    }

    @Override
    public void onFormatView() {
        mLayout_bg.setVisibility(View.GONE);
        mTv_name.setText("");

    }

    public void setData(HotTopicData itemData) {
        // The row is reset first so that a row which showed a header for earlier data does not
        // keep it; a null item leaves the row blank.
        onFormatView();
        if (itemData != null) {
            mLayout_bg.setVisibility(View.GONE);

            if (itemData.LoadIsHeader) {
                mLayout_bg.setVisibility(View.VISIBLE);
                switch (itemData.LoadRaidersType) {
                    case AppParams.Topice:
                        setTitle(R.mipmap.quanbu_icon_huati, "话题");
                        break;
                    case AppParams.Strategy:
                        setTitle(R.mipmap.quanbu_icon_gonglv, "攻略");
                        break;
                    case AppParams.Report:
                        setTitle(R.mipmap.quanbu_icon_baogao, "报告");
                        break;
                }
            }

            mTv_name.setText(itemData.title);
        }
    }

    @Override
    protected void onClickView() {
    }

    public void setTitle(int iconId, String titleText) {
        TextView tv = getmTv_type();
        tv.setText("");
        tv.setCompoundDrawables(null, null, null, null);
        // An empty title leaves the label blank, and an iconId of 0 leaves it without an icon.
        if (!TextUtils.isEmpty(titleText)) {
            tv.setVisibility(View.VISIBLE);
            tv.setText(titleText);
        }
        if (iconId != 0) {
            Drawable drawable = getActivity().getResources().getDrawable(iconId);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size here; without bounds the icon has no size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv.setVisibility(View.VISIBLE);
            tv.setCompoundDrawables(drawable, null, null, null);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the move and name views map to tags; clicks on any other view are ignored.
        switch (v.getId()) {
            case R.id.layout_all_list_move:
                onTagClick(LayoutAllList_Tag.move);
                break;
            case R.id.layout_all_list_name:
                onTagClick(LayoutAllList_Tag.item);
                break;
        }
    }
}
