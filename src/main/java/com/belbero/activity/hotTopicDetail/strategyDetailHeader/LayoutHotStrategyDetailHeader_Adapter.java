/*
 * List adapter that renders each HotTopic_Content item with a LayoutHotStrategyDetailHeader_View.
 * getItemView builds a new view for an item, and setViewData hands the item to that view's
 * setData, which resets the view and shows one kind of content. Clicks are not handled.
 */
package com.belbero.activity.hotTopicDetail.strategyDetailHeader;

import android.app.Activity;

import com.belbero.api.apiData.HotTopic_Content;
import com.elratro.abs.AbsAdapter.AbsAdapter;

public class LayoutHotStrategyDetailHeader_Adapter extends AbsAdapter<HotTopic_Content, LayoutHotStrategyDetailHeader_View>{

	public LayoutHotStrategyDetailHeader_Adapter(Activity activity) {
		super(activity);
	}

	@Override
	public LayoutHotStrategyDetailHeader_View getItemView() {
		return new LayoutHotStrategyDetailHeader_View(getActivity());
	}

	@Override
	protected void setViewData(LayoutHotStrategyDetailHeader_View itemView, HotTopic_Content itemData, int position) {
		itemView.setData(itemData);
	}

	@Override
	protected void setOnClick(LayoutHotStrategyDetailHeader_View itemView, HotTopic_Content itemData, int position) {
		
	}
	
}
