/*
 * Screen that only sets the activity_all_list layout and adds nothing to BaseActivity.
 */
package com.belbero.activity.allList;

import android.os.Bundle;

import com.belbero.R;
import com.elratro.activity.BaseActivity;

public class AllListActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_list);
    }
}
