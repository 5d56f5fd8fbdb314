/*
 * Loads a report's web page and shares it. onCreateView runs onInitView to find the WebView.
 * onInitData then enables JavaScript and zoom, sets a wide-viewport overview layout, and requests
 * the report by reportId and the current userId. On success the returned HotTopicData is kept in
 * mData and its reportUrl is loaded. showShare uses that same mData, so it does nothing until the
 * request has succeeded.
 */
package com.belbero.activity.reportDetail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.belbero.R;
import com.belbero.api.apiData.HotTopicData;
import com.belbero.utils.manage.apiManage.ApiManage;
import com.belbero.utils.share.UmengShareItem;
import com.belbero.utils.share.UmengShareUtils;
import com.elratro.activity.BaseFragment;
import com.elratro.httpBaseJavabean.DataListContainer;
import com.elratro.httpBaseJavabean.OnHttpListener;

import java.util.Map;

@SuppressLint("ValidFragment")
public class ReportFragment extends BaseFragment{

	private long Tag_itemId;
	private WebView mWebView;
	private HotTopicData mData;
	/**
	 * Created only by showShare; onActivityResult forwards results to it once it exists.
	 */
	private UmengShareUtils shareUtils = null;
	
	public ReportFragment(long Tag_itemId) {
		this.Tag_itemId=Tag_itemId;
	}

	@Override
	public void onCreateView() {
		super.onCreateView();
		onInitIntent();
		onInitView();
		onInitData();
	}
	
	

	@Override
	public int inflateLayoutId() {
		return R.layout.frag_report;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(shareUtils!=null){
			shareUtils.onActivityResult(requestCode, resultCode, data);
		}
	}


	@Override
	public void onInitView() {
		super.onInitView();
		mWebView = (WebView) findViewById(R.id.frag_report_webview);
	}
	
	@Override
	public void onInitData() {
		super.onInitData();
		WebSettings webSettings = mWebView.getSettings();
		
        // Wide viewport with overview mode fits the page to the screen width on first load, while
        // zoom lets the user enlarge it.
        webSettings.setJavaScriptEnabled(true);  
        webSettings.setSupportZoom(true);  
        webSettings.setBuiltInZoomControls(true);  
        webSettings.setUseWideViewPort(true);  
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);  
        webSettings.setLoadWithOverviewMode(true); 
        
		onGetReportDetail();
	}

	private void onGetReportDetail() {
		ApiManage.onReportInfo_Api(new OnHttpListener<HotTopicData>() {
			@Override
			public void onRequest(Map<String, Object> params) {
				params.put("reportId", Tag_itemId);
				params.put("userId",getUserInfo().userId);
			}
			@Override
			public void onSuccess(HotTopicData data, DataListContainer<HotTopicData> container) {
				mData = data;
				mWebView.loadUrl(data.reportUrl);
			}
			@Override
			public void onFailed(String errorMsg, int errorCode) {
				// mData keeps its previous value on failure, so after a failed first load sharing
				// stays unavailable.
				showToast(errorMsg);
			}
			@Override
			public void onResponse(String json) {
			}
		});
		
	}
	

	public void showShare() {
		// Report details not loaded yet
		if(mData==null){
			return;
		}
		UmengShareItem shareItem=new UmengShareItem(getActivity(), mData.reportUrl);
		shareItem.setShareReportDetail(mData.reportUrl);
		// Each call replaces the earlier share helper, so activity results go only to the latest
		// one.
		shareUtils=new UmengShareUtils(getActivity(), shareItem);
		shareUtils.showPop();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
	}
}
