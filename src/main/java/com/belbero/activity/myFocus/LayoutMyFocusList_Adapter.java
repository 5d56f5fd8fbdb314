/*
 * Binds each MyFocusData to a LayoutMyFocusList_View row. The list type given to the constructor
 * is passed, together with the item's relateId, when a row tap opens the item detail screen.
 */
package com.belbero.activity.myFocus;

import android.app.Activity;

import com.belbero.api.apiData.MyFocusData;
import com.belbero.utils.manage.intentManage.IntentManage;
import com.elratro.abs.AbsAdapter.AbsAdapter;
import com.elratro.abs.AbsListener.AbsListenerTag;
import com.elratro.abs.AbsListener.AbsTagListener;

public class LayoutMyFocusList_Adapter extends AbsAdapter<MyFocusData,LayoutMyFocusList_View>
{
	private int type;
	public LayoutMyFocusList_Adapter(Activity activity,int type)
	{
		super(activity);
		this.type=type;
	}

	@Override
	public LayoutMyFocusList_View getItemView()
	{
		return new LayoutMyFocusList_View(getActivity());
	}

	@Override
	protected void setViewData(LayoutMyFocusList_View itemSelfView, MyFocusData itemData, int position)
	{
		itemSelfView.setData(itemData);
	}

	@Override
	protected void setOnClick(LayoutMyFocusList_View itemSelfView, final MyFocusData itemData, int position)
	{
		itemSelfView.setListener(new AbsTagListener<AbsListenerTag>()
		{
			@Override
			public void onClick(AbsListenerTag tag)
			{
				// Only the Default tag opens details; the row view raises it for a tap on its
				// background, its name or its count.
				if (tag == AbsListenerTag.Default)
				{
					IntentManage.getInstance().ItemDetailActivity(type,itemData.relateId);
				}
			}
		});
	}
}
