/*
 * A row view showing a followed item's title and follower count. onFormatView blanks both fields,
 * and setData fills them. A tap on the background, the name or the count is reported as the
 * Default tag to whatever listener the adapter set.
 */
package com.belbero.activity.myFocus;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belbero.R;
import com.belbero.api.apiData.MyFocusData;
import com.elratro.abs.AbsListener.AbsListenerTag;
import com.elratro.abs.AbsView.AbsView;

public class LayoutMyFocusList_View extends AbsView<AbsListenerTag>
{
	private LinearLayout mLayout_bg;
	private TextView mTv_count;
	private TextView mTv_name;
	public LayoutMyFocusList_View(Activity context)
	{
		super(context);
	}

	@Override
	protected int getConvertViewId()
	{
		return R.layout.layout_my_focus_list;
	}

	@Override
	protected void onInitView()
	{
		mLayout_bg=(LinearLayout)findViewById(R.id.layout_my_focus_list_layout_bg);
		mTv_count=(TextView)findViewById(R.id.layout_my_focus_list_count);
		mTv_name=(TextView)findViewById(R.id.layout_my_focus_list_name);
		// Clearing here means a newly built row shows nothing until setData runs.
		onFormatView();
	}

	public void setData(MyFocusData data){
		// The row is cleared before the null check, so a null item leaves it blank instead of
		// showing data from a reused row.
		onFormatView();
		if(data==null)return;
		mTv_name.setText(data.title);
		// The count is shown with the 人关注 suffix, for example a followNum of 25 shows "25人关注".
		mTv_count.setText(data.followNum+"人关注");

	}

	@Override
	public void onFormatView()
	{
		mTv_name.setText("");
		mTv_count.setText("");
	}

	@Override
	protected void onClickView()
	{
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.layout_my_focus_list_layout_bg:
			case R.id.layout_my_focus_list_name:
			case R.id.layout_my_focus_list_count:
				onTagClick(AbsListenerTag.Default);
				break;
			default:
				break;
		}
	}
}
