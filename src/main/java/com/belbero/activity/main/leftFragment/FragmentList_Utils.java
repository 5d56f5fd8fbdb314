/*
 * Swaps fragments into the activity_main_content_frame container through the FragmentManager given
 * to the constructor. switchContent opens a transaction, hides the cached list fragment, works out
 * the tag, and lets initFragment either create and add the fragment or show the existing one. It
 * then commits and passes the current content fragment and the title to the listener. The last
 * chosen tag is static, so every instance reads and writes the same value. Because the listener is
 * called without a null check, setListener must run before switchContent.
 */
package com.belbero.activity.main.leftFragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.belbero.R;
import com.belbero.activity.allList.AllListFragment;
import com.belbero.activity.main.fragment.FlowerViewFragment;
import com.elratro.abs.AbsListener.AbsTagDataListener;

public class FragmentList_Utils
{
	private AllListFragment mAllListFragment;
	/** fragment标记 */
	private Fragment mContent_Fragment;
	private FragmentManager fragmentManager;
	/** 标记最后一次点击的fragment 标题 */
	private static LeftFragment_Tag mContent_Tag_last;

	public static void setContent_Tag_last(LeftFragment_Tag mContent_Tag_last)
	{
		FragmentList_Utils.mContent_Tag_last = mContent_Tag_last;
	}

	public static LeftFragment_Tag getContent_Tag_last()
	{
		return mContent_Tag_last;
	}

	public FragmentList_Utils(FragmentManager fragmentManager)
	{
		super();
		this.fragmentManager = fragmentManager;
	}

	public AbsTagDataListener<Fragment, String> getListener()
	{
		return listener;
	}

	public void setListener(AbsTagDataListener<Fragment, String> listener)
	{
		this.listener = listener;
	}

	/**
	 * 设置当前运行的Fragment
	 */
	public void setContentFragment(Fragment mCurrentFragment)
	{
		this.mContent_Fragment = mCurrentFragment;
	}

	public Fragment getContentFragment()
	{
		return mContent_Fragment;
	}

	private AbsTagDataListener<Fragment, String> listener;

	/**
	 *@param type = null,使用上一个按钮
	 */
	public void switchContent(LeftFragment_Tag type, String title)
	{
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		hideFragments(transaction);

		// A null type falls back to the last tag only once something has been shown; otherwise it
		// stays null, nothing is added, and the listener still gets the current fragment, which is
		// null.
		if (type == null && null != mContent_Fragment)
		{
			type = getContent_Tag_last();
		}

		// Only AllTopic creates or shows a fragment here; for any other tag the transaction just
		// hides the list fragment and commits.
		if (type == LeftFragment_Tag.AllTopic)// 全部热点
		{
			FragmentList_Utils.setContent_Tag_last(type);
			// The returned fragment is cached in mAllListFragment, so the next switch shows it
			// again instead of adding a second copy.
			mAllListFragment = (AllListFragment) initFragment(transaction, mAllListFragment, LeftFragment_Tag.AllTopic); // 全部热点
		}
		transaction.commit();
		listener.onClick(mContent_Fragment, 0, title);
	}

	/**
	 * 获取Fragment的类型包含按钮
	 */
	@SuppressWarnings("unused")
	private LeftFragment_Tag getContentTag()
	{
		LeftFragment_Tag tag = null;
		if (mContent_Fragment instanceof AllListFragment)
		{
			tag = LeftFragment_Tag.AllTopic;
		}
		if (mContent_Fragment instanceof FlowerViewFragment)
		{
			tag = LeftFragment_Tag.Flowerview;
		}
		return tag;
	}

	/**
	 * A null fragment is built from the tag and added to the content frame; an existing one is
	 * only shown. Either way it becomes the current content fragment that the listener receives.
	 */
	private Fragment initFragment(FragmentTransaction transaction, Fragment fragment, LeftFragment_Tag fragmentTag)
	{
		if (fragment == null)
		{
			if (fragmentTag == LeftFragment_Tag.AllTopic)
			{
				fragment = new AllListFragment();
			}
			if (fragmentTag == LeftFragment_Tag.Flowerview)
			{
				fragment = new FlowerViewFragment();
			}
			transaction.add(R.id.activity_main_content_frame, fragment);
		}
		else
		{
			// 如果Fragment之前被初始化过，就直接显示
			transaction.show(fragment);
		}

		this.setContentFragment(fragment);
		return this.getContentFragment();
	}

	/** 隐藏listFragment */
	private void hideFragments(FragmentTransaction transaction)
	{
		// This hides only the cached list fragment, so whichever fragment initFragment shows next
		// becomes the only visible one of those tracked here.
		if (mAllListFragment != null)
			transaction.hide(mAllListFragment);
	}

}
