/*
 * Shows a dialog with an optional icon, title, OK button and cancel button, filled from a data
 * object that the subclass supplies. The view holder hides every widget first, and initView
 * reveals only those with data. A resource id of -1 or an empty string keeps its widget hidden.
 * Each button calls its stored listener and then cancels the dialog, which also fires any cancel
 * listener set on the builder.
 */
package com.elratro.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.absbase.R;

public   abstract class MyBuilder1Image1Text2Btn extends MyBaseBuilder{
	
	public static String mStrEditContent = "";
	private MyBuilder1Image1Text2BtnData itemData = null;
	
	
	private ItemViewMyBuilderText mItemViewMyBuilderText = null;
	
	
	public  abstract MyBuilder1Image1Text2BtnData setItemData();
	
	
	public MyBuilder1Image1Text2Btn(Context context)
	{
		super(context);
		// Runs after the base constructor but before any field initializers of a further subclass,
		// so an override cannot rely on its own fields.
		itemData = setItemData();
	}
	
	public int setResource() {
		return R.layout.dialog_item_1image_1text_2btn;
	}
	
	@Override
	public MyBaseDialog initView(final MyBaseDialog dialog, View view) {
		mItemViewMyBuilderText = new ItemViewMyBuilderText(view);
		
		mItemViewMyBuilderText.myIvIcon.setVisibility(View.GONE);
		// Here -1 means no icon, so the icon stays hidden.
		if(itemData != null && itemData.myResId != -1)
		{
			mItemViewMyBuilderText.myIvIcon.setVisibility(View.VISIBLE);
			mItemViewMyBuilderText.myIvIcon.setImageResource(itemData.myResId);
		}
		
		
		
		// A null or empty title leaves the title hidden.
		if(itemData != null && !TextUtils.isEmpty(itemData.myTitle))
		{
			mItemViewMyBuilderText.myTvTitle.setVisibility(View.VISIBLE);
			mItemViewMyBuilderText.myTvTitle.setText(itemData.myTitle);
		}
		
		
		if(itemData != null && !TextUtils.isEmpty(itemData.myOk))
		{
			mItemViewMyBuilderText.myBtnOK.setText(itemData.myOk);
			mItemViewMyBuilderText.myBtnOK.setVisibility(View.VISIBLE);
			mItemViewMyBuilderText.myBtnOK.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The listener field is read at click time, so setPositiveButton still takes
					// effect after create().
					if(positiveButtonClickListener != null)
						positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
					// The dialog is cancelled after the listener runs, so the callback fires
					// before the dialog closes.
					dialog.cancel();
				}
			});
			
		}
		
		if(itemData != null && !TextUtils.isEmpty(itemData.myCancel))
		{
			mItemViewMyBuilderText.myBtnCancel.setText(itemData.myCancel);
			mItemViewMyBuilderText.myBtnCancel.setVisibility(View.VISIBLE);
			// The divider between the buttons appears only when the cancel button does.
			mItemViewMyBuilderText.myLine_btn.setVisibility(View.VISIBLE);
			mItemViewMyBuilderText.myBtnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			  public void onClick(View v) {
				  if(negativeButtonClickListener != null)
						negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
				  dialog.cancel();
			  }
			});
		}
		
		// Sets the same inflated view as the content again, this time without the layout params
		// that create() used.
		dialog.setContentView(view);
		
		return dialog;
	}
	
	
	
	/**
	 * 对话框的图标、标题和按钮文字
	 */
	public static class MyBuilder1Image1Text2BtnData {
		/**
		 * -1 marks "no icon"; empty strings mark a hidden title or button.
		 */
		public int myResId = -1;
		public String myTitle = "";
		public String myOk = "";
		public String myCancel = "";

	}
	
	
	public static class ItemViewMyBuilderText {

		public ImageView myIvIcon = null;
		public TextView myTvTitle = null;
		public View myLine_btn = null;
		public Button myBtnCancel = null;
		public Button myBtnOK = null;

		/**
		 * Looks up all five widgets by id and hides them, so anything initView leaves alone stays
		 * hidden.
		 */
		public ItemViewMyBuilderText(View itemView) {
			myIvIcon = (ImageView) itemView.findViewById(R.id.dialog_item_1image_1text_2btn_iv_icon);
			myTvTitle = (TextView) itemView.findViewById(R.id.dialog_item_1image_1text_2btn_tv_title);
			myLine_btn = itemView.findViewById(R.id.dialog_item_1image_1text_2btn_view_line_btn);
			myBtnCancel = (Button) itemView.findViewById(R.id.dialog_item_1image_1text_2btn_btn_cancel);
			myBtnOK = (Button) itemView.findViewById(R.id.dialog_item_1image_1text_2btn_btn_ok);

			myIvIcon.setVisibility(View.GONE);
			myTvTitle.setVisibility(View.GONE);
			myLine_btn.setVisibility(View.GONE);
			myBtnCancel.setVisibility(View.GONE);
			myBtnOK.setVisibility(View.GONE);

		}

	}
}
