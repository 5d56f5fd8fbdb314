/*
 * Shows one report in a ReportFragment and offers sharing from the title bar. onCreate builds the
 * title bar with a share button on the right. onInitIntent then reads the itemId extra: when it is
 * missing or 0 the activity shows a toast and closes, otherwise it adds the fragment into
 * activity_report_frame. Title-bar right clicks and activity results reach that fragment only once
 * it exists.
 */
package com.belbero.activity.reportDetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.belbero.R;
import com.elratro.activity.BaseActivity;
import com.elratro.widget.titleBarView.TitleBarView_Tag;

public class ReportActivity extends BaseActivity {

	private ReportFragment fragment=null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_report);
		onInitTitleBar();
		getTitleBar().setTitle("报告详情");
		getTitleBar().setTitleBarView(R.mipmap.btn_share, "", TitleBarView_Tag.right);
		onInitIntent();
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Passed on so the fragment can hand results to its share helper.
		if(fragment!=null){
			fragment.onActivityResult(requestCode, resultCode, data);
			
		}
	}


	@Override
	public void onInitIntent() {
		super.onInitIntent();
		if(getIntentData()){
			long Tag_itemId=0;
			if(intentData.hasExtra("itemId")){
				Tag_itemId=intentData.getLongExtra("itemId",0);
			}
			if(Tag_itemId==0){
				showToast("数据异常");
				finish();
			}else{
				 fragment=new ReportFragment(Tag_itemId);
				FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
				fragmentTransaction.add(R.id.activity_report_frame, fragment);
				fragmentTransaction.commit();
			}
		}
	}
	

	@Override
	public void onInitTitleBarClick(View v, TitleBarView_Tag tag) {
		super.onInitTitleBarClick(v, tag);
		switch (tag) {
		case right:
			if(fragment!=null){
				fragment.showShare();
			}
			break;
		}
	}

}
