/*
 * Generic fragment-manager contract in which Frag bounds the fragment type. It has no
 * default-fragment method, so callers choose what to show.
 */
package com.belbero.utils.manage.fragmentManage;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

/**
 * @title fragment管理器
 */

public interface FragmentManageNew_I<Frag extends Fragment> {

    void addFragments(FragmentTransaction fragmentTransaction);

    void hideFragmentAll(FragmentTransaction transaction);

    /**
     * @description 显示指定fragment
     */
    void showFragment(Frag fragment);

    void setContentFragment(Frag mContentFragment);

    Frag getContentFragment();
}
