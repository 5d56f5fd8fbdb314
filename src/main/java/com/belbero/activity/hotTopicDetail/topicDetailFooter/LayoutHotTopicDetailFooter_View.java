/*
 * Fills a coupon footer from CouponData. setData first clears every field through onFormatView,
 * then either hides the whole footer for null or writes orgName, title, useAge, the validity range
 * and useScope. The price display has three outcomes, driven by disprice and price. The click
 * target raises the Default tag to the listener, and onInitView calls onFormatView so the view
 * starts blank.
 */
package com.belbero.activity.hotTopicDetail.topicDetailFooter;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belbero.R;
import com.belbero.api.apiData.CouponData;
import com.elratro.abs.AbsListener.AbsListenerTag;
import com.elratro.abs.AbsView.AbsView;
import com.elratro.utils.textView.StringUtils;
import com.elratro.utils.textView.TextViewUtils;
import com.elratro.utils.times.MyTimes;

public class LayoutHotTopicDetailFooter_View extends AbsView<AbsListenerTag> {

	private RelativeLayout Layout_footer;
	private TextView Tv_OrgName;
	private TextView Tv_Title;
	private TextView Tv_UseAge;
	private TextView Tv_Time;
	private TextView Tv_Location;
	private TextView Tv_Yuan;
	private TextView Tv_Price;
	private TextView Tv_DisPrice;


	public LayoutHotTopicDetailFooter_View(Activity activity) {
		super(activity);
	}

	@Override
	protected int getConvertViewId() {
		return R.layout.layout_topic_detail_footer;
	}

	@Override
	protected void onInitView() {
		Layout_footer = (RelativeLayout) findViewById(R.id.layout_topic_detail_footer_layout);
		Tv_OrgName = (TextView) findViewById(R.id.layout_topic_detail_footer_tv_title);
		Tv_Title = (TextView) findViewById(R.id.layout_topic_detail_footer_tv_name);
		Tv_UseAge = (TextView) findViewById(R.id.layout_topic_detail_footer_tv_useage);
		Tv_Time = (TextView) findViewById(R.id.layout_topic_detail_footer_tv_time);
		Tv_Location = (TextView) findViewById(R.id.layout_topic_detail_footer_tv_location);
		Tv_Yuan = (TextView) findViewById(R.id.layout_topic_detail_footer_tv_price_yuan);
		Tv_Price = (TextView) findViewById(R.id.layout_topic_detail_footer_tv_price);
		Tv_DisPrice = (TextView) findViewById(R.id.layout_topic_detail_footer_tv_disprice);
		findViewById(R.id.layout_topic_detail_footer_ib_click);
		onFormatView();
	}

	@Override
	public void onFormatView() {
		getConvertView().setVisibility(View.VISIBLE);
		Layout_footer.setVisibility(View.VISIBLE);
		Tv_OrgName.setText("");
		Tv_Title.setText("");
		Tv_UseAge.setText("");
		Tv_Time.setText("");
		Tv_Location.setText("");
		Tv_Yuan.setVisibility(View.GONE);
		Tv_Price.setText("");
		Tv_DisPrice.setText("");
		// Re-applied on every reset so Tv_DisPrice keeps the styling from TextViewUtils after each
		// clear.
		TextViewUtils.setZhongHuaXianQingXi(Tv_DisPrice);
	}
	
	public void setData(CouponData data) {
		onFormatView();
		if (data == null) {
			// Null hides both the root and the inner layout; the next non-null setData makes them
			// visible again through onFormatView.
			getConvertView().setVisibility(View.GONE);
			Layout_footer.setVisibility(View.GONE);
		}else{
			Tv_OrgName.setText(data.orgName);
			Tv_Title.setText(data.title);
			Tv_UseAge.setText("适合" + data.useAge);
			// startTime and endTime are passed to MyTimes as millis and each is formatted
			// yy/MM/dd, then the two are joined by a dash.
			String time = MyTimes.getCalendarFromMillis(data.startTime, "yy/MM/dd") + "-" + MyTimes.getCalendarFromMillis(data.endTime, "yy/MM/dd");
			Tv_Time.setText("有效期：" + time);
			Tv_Location.setText("适用校区：" + data.useScope);
			// Defaults to the free label, with no currency mark and no second price.
			Tv_Yuan.setVisibility(View.GONE);
			Tv_Price.setText("免费");
			Tv_DisPrice.setText("");
			// With disprice 80 and price 120, the currency mark shows, Tv_Price reads 80 and
			// Tv_DisPrice reads the RMB symbol plus 120. With disprice 80 and price 0, only 80
			// shows. With disprice 0, the free label stays whatever price is.
			if (data.disprice > 0) {
				Tv_Yuan.setVisibility(View.VISIBLE);
				Tv_Price.setText(data.disprice + "");
				if (data.price > 0) {
					Tv_DisPrice.setText(StringUtils.getRMB() + data.price);
				}
			}
		}
	}


	@Override
	protected void onClickView() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Only this click target raises a tag; the listener decides what follows.
		case R.id.layout_topic_detail_footer_ib_click:
			onTagClick(AbsListenerTag.Default);
			break;
		}
	}
}
