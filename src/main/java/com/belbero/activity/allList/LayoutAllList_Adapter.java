/*
 * Binds each HotTopicData to a LayoutAllList_View and turns its clicks into navigation through
 * IntentManage. The view reports which part was clicked as a LayoutAllList_Tag. The adapter picks
 * the target screen from that tag and the item's LoadRaidersType.
 */
package com.belbero.activity.allList;

import android.app.Activity;

import com.belbero.api.apiData.HotTopicData;
import com.belbero.app.AppParams;
import com.belbero.utils.manage.intentManage.IntentManage;
import com.elratro.abs.AbsAdapter.AbsAdapter;
import com.elratro.abs.AbsListener.AbsTagListener;
import com.elratro.log.LogUtils;

public class LayoutAllList_Adapter extends AbsAdapter<HotTopicData, LayoutAllList_View> {

    public LayoutAllList_Adapter(Activity activity) {
        super(activity);
    }

    @Override
    public LayoutAllList_View getItemView() {
        return new LayoutAllList_View(getActivity());
    }

    @Override
    protected void setViewData(LayoutAllList_View itemView, HotTopicData itemData, int position) {
        itemView.setData(itemData);
    }

    @Override
    protected void setOnClick(LayoutAllList_View itemView, final HotTopicData itemData, int position) {
        itemView.setListener(new AbsTagListener<LayoutAllList_Tag>() {
            @Override
            public void onClick(LayoutAllList_Tag myAbsTag) {
                // The move tag opens the full list for the item's type, whatever that type is.
                if (myAbsTag == LayoutAllList_Tag.move) {

                    IntentManage.getInstance().ItemListActivity(itemData.LoadRaidersType);

                } else {
                    // Topic and strategy items open the detail screen by id, report items open the
                    // report screen by topicId instead, and any other type does nothing.
                    switch (itemData.LoadRaidersType) {
                        case AppParams.Topice://话题
                        case AppParams.Strategy://攻略
                            IntentManage.getInstance().ItemDetailActivity(itemData.LoadRaidersType, itemData.id);
                            LogUtils.d("all_Tag_relateType:itemData.LoadRaidersType:"+itemData.LoadRaidersType+",itemData.id:"+itemData.id);
                            break;
                        case AppParams.Report://报告
                            IntentManage.getInstance().ReportDetailActivity(itemData.topicId);
                            break;
                    }
                }
            }
        });
    }

}
