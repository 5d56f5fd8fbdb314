/*
 * Binds a UmengShareItem to an Activity through the ShareUtils constructor and adds nothing else.
 */
package com.belbero.utils.share;

import android.app.Activity;

import com.elratro.umeng.share.ShareUtils;

public class UmengShareUtils extends ShareUtils {
	public UmengShareUtils(Activity activ, UmengShareItem item) {
		super(activ, item);
	}

}
