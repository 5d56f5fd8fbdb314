/*
 * Binds HotTopicData entries to LayoutItemList_View rows and routes row clicks to detail screens.
 * Rows come from getItemView; setViewData fills a row with its entry, and setOnClick attaches that
 * row's click handler.
 */
package com.belbero.activity.itemList;

import android.app.Activity;

import com.belbero.api.apiData.HotTopicData;
import com.belbero.app.AppParams;
import com.belbero.utils.manage.intentManage.IntentManage;
import com.elratro.abs.AbsAdapter.AbsAdapter;
import com.elratro.abs.AbsListener.AbsListenerTag;
import com.elratro.abs.AbsListener.AbsTagListener;
import com.elratro.log.LogUtils;

/**
 * Des:话题&&攻略adapter
 */
public class LayoutItemList_Adapter extends AbsAdapter<HotTopicData, LayoutItemList_View> {

    public LayoutItemList_Adapter(Activity context) {
        super(context);
    }

    @Override
    public LayoutItemList_View getItemView() {
        return new LayoutItemList_View(getActivity());
    }

    @Override
    protected void setViewData(LayoutItemList_View itemView, HotTopicData itemData, int position) {
        itemView.setData(itemData);
    }

    @Override
    protected void setOnClick(LayoutItemList_View itemView, final HotTopicData itemData, int position) {
        // A new listener is set on every bind and captures that bind's item, so a click always
        // uses the item the row was last bound to.
        itemView.setListener(new AbsTagListener<AbsListenerTag>() {
            @Override
            public void onClick(AbsListenerTag tag) {
                // Strategy and topic items open the item detail screen with their type and id,
                // report items open the report screen with topicId, and any other type does
                // nothing.
                switch (itemData.LoadRaidersType) {
                    case AppParams.Strategy:
                    case AppParams.Topice:
                        IntentManage.getInstance().ItemDetailActivity(itemData.LoadRaidersType, itemData.id);
                        LogUtils.d("Item_Tag_relateType:" + "itemData.LoadRaidersType:" + itemData.LoadRaidersType + ",itemData.id:" + itemData.id);
                        break;
                    case AppParams.Report:
                        IntentManage.getInstance().ReportDetailActivity(itemData.topicId);
                        break;
                    default:
                        break;
                }
            }
        });
    }

}
