/*
 * Hosts the profile-editing fragment under a title bar with a save button. A FragmentManage built
 * in onInitData creates the fragment and adds it once. Activity results are forwarded to the
 * fragment, and the save button asks it to finish its data with true.
 */
package com.belbero.activity.personalEdit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.belbero.R;
import com.belbero.utils.manage.fragmentManage.FragmentManage;
import com.elratro.activity.BaseActivity;
import com.elratro.widget.titleBarView.TitleBarView_Tag;

/**
 * 编辑资料
 */
public class PersonalEditActivity extends BaseActivity {

	private FragmentManage mFragmentManage = null;
	private PersonalEditFragment mFragment = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_list);
		onInitTitleBar();
		onInitData();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The base class handles the result first, then mFragment gets the same request code,
		// result code and data.
		super.onActivityResult(requestCode, resultCode, data);
		// 拍照、裁剪、选图的结果交给fragment处理
		mFragment.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onInitData() {
		super.onInitData();
		getTitleBar().setTitle("编辑资料");
		getTitleBar().setTitleBarView(0, "保存", TitleBarView_Tag.right);
		mFragmentManage = new FragmentManage(getSupportFragmentManager()) {

			@Override
			public void addFragments(FragmentTransaction fragmentTransaction) {
				// The null check keeps addFragments from creating or adding a second fragment if
				// it runs again.
				if (mFragment == null) {
					mFragment = new PersonalEditFragment();
					fragmentTransaction.add(R.id.activity_personal_list_frame, mFragment, "Fragment");
				}
			}

			@Override
			public void hideFragmentAll(FragmentTransaction fragmentTransaction) {
				// Hiding leaves the fragment added, so its state survives.
				fragmentTransaction.hide(mFragment);
			}

			@Override
			public Fragment getDefaultFragment() {
				return mFragment;
			}
		};
		mFragmentManage.showFragment(mFragment);
	}

	@Override
	public void onInitTitleBarClick(View v, TitleBarView_Tag tag) {
		super.onInitTitleBarClick(v, tag);
		switch (tag) {
		case right:
			// 保存昵称、简介、性别
			mFragment.finishData(true);
			break;
		default:
			break;
		}
	}
}
