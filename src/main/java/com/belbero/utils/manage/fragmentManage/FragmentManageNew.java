package com.belbero.utils.manage.fragmentManage;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * @title fragment管理器:基类
 */

public abstract class FragmentManageNew implements FragmentManageNew_I {
    private FragmentManager mFragmentFragmentManager = null;
    private Fragment mContentFragment = null;
    /**
     * Unlike FragmentManage, nothing is added here. Callers must call initFragments before
     * showFragment, and no default fragment is shown. Both may run on a network reply that comes
     * after the screen was left, so they commit allowing state loss.
     */
    public FragmentManageNew(FragmentManager fm) {
        mFragmentFragmentManager = fm;
    }
    public void initFragments() {
        FragmentTransaction transaction = mFragmentFragmentManager.beginTransaction();
        addFragments(transaction);
        transaction.commitAllowingStateLoss();
    }

    /**
     * @description 显示指定fragment
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = mFragmentFragmentManager.beginTransaction();
        // Hide everything first, so only the given fragment stays visible after commit.
        hideFragmentAll(transaction);
        transaction.show(fragment);
        setContentFragment(fragment);
        transaction.commitAllowingStateLoss();
    }


    public void setContentFragment(Fragment mContentFragment) {
        this.mContentFragment = mContentFragment;
    }

    public Fragment getContentFragment() {
        return mContentFragment;
    }
}
