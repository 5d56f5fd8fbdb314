/*
 * A plain Dialog subclass whose constructors pass the context and optional theme to Dialog.
 */
package com.elratro.dialog;

import android.app.Dialog;
import android.content.Context;

public class MyBaseDialog extends Dialog {

	public MyBaseDialog(Context context) {
		super(context);
	}
	
	public MyBaseDialog(Context context, int theme) {
		super(context, theme);
	}
}
