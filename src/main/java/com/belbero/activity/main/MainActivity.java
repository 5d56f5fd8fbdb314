/*
 * Main screen with two content fragments in one frame (the full list and the flower animation) and
 * a left sliding menu. onCreate sets up the title bar, views and sliding menu, requests the user's
 * info, then runs the update check. FragmentManage tracks which content fragment is showing;
 * result forwarding and state saving both rely on it. Menu choices arrive through switchFragment,
 * usually via MainSwitchFragment, which also supplies the title text. Back sends the user to the
 * home screen instead of finishing.
 */
package com.belbero.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.belbero.R;
import com.belbero.activity.allList.AllListFragment;
import com.belbero.activity.main.fragment.FlowerViewFragment;
import com.belbero.activity.main.leftFragment.LeftFragment;
import com.belbero.activity.main.leftFragment.LeftFragment_Tag;
import com.belbero.utils.manage.apiManage.ApiManage;
import com.belbero.utils.manage.fragmentManage.FragmentManage;
import com.belbero.widget.pop.updateApp.UpDateApp_Utils;
import com.elratro.db.dbInfo.UserInfo;
import com.elratro.httpBaseJavabean.DataListContainer;
import com.elratro.httpBaseJavabean.OnHttpListener;
import com.elratro.widget.slidingmenu.SlidingMenu;
import com.elratro.widget.slidingmenu.app.SlidingFragmentActivity;
import com.elratro.widget.titleBarView.TitleBarView_Tag;

import java.util.Map;

public class MainActivity extends SlidingFragmentActivity {

    private LeftFragment mLeftFragment;//左侧fragment
    private FragmentManage mFragmentManage;//fragment跳转类
    private AllListFragment mAllListFragment;//所有
    private FlowerViewFragment mFlowerViewFragment;//弹幕
    private LinearLayout mLauyout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        onInitTitleBar();
        getTitleBar().setTitle("全部");
        getTitleBar().setTitleBarView(R.mipmap.quanbu_btn_gerenzhongxin,"",TitleBarView_Tag.left);
        // onInitView must run before onInitData because it sets mLauyout, which the update check
        // at the end of onCreate receives.
        onInitView();
        // Creates mFragmentManage and mLeftFragment, which onActivityResult, onSaveInstanceState
        // and onUserStateChanged dereference.
        initSlidingMenu(savedInstanceState);
        // Sends the current user's id; every callback below is empty, so the response is not used
        // here.
        toGetUserInfo(getUserInfo().userId);
        onInitData();//检查更新
    }

    @Override
    protected void onUserStateChanged() {
        super.onUserStateChanged();
            // Passes the refreshed user info on to the left menu so it can redraw for the new
            // login state.
            mLeftFragment.onUserStateChanged(getUserInfo());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the visible content fragment first; a return from the hot-topic
        // screen then switches the content back to the full list.
        if(mFragmentManage.getContentFragment()!=null){
            mFragmentManage.getContentFragment().onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == LeftFragment.HotTopicDetailActivity_requestCode) {// 左侧菜单打开的热门话题（LeftFragment）返回：显示全部
            // Routed through MainSwitchFragment so the title is set to "全部" together with the
            // switch.
            MainSwitchFragment.switchFragment(this, LeftFragment_Tag.AllTopic);
        }
    }

    @Override
    public void onInitView() {
        super.onInitView();

        mLauyout = (LinearLayout)findViewById(R.id.activity_main_layout);
    }

    @Override
    public void onInitData() {
        super.onInitData();
        new UpDateApp_Utils(getActivity(),mLauyout).onStart(false);
    }

    /**
     * 获取用户信息
     */
    private void toGetUserInfo(final String userId) {
        ApiManage.onGetUserInfo_Api(new OnHttpListener<UserInfo>() {
            @Override
            public void onRequest(Map<String, Object> map) {
                map.put("userId", userId);
            }

            @Override
            public void onSuccess(UserInfo json, DataListContainer<UserInfo> container) {
            }

            @Override
            public void onFailed(String errmsg, int status) {
            }

            @Override
            public void onResponse(String response) {
            }
        });
    }

    @Override
    public void onInitTitleBarClick(View view, TitleBarView_Tag tag) {
        super.onInitTitleBarClick(view, tag);
        if (tag == TitleBarView_Tag.left) {
            // The left title button opens or closes the sliding menu, because isTitleLeftBtnToBack
            // returns false.
            toggle();
        }else if (tag == TitleBarView_Tag.right) {
            showToastDebug("右键......");
        }
    }

    @Override
    public boolean isTitleLeftBtnToBack() {
        // Returning false stops the left title button from acting as back, so onInitTitleBarClick
        // can use it for the menu.
        return false;
    }

    /**
     * 初始化左侧导航
     */
    private void initSlidingMenu(Bundle savedInstanceState) {
        // This anonymous FragmentManage tells the manager which fragments exist, how to hide them
        // and which one is the default.
        mFragmentManage = new FragmentManage(getSupportFragmentManager()) {
            @Override
            public void addFragments(android.support.v4.app.FragmentTransaction fragmentTransaction) {
                // The null checks keep each fragment from being added to the content frame twice
                // if addFragments runs again, or after a recreation, when the system has restored
                // them under their tags.
                if (mAllListFragment == null) {
                    mAllListFragment = (AllListFragment) getSupportFragmentManager().findFragmentByTag("AllList");
                }
                if (mAllListFragment == null) {
                    mAllListFragment = new AllListFragment();
                    fragmentTransaction.add(R.id.activity_main_content_frame, mAllListFragment, "AllList");
                }
                if(mFlowerViewFragment == null){
                    mFlowerViewFragment = (FlowerViewFragment) getSupportFragmentManager().findFragmentByTag("FlowerView");
                }
                if(mFlowerViewFragment == null){
                    mFlowerViewFragment = new FlowerViewFragment();
                    fragmentTransaction.add(R.id.activity_main_content_frame, mFlowerViewFragment, "FlowerView");
                }
            }

            @Override
            public void hideFragmentAll(FragmentTransaction fragmentTransaction) {
                // Hides both content fragments whichever one is showing.
                fragmentTransaction.hide(mAllListFragment);
                fragmentTransaction.hide(mFlowerViewFragment);
            }

            @Override
            public Fragment getDefaultFragment() {
                // With no other choice made, the full list is the content shown.
                return mAllListFragment;
            }

            @Override
            public void setContentFragment(Fragment mContent) {
                super.setContentFragment(mContent);
                // After content is set, the menu slides shut, so picking an item in the menu
                // reveals the result at once.
                getSlidingMenu().showContent();//显示主页面
            }
        };
        // 恢复中間的fragment布局
        if (savedInstanceState != null) {
            // Reads the fragment stored under "mContent" by onSaveInstanceState; the key must
            // match in both places.
            mFragmentManage.setContentFragment(getSupportFragmentManager().getFragment(savedInstanceState, "mContent"));
        }
        // set the Behind View左邊的fragment布局
        setBehindContentView(R.layout.menu_frame_left);
        if (mLeftFragment == null) {
            mLeftFragment = new LeftFragment();
        }
        // set the Behind View
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.menu_frame, mLeftFragment)
                .commit();

        // customize the SlidingMenu
        SlidingMenu slidingMenu = getSlidingMenu();
        slidingMenu.setMode(SlidingMenu.LEFT);
        slidingMenu.setShadowWidthRes(R.dimen.shadow_width);
        // With no shadow drawable, the shadow width set above draws nothing.
        slidingMenu.setShadowDrawable(null);
        slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);// 距离右边距离
        slidingMenu.setFadeDegree(0.35f);
        // A swipe anywhere on the content opens the menu, not only from the edge.
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
        // A scale of 0 keeps the menu still while the content slides over it.
        slidingMenu.setBehindScrollScale(0.0f);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the current content fragment so initSlidingMenu can restore it after recreation.
        getSupportFragmentManager().putFragment(outState, "mContent", mFragmentManage.getContentFragment());
    }

    @Override
    public void onKeyDownBack(int keyCode, KeyEvent event) {
        // Launching the home screen with NEW_TASK moves the app to the background while this
        // activity stays alive.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }

    /**
     * 切换fragment
     */
    public void switchFragment(LeftFragment_Tag menuTag,String text) {

        //取得对应fragment
        Fragment fragment = null;
        // Any tag other than these two leaves fragment null, and that null goes to showFragment.
        if(menuTag == LeftFragment_Tag.AllTopic){
            fragment = mAllListFragment;//所有
        }
        if(menuTag == LeftFragment_Tag.Flowerview){
            fragment = mFlowerViewFragment;//雨花弹幕
        }
        //替换当前fragment
        mFragmentManage.showFragment(fragment);
        //设置title
        getTitleBar().setTitle(text);
    }

}
