/*
 * Builds a themed dialog from a layout that a subclass chooses. create() inflates the layout from
 * setResource() and wraps it in a MyBaseDialog styled by setMyDialogStyle(). It applies the
 * cancelable flag and any cancel listener, then passes the dialog and view to the subclass's
 * initView(), whose result getDialog() returns afterwards. The cancelable flag and cancel listener
 * are read only inside create(), so their setters must run before it; the button listeners are
 * kept in fields for subclasses to use.
 */
package com.elratro.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.absbase.R;

public abstract class MyBaseBuilder {
	
	
	protected Context mContext = null;
	protected boolean cancelable = true;
	protected DialogInterface.OnCancelListener onCancelListener = null;
	protected DialogInterface.OnClickListener positiveButtonClickListener = null;
	protected DialogInterface.OnClickListener neutralButtonClickListener = null;
	protected DialogInterface.OnClickListener negativeButtonClickListener = null;
	
	protected View layoutView = null;
	/**
	 * Stays null until create() has run.
	 */
	private MyBaseDialog mMyBaseDialog = null;
	
	
	public abstract int setResource();
	public abstract MyBaseDialog initView(MyBaseDialog dialog, View view);
	
	
	public MyBaseBuilder(Context context)
	{
		mContext = context;
	}
	
	
	public Context getContext()
	{
		return mContext;
	}
	
	public MyBaseDialog getDialog()
	{
		return mMyBaseDialog;
	}
	
	
	/**
	 * Subclasses may override this to give the dialog a different theme.
	 */
	public int setMyDialogStyle() {
		return R.style.wrm_styles_MyDialogC100;
	}
	
	
	public MyBaseDialog create()
	{
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent; the layout params are supplied when the view is added to the
		// dialog below.
		layoutView = inflater.inflate(setResource(), null);
		
		MyBaseDialog dialog = new MyBaseDialog(mContext, setMyDialogStyle());
		dialog.addContentView(layoutView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)); 
		dialog.setCancelable(cancelable);
		// One flag controls both the back key and touches outside the window.
		dialog.setCanceledOnTouchOutside(cancelable);
		
		if(onCancelListener != null)
		  dialog.setOnCancelListener(onCancelListener);
		
		// Whatever dialog initView returns becomes the builder's dialog, even if it is not the one
		// passed in.
		mMyBaseDialog = initView(dialog, layoutView);
	    return mMyBaseDialog;	
	}
	
	

	public MyBaseBuilder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener)
	{
		this.onCancelListener = onCancelListener;
		return this;
	}
	
	public MyBaseBuilder setPositiveButton(DialogInterface.OnClickListener listener)
	{
		positiveButtonClickListener = listener;
		return this;
	}
	
	
	public MyBaseBuilder setNeutralButton(DialogInterface.OnClickListener listener)
	{
		neutralButtonClickListener = listener;
		return this;
	}
	
	
	public MyBaseBuilder setNegativeButton(DialogInterface.OnClickListener listener)
	{
		negativeButtonClickListener = listener;
		return this;
	}
	
	public MyBaseBuilder setCancelable(boolean cancelable)
	{
		this.cancelable = cancelable;
		return this;
	}
}
