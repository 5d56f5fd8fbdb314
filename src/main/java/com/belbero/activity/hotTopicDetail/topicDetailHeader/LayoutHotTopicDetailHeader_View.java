/*
 * Renders the header of a hot-topic or strategy detail page from HotTopicData. setData stores the
 * data, resets every widget through onFormatView, then fills either the topic layout or the
 * strategy layout. The topic layout has support and oppose teacher panels plus a weighted vote
 * bar; the strategy layout is a non-scrolling list fed through
 * LayoutHotStrategyDetailHeader_Adapter. Clicks become LayoutHotTopicDetailHeader_Tag events for
 * the host, except the report link, which opens its screen directly, and votes the user already
 * made, which only show a toast. The host must forward onResume and onPause to start and stop the
 * scrolling opinion texts.
 */
package com.belbero.activity.hotTopicDetail.topicDetailHeader;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belbero.R;
import com.belbero.activity.hotTopicDetail.strategyDetailHeader.LayoutHotStrategyDetailHeader_Adapter;
import com.belbero.api.apiData.HotTopicData;
import com.belbero.utils.manage.intentManage.IntentManage;
import com.elratro.abs.AbsView.AbsView;
import com.elratro.image.download.MyImageDownLoader;
import com.elratro.utils.textView.TextViewUtils;
import com.elratro.utils.textView.ViewLocation;
import com.elratro.widget.image.CircleImageView;
import com.elratro.widget.listView.NoScrollListView;
import com.elratro.widget.textView.AutoScrollTextView;

import java.util.ArrayList;

public class LayoutHotTopicDetailHeader_View extends AbsView<LayoutHotTopicDetailHeader_Tag>{
	
	/**
	 * Non-scrolling list of strategy content items; it is shown only by setStrategyData.
	 */
	private ListView mListView;
	private LayoutHotStrategyDetailHeader_Adapter mAdapter;
	private TextView mTv_topicName;
	/** 关注数**/
	private TextView mTv_focusCount;
	private TextView mTv_report;
	/**关注**/
	private TextView mTv_focusAdd;
	private TextView mTv_focusDel;
	private TextView mTv_switchItem;
	/**
	 * Container for both opinion panels; it is shown when either teacher id is present.
	 */
	private LinearLayout mLayoutHotpic;
	
	private RelativeLayout mLayout_support;
	private CircleImageView mIv_supportHeader;
	private TextView mTv_supportName;
	private TextView mTv_supportInfo;
	private AutoScrollTextView mAuto_supportMsgContent;
	
	private RelativeLayout mLayout_opposite;
	private CircleImageView mIv_oppositeHeader;
	private TextView mTv_oppositeName;
	private TextView mTv_oppositeInfo;
	private AutoScrollTextView mAuto_oppositeMsgContent;

	/**
	 * The bar segments are TextViews whose LinearLayout weight setZhiChi changes; the paired click
	 * views carry the percentage labels and vote icons.
	 */
	private TextView mTv_zhiChiProgressBar;
	private TextView mTv_zhiChiClick;
	private TextView mTv_fanDuiProgressBar;
	private TextView mTv_fanDuiClick;

	/**
	 * Current data, read later by setZhiChi and onClick; it is null until the first setData and
	 * again after setData(null).
	 */
	private HotTopicData data;
	
	public LayoutHotTopicDetailHeader_View(Activity activity) {
		super(activity);
	}

	@Override
	protected int getConvertViewId() {
		return R.layout.layout_hot_header;
	}

	@Override
	protected void onInitView() {
		mTv_topicName = (TextView) findViewById(R.id.layout_hot_header_topic_name);
		mTv_focusCount = (TextView) findViewById(R.id.layout_hot_header_focus_count);
		mTv_report = (TextView) findViewById(R.id.layout_hot_header_report);
		mTv_focusAdd = (TextView) findViewById(R.id.layout_hot_header_focus_add);
		mTv_focusDel = (TextView) findViewById(R.id.layout_hot_header_focus_del);
		mTv_switchItem = (TextView) findViewById(R.id.layout_hot_header_switch);
		
		mLayoutHotpic = (LinearLayout) findViewById(R.id.layout_hot_header_topic_layout);
		mLayout_support = (RelativeLayout) findViewById(R.id.layout_hot_header_experts_layout);
		mIv_supportHeader = (CircleImageView) findViewById(R.id.layout_hot_header_experts_header);
		mTv_supportName = (TextView) findViewById(R.id.layout_hot_header_experts_name);
		mTv_supportInfo = (TextView) findViewById(R.id.layout_hot_header_experts_info);
		mAuto_supportMsgContent = (AutoScrollTextView) findViewById(R.id.layout_hot_header_experts_msg_content);
		
		mLayout_opposite = (RelativeLayout) findViewById(R.id.layout_hot_header_opposite_layout);
		mIv_oppositeHeader = (CircleImageView) findViewById(R.id.layout_hot_header_opposite_header);
		mTv_oppositeName = (TextView) findViewById(R.id.layout_hot_header_opposite_name);
		mTv_oppositeInfo = (TextView) findViewById(R.id.layout_hot_header_opposite_info);
		mAuto_oppositeMsgContent = (AutoScrollTextView) findViewById(R.id.layout_hot_header_opposite_msg_content);
		
		mTv_zhiChiProgressBar = (TextView) findViewById(R.id.layout_hot_header_pro_zhichi);
		mTv_zhiChiClick = (TextView) findViewById(R.id.layout_hot_header_zhichi);
		mTv_fanDuiProgressBar = (TextView) findViewById(R.id.layout_hot_header_pro_fandui);
		mTv_fanDuiClick = (TextView) findViewById(R.id.layout_hot_header_fandui);
		
		// The adapter is attached once here; setStrategyData only replaces its list.
		mListView = (NoScrollListView) findViewById(R.id.layout_hot_header_list_strategy);
		mAdapter = new LayoutHotStrategyDetailHeader_Adapter(getActivity());
		mListView.setAdapter(mAdapter);
		// This runs before any data is set, so setZhiChi(0) draws the unselected vote icons.
		onFormatView();
	}

	@Override
	public void onFormatView() {
		// Every widget goes back to its empty state so that nothing from a previous bind remains;
		// setData relies on this before filling either layout.
		getConvertView().setVisibility(View.VISIBLE);
		mTv_topicName.setText("");
		mTv_focusCount.setText("0人关注");
		mTv_report.setVisibility(View.GONE);
		mTv_focusDel.setVisibility(View.GONE);
		mTv_switchItem.setVisibility(View.VISIBLE);
		
		mLayoutHotpic.setVisibility(View.GONE);
		mLayout_support.setVisibility(View.GONE);
		mTv_supportName.setText("");
		mTv_supportInfo.setText("");
		mAuto_supportMsgContent.setVisibility(View.GONE);
		mAuto_supportMsgContent.setText("");
		mLayout_opposite.setVisibility(View.GONE);
		mTv_oppositeName.setText("");
		mTv_oppositeInfo.setText("");
		mAuto_oppositeMsgContent.setVisibility(View.GONE);
		mAuto_oppositeMsgContent.setText("");
		mListView.setVisibility(View.GONE);
		// Because setData assigns data before calling this, the 0% bar already shows the current
		// praise and tread icons.
		setZhiChi(0);
	}
	
	private void setTopicData(){
		mTv_topicName.setText(data.title);
		mTv_focusCount.setText(data.followNum + "人关注");
		// Follow state comes from an exact string match on data.follow; any other value, including
		// null, shows the follow button.
		setFocus(false);
		if ("follow_ture".equals(data.follow)) {
			setFocus(true);
		}
		// Each side panel is shown independently when its teacher id is non-empty, and either one
		// reveals the shared container. The scrolling text stays hidden unless its content is
		// non-empty.
		if (!TextUtils.isEmpty(data.supportTeacherId)) {
			mLayoutHotpic.setVisibility(View.VISIBLE);
			mLayout_support.setVisibility(View.VISIBLE);
			MyImageDownLoader.displayImage_Head(data.supportImage, mIv_supportHeader);
			mTv_supportName.setText(data.supportTeacherName);
			mTv_supportInfo.setText(data.supportIntr);
			if (!TextUtils.isEmpty(data.supportContent)) {
				mAuto_supportMsgContent.setVisibility(View.VISIBLE);
				mAuto_supportMsgContent.setText(data.supportContent);
			}
		}
		if (!TextUtils.isEmpty(data.opposeTeacherId)) {
			mLayoutHotpic.setVisibility(View.VISIBLE);
			mLayout_opposite.setVisibility(View.VISIBLE);
			MyImageDownLoader.displayImage_Head(data.opposeImage, mIv_oppositeHeader);
			mTv_oppositeName.setText(data.opposeTeacherName);
			mTv_oppositeInfo.setText(data.opposeIntr);
			if (!TextUtils.isEmpty(data.opposeContent)) {
				mAuto_oppositeMsgContent.setVisibility(View.VISIBLE);
				mAuto_oppositeMsgContent.setText(data.opposeContent);
			}
		}
		// supportPercentage is scaled by 100 and truncated, so 0.426 becomes 42. A value above 1
		// or below 0 gives a percent that setZhiChi ignores, which leaves the 0% bar from
		// onFormatView.
		setZhiChi(((int)(data.supportPercentage * 100)));
	}
	
	private void setStrategyData(){
		mTv_topicName.setText(data.title);
		mTv_focusCount.setText(data.followNum + "人关注");
		setFocus(false);
		if ("follow_ture".equals(data.follow)) {
			setFocus(true);
		}
		// Strategy mode shows the list and hands data.content to the adapter; the opinion panels
		// and vote bar keep their reset state.
		mListView.setVisibility(View.VISIBLE);
		mAdapter.setList(data.content);
	}
	
	public void setData(HotTopicData data) {
		// Assigned before onFormatView so that setZhiChi inside it sees the new praise and tread
		// flags.
		this.data = data;
		onFormatView();
		if (data == null) {
			getConvertView().setVisibility(View.GONE);
		}else {
			// A nonzero reportId shows the report link, whose click passes that id on.
			if (data.reportId != 0) {
				mTv_report.setVisibility(View.VISIBLE);
			}
			if (data.LoadIsHiddenSwitch) {
				mTv_switchItem.setVisibility(View.GONE);
			}
			// isTopic picks the first fill. getDataType then selects a fill by code, 1 for
			// strategy and 2 for topic, and any other code adds nothing.
			if (data.isTopic()) {
				setTopicData();
			}else{
				setStrategyData();
			}
			switch (data.getDataType()) {
			case 1:
				setStrategyData();
				break;
			case 2:
				setTopicData();
				break;
			default:
				break;
			}
		
		}
	}
	
	/**
	 * Host lifecycle hooks: both opinion texts scroll only between onResume and onPause.
	 */
	public void onResume(){
		mAuto_supportMsgContent.startAutoScroll();
		mAuto_oppositeMsgContent.startAutoScroll();
	}
	
	public void onPause(){
		mAuto_supportMsgContent.stopAutoScroll();
		mAuto_oppositeMsgContent.stopAutoScroll();
	}
	
	/**
	 * Replaces the support text with a rotating list, and null or empty input hides it; the oppose
	 * setter below works the same way.
	 */
	public void setSupportMsgContent(ArrayList<String> list) {
		mAuto_supportMsgContent.setVisibility(View.GONE);
		if (list != null && !list.isEmpty()) {
			mAuto_supportMsgContent.setVisibility(View.VISIBLE);
			mAuto_supportMsgContent.setTextList(list);
		}
	}
	
	public void setOppositeMsgContent(ArrayList<String> list) {
		mAuto_oppositeMsgContent.setVisibility(View.GONE);
		if (list != null && !list.isEmpty()) {
			mAuto_oppositeMsgContent.setVisibility(View.VISIBLE);
			mAuto_oppositeMsgContent.setTextList(list);
		}
	}

	@Override
	protected void onClickView() {
		// Both text views report a tap on the whole view through onClick and a tap on a scrolled
		// item through the item listener; either path raises the same tag.
		mAuto_supportMsgContent.setOnClickListener(this);
		mAuto_oppositeMsgContent.setOnClickListener(this);
		mAuto_supportMsgContent.setOnItemClickListener(new AutoScrollTextView.OnItemClickListener() {

			@Override
			public void onItemClick(int position) {
				// 专家观点
				onTagClick(LayoutHotTopicDetailHeader_Tag.experts);
			}
		});
		mAuto_oppositeMsgContent.setOnItemClickListener(new AutoScrollTextView.OnItemClickListener() {

			@Override
			public void onItemClick(int position) {
				// 反对观点
				onTagClick(LayoutHotTopicDetailHeader_Tag.opposite);
			}
		});
	}

	/**
	 * percent is the support percentage, 0..100. Anything else returns without touching the bar. The
	 * support bar gets weight 100 - percent and the oppose bar gets weight percent. For example, 30
	 * labels support 30% and oppose 70%.
	 */
	public void setZhiChi(int percent) {
		if (percent < 0 || percent > 100) {
			return;
		}
		String _baifenhao = "%";
		LinearLayout.LayoutParams _zhiChiParams = (LinearLayout.LayoutParams) mTv_zhiChiProgressBar.getLayoutParams();
		_zhiChiParams.weight = 100 - percent;
		mTv_zhiChiProgressBar.setLayoutParams(_zhiChiParams);
		mTv_zhiChiClick.setText(percent + _baifenhao);

		LinearLayout.LayoutParams _fanDuiParams = (LinearLayout.LayoutParams) mTv_fanDuiProgressBar.getLayoutParams();
		_fanDuiParams.weight = percent;
		mTv_fanDuiProgressBar.setLayoutParams(_fanDuiParams);
		mTv_fanDuiClick.setText((100 - percent) + _baifenhao);
		
		
		// Each vote icon switches to its selected artwork when praise or tread is 1, and the label
		// is rewritten together with the icon.
		if (data != null && data.praise == 1) {
			TextViewUtils.setCompoundDrawables(mTv_zhiChiClick, R.mipmap.remenhuati_btn_jieguo_zhichi_xuanzhong, percent + _baifenhao, ViewLocation.top);
		}else{
			TextViewUtils.setCompoundDrawables(mTv_zhiChiClick, R.mipmap.remenhuati_btn_jieguo_zhichi, percent + _baifenhao, ViewLocation.top);
		}
		if (data != null && data.tread == 1) {
			TextViewUtils.setCompoundDrawables(mTv_fanDuiClick, R.mipmap.remenhuati_btn_jieguo_fandui_xuanzhong, (100 - percent) + _baifenhao, ViewLocation.top);
		}else{
			TextViewUtils.setCompoundDrawables(mTv_fanDuiClick, R.mipmap.remenhuati_btn_jieguo_fandui, (100 - percent) + _baifenhao, ViewLocation.top);
		}
		
		// At 0 or 100 one segment has zero weight, so each segment gets the background used for a
		// single full-width bar; between those values each segment uses its own paired background.
		if(percent == 100 || percent == 0){
			mTv_zhiChiProgressBar.setBackgroundResource(R.mipmap.remenhuati_bg_jieguo_zhichi);
			mTv_fanDuiProgressBar.setBackgroundResource(R.mipmap.remenhuati_bg_jieguo_fandui);
		}else{
			mTv_zhiChiProgressBar.setBackgroundResource(R.mipmap.remenhuati_bg_jieguo_zhichi_zuo);
			mTv_fanDuiProgressBar.setBackgroundResource(R.mipmap.remenhuati_bg_jieguo_fandui_you);
		}
		
	}

	/**
	 * Exactly one of the follow and unfollow buttons is visible after each call.
	 */
	private void setFocus(boolean isFocus){
		if (isFocus) {
			mTv_focusDel.setVisibility(View.VISIBLE);
			mTv_focusAdd.setVisibility(View.GONE);
		}else{
			mTv_focusDel.setVisibility(View.GONE);
			mTv_focusAdd.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_hot_header_focus_add:
			// 添加关注
			onTagClick(LayoutHotTopicDetailHeader_Tag.addFocus);
			break;
		case R.id.layout_hot_header_focus_del:
			// 取消关注
			onTagClick(LayoutHotTopicDetailHeader_Tag.delFocus);
			break;
		case R.id.layout_hot_header_report:
			// 绩效
			IntentManage.getInstance().ReportDetailActivity(data.reportId);
			break;	
		case R.id.layout_hot_header_switch:
			// 换一换
			onTagClick(LayoutHotTopicDetailHeader_Tag.switchitem);
			break;
		case R.id.layout_hot_header_experts_msg_content:
			// 专家观点
			onTagClick(LayoutHotTopicDetailHeader_Tag.experts);
			break;
		case R.id.layout_hot_header_opposite_msg_content:
			// 反对观点
			onTagClick(LayoutHotTopicDetailHeader_Tag.opposite);
			break;
		case R.id.layout_hot_header_zhichi:
			// A vote the user already made shows a toast instead of raising a tag; null data
			// counts as not yet voted.
			if (data != null && data.praise == 1) {
				showToast("您已经赞过了");
			}else{
				// 支持赞
				onTagClick(LayoutHotTopicDetailHeader_Tag.zhiChi);
			}
			break;
		case R.id.layout_hot_header_fandui:
			if (data != null && data.tread == 1) {
				showToast("您已经踩过了");
			}else{
				// 反对踩
				onTagClick(LayoutHotTopicDetailHeader_Tag.fanDui);
			}
			break;
		}
	}

}
