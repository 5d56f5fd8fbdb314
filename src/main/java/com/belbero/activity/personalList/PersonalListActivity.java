/*
 * Hosts the member picker. onCreate sets the layout and reads the relate id and type from the
 * launching intent. It then builds the title bar and a FragmentManage that adds one
 * PersonalListFragment into activity_personal_list_frame. onInitIntent must run before onInitData,
 * because the fragment is constructed with the values it reads. The chosen member goes back to the
 * caller as the result set by that fragment.
 */
package com.belbero.activity.personalList;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.belbero.R;
import com.belbero.utils.manage.fragmentManage.FragmentManage;
import com.elratro.activity.BaseActivity;

public class PersonalListActivity extends BaseActivity{

	private FragmentManage mFragmentManage=null;
	private PersonalListFragment mFragment=null;
	private String mTag_relateId=null;
	/**
	 * Stays 0 when the intent has no Tag_relateType extra.
	 */
	private int Tag_relateType;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_list);
		
		onInitIntent();
		onInitTitleBar();
		onInitData();
	}

	@Override
	public void onInitIntent() {
		super.onInitIntent();
		if(getIntentData()){
			if(intentData.hasExtra(PersonalListActivity_Tag.Tag_relateId)){
				mTag_relateId=intentData.getStringExtra(PersonalListActivity_Tag.Tag_relateId);
			}
			if(intentData.hasExtra(PersonalListActivity_Tag.Tag_relateType)){
				Tag_relateType=intentData.getIntExtra(PersonalListActivity_Tag.Tag_relateType, 1);
			}
		}
	}
	

	@Override
	public void onInitData() {
		super.onInitData();
		getTitleBar().setTitle("选择成员");
		mFragmentManage =new FragmentManage(getSupportFragmentManager()) {
			
			@Override
			public void addFragments(FragmentTransaction fragmentTransaction) {
				// Keeps a second fragment from being added if addFragments runs again.
				if(mFragment==null){
					mFragment=new PersonalListFragment(mTag_relateId, Tag_relateType);
					fragmentTransaction.add(R.id.activity_personal_list_frame, mFragment,"Fragment");
				}
			}
			@Override
			public void hideFragmentAll(FragmentTransaction fragmentTransaction) {
				fragmentTransaction.hide(mFragment);
			}
			
			@Override
			public Fragment getDefaultFragment() {
				return mFragment;
			}
		};
		mFragmentManage.showFragment(mFragment);
	}
}
