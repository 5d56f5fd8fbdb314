/*
 * Shows the guide page layout, records in the shared preference that the guide page has been set,
 * and turns swipe-back off.
 */
package com.belbero.activity.guidePage;

import android.os.Bundle;

import com.belbero.R;
import com.elratro.activity.BaseActivity;
import com.elratro.sharedPreferences.MyPreference;

public class GuidePageActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_page);
        MyPreference.getInstance().setGuidePage(true);
        setSwipeBackEnable(false);
    }
}
