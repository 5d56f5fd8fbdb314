/*
 * Base fragment manager that shows one fragment at a time. The constructor adds the subclass's
 * fragments in one committed transaction and then shows the default fragment. showFragment hides
 * all fragments, shows the chosen one and records it as the content fragment.
 */
package com.belbero.utils.manage.fragmentManage;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * @description fragment管理器:基类
 */

public abstract class FragmentManage implements FragmentManage_I {
    private FragmentManager mFragmntFragmentManager = null;
    private Fragment mContentFragment = null;

    public FragmentManage(FragmentManager fm) {
        mFragmntFragmentManager = fm;
        // Called from the constructor, so the subclass hooks run before the subclass's own fields
        // are initialized.
        initFragments();
    }

    private void initFragments() {
        FragmentTransaction transaction = mFragmntFragmentManager.beginTransaction();
        addFragments(transaction);
        transaction.commit();
        showFragment(getDefaultFragment());
    }

    /**
     * @description 显示指定fragment
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction transaction = mFragmntFragmentManager.beginTransaction();
        hideFragmentAll(transaction);
        transaction.show(fragment);
        // Recorded before the commit. Because commit is asynchronous, getContentFragment can
        // return the new fragment before it becomes visible.
        setContentFragment(fragment);
        transaction.commit();
    }


    public void setContentFragment(Fragment mContentFragment) {
        this.mContentFragment = mContentFragment;
    }

    public Fragment getContentFragment() {
        return mContentFragment;
    }
}
