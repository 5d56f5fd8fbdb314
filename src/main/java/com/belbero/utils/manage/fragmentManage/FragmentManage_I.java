/*
 * Contract for FragmentManage: add the fragments into a given transaction, hide them all on
 * request, and name the fragment to show first.
 */
package com.belbero.utils.manage.fragmentManage;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

public interface FragmentManage_I {

    void addFragments(FragmentTransaction fragmentTransaction);

    void hideFragmentAll(FragmentTransaction transaction);

    Fragment getDefaultFragment();

    /**
     * @description 显示指定fragment
     */
    void showFragment(Fragment fragment);


    void setContentFragment(Fragment mContentFragment);

    Fragment getContentFragment();
}
