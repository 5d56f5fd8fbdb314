/*
 * Prompts for an app update described by an UpdateResponse, using the Umeng update agent. The
 * dialog is forced non-cancelable, so only its buttons close it. initView picks which controls to
 * show from the shared static MyUmengUpdate.mIntUpdateType, writes the version, size and change
 * log, and then installs its own positive and negative handlers. OK downloads the package, or
 * installs it if it is already on disk. Cancel clears the shared updating flag and can record the
 * version as ignored. Both buttons cancel the dialog after their handler runs.
 */
package com.elratro.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.absbase.R;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;
import com.elratro.log.LogUtils;
import com.elratro.sharedPreferences.MyPreference;
import com.elratro.umeng.update.MyUmengUpdate;
import com.elratro.umeng.update.UpDateType;

import java.io.File;

public class MyBuilderUpdate extends MyBaseBuilder {
	
	
	private TextView mTvUpdateContent = null;
	
	private Button mBtnSure = null;
	private Button mBtnCancel = null;
	private CheckBox mCheckBox = null;
	
	private UpdateResponse response;
	
	
	public MyBuilderUpdate(Context context, UpdateResponse response) {
		super(context);
		this.response=response;
		// Set here, before create() reads it, so the back key and outside touches cannot close the
		// prompt.
		this.setCancelable(false);
	}


	public int setResource() {
		return R.layout.wrm_umeng_update_dialog;
	}

	public MyBaseDialog initView(final MyBaseDialog dialog, View view) {
		
		view.findViewById(R.id.wrm_umeng_update_wifi_indicator).setVisibility(View.INVISIBLE);
		
		mBtnSure = (Button)view.findViewById(R.id.wrm_umeng_update_id_ok);
		mCheckBox = (CheckBox)view.findViewById(R.id.wrm_umeng_update_id_check);
		mBtnCancel = (Button)view.findViewById(R.id.wrm_umeng_update_id_cancel);
		mTvUpdateContent = (TextView)view.findViewById(R.id.wrm_umeng_update_content);
		
		
		LogUtils.d("UmengUpdate", "UmengUpdate.mIntUpdateType = " + MyUmengUpdate.mIntUpdateType);
		// Not_Update dismisses at once. To_Update shows the ignore checkbox and cancel button.
		// Force_To_Update hides both so only OK remains. Any other value keeps the layout's own
		// visibility.
		switch(MyUmengUpdate.mIntUpdateType)
		{
		  case UpDateType.Not_Update:
			  if(dialog != null)
			     dialog.dismiss();
              break;
		  case UpDateType.To_Update:
			  mCheckBox.setVisibility(View.VISIBLE);
			  mBtnCancel.setVisibility(View.VISIBLE);
			  break;
		  case UpDateType.Force_To_Update:
			  mCheckBox.setVisibility(View.GONE);
			  mBtnCancel.setVisibility(View.GONE);
			  break;
		}
		
		// Without a response there is nothing to show, so the dialog is cancelled before any text
		// or listeners are set.
		if(response == null)
		{
			dialog.cancel();
			return dialog;
		}
		
		// target_size is parsed as a byte count and shown in MB with two decimals; for example
		// "3145728" gives 3145728 / 1048576 = 3.00, shown as "3.00M".
		mTvUpdateContent.setText(
		"最新版本：" + response.version + "\n" +
		"新版本大小：" + String.format("%.2f", (Double.parseDouble(response.target_size) / (1024 * 1024))) + "M\n\n" +
		"更新内容：\n" + response.updateLog);
		
		DialogInterface.OnClickListener positiveClickListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dlg, int whichButton) {
				File file = UmengUpdateAgent.downloadedFile(mContext, response);
				
				// A null file or empty path counts as not yet downloaded and starts a download;
				// otherwise the existing file is installed.
				if((file == null) || TextUtils.isEmpty(file.toString()))
				{
					LogUtils.d("UmengUpdate", "开始下载");
					UmengUpdateAgent.startDownload(mContext, response);
					if((MyUmengUpdate.mIntUpdateType == UpDateType.Not_Update) && mBtnCancel.isShown())
					  dlg.cancel();
				}else {
				    LogUtils.d("UmengUpdate", "APK已下载至本地，file = " + file.toString());
				    UmengUpdateAgent.startInstall(mContext, file);
				    // The updating flag is cleared only when an install starts; the download
				    // branch leaves it set.
				    MyUmengUpdate.mBoolIsUpdateing = false;
					if((MyUmengUpdate.mIntUpdateType == UpDateType.Not_Update) && mBtnCancel.isShown())
				      dlg.cancel();
				}
			}
		};

		DialogInterface.OnClickListener negativeClickListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dlg, int whichButton) {
				MyUmengUpdate.mBoolIsUpdateing = false;
				// A checked box stores this version as ignored.
				if (mCheckBox.isChecked())
				  MyPreference.getInstance().setVersionIgnore(response.version);
				dlg.cancel();
			}
		};
		
		// These replace any listeners set on the builder before create(); the buttons below read
		// the fields at click time.
		positiveButtonClickListener = positiveClickListener;
		negativeButtonClickListener = negativeClickListener;
		
		mBtnSure.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
				dialog.cancel();
			}
		});
		
		mBtnCancel.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
				dialog.cancel();
			}
		});
		 
		dialog.setContentView(view);
		
		return dialog;
	}
	
	
}
