/*
 * Lists strategies, topics or reports, chosen by a type passed in the intent. The type sets the
 * title and is handed to a single ItemListFragment, which is added to the list frame on first
 * creation and does the loading.
 */
package com.belbero.activity.itemList;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.belbero.R;
import com.belbero.app.AppParams;
import com.elratro.activity.BaseActivity;

/**
 * Des: 话题&&攻略
 */
public class ItemListActivity extends BaseActivity {

    private int Tag_relateType = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_list);
        onInitTitleBar();
        // The intent must be read before the fragment is created, because Tag_relateType goes into
        // its constructor. After a recreation the system has restored the fragment already.
        onInitIntent();

        // Only on a fresh start, because adding again after a recreation would stack a second
        // fragment over the restored one.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.activity_item_list_frame, new ItemListFragment(Tag_relateType), "Fragment");
            fragmentTransaction.commit();
        }
    }

    @Override
    public void onInitIntent() {
        super.onInitIntent();
        if (getIntentData()) {
            if (intentData.hasExtra(ItemListActivity_Tag.raidersType)) {
                // A missing extra leaves 0. A value matching none of the three constants leaves
                // the title unset but is still passed to the fragment.
                Tag_relateType = intentData.getIntExtra(ItemListActivity_Tag.raidersType, 0);
            }
            switch (Tag_relateType) {
                case AppParams.Strategy:
                    getTitleBar().setTitle("攻略");
                    break;
                case AppParams.Topice:
                    getTitleBar().setTitle("话题");
                    break;
                case AppParams.Report:
                    getTitleBar().setTitle("报告");
                    break;
                default:
                    break;
            }
        }
    }
}
