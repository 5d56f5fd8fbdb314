/*
 * Shows hot topics one at a time, each in its own HotTopicDetailFragment stacked in a single frame
 * layout. onCreate reads the intent, sets up the title bar and then starts a topic query for the
 * current user. When the query returns, one fragment per topic is added and the first is shown
 * through FragmentManageNew, whose setContentFragment hook keeps mCurrentFragment pointing at the
 * visible one. Lifecycle calls, activity results, user changes and the share button are forwarded
 * to that fragment. On resume it also binds the push registration id to the user, trying again on
 * each resume until a bind call succeeds.
 */
package com.belbero.activity.hotTopicDetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.belbero.R;
import com.belbero.activity.hotTopicDetail.itemDetail.HotTopicDetailFragment;
import com.belbero.api.apiData.HotTopicData;
import com.belbero.app.BaseApplication;
import com.belbero.utils.manage.apiManage.ApiManage;
import com.belbero.utils.manage.fragmentManage.FragmentManageNew;
import com.belbero.utils.manage.intentManage.IntentManage;
import com.elratro.activity.BaseActivity;
import com.elratro.httpBaseJavabean.DataListContainer;
import com.elratro.httpBaseJavabean.OnHttpListener;
import com.elratro.widget.titleBarView.TitleBarView_Tag;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 热门详情界面
 */
public class HotTopicDetailActivity extends BaseActivity {


    /**
     * Set when the launching intent carries the HasBack extra, whatever its value; when false,
     * leaving this screen opens the main activity first.
     */
    private boolean hasBack = false;

    /**
     * The fragment currently shown, or null until the first query succeeds and a fragment is
     * shown.
     */
    private HotTopicDetailFragment mCurrentFragment;

    private List<HotTopicData> mList = null;

    /**
     * Fragments in the same order as mList, so index i of one matches index i of the other.
     */
    private ArrayList<HotTopicDetailFragment> mList_fragment;
    private FragmentManageNew mFragmentManageNew = null;

    /**
     * Index of the fragment the next setNextFragment call will show.
     */
    private int mNextIndex = 0;

    /**
     * 当前选中的listIndex
     */
    private int mCurrentIndex = 0;

    /**
     * 是否绑定成功
     */
    private boolean bindJPushRegId = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_topic_detail);
        setSwipeBackEnable(false);
        // onInitIntent runs first so hasBack is known before any back action, and onInitData runs
        // last because it starts the network query.
        onInitIntent();
        onInitTitleBar();
        onInitView();
        onInitData();
    }

    @Override
    protected void onUserStateChanged() {
        super.onUserStateChanged();
        if (mCurrentFragment != null) {
            mCurrentFragment.onUserStateChanged(getUserInfo());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mCurrentFragment != null) {
            mCurrentFragment.onResume();
        }
        // Binds only when no earlier bind succeeded, a registration id exists and the user id
        // lacks "yk_"; a failed bind is retried on the next resume.
        if (!bindJPushRegId && !TextUtils.isEmpty(BaseApplication.getJPushRegId()) && !getUserInfo().userId.contains("yk_")) {
            onBindUser_Api(BaseApplication.getJPushRegId());
        }
        JPushInterface.onResume(getApplicationContext());
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (mCurrentFragment != null) {
            mCurrentFragment.onPause();
        }
        JPushInterface.onPause(getApplicationContext());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results without data are not forwarded.
        if (intent != null && mCurrentFragment != null) {
            mCurrentFragment.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onInitIntent() {
        super.onInitIntent();
        if (getIntentData()) {
            if (intentData.hasExtra(HotTopicDetailActivity_Tag.HasBack)) {
                hasBack = true;
            }
        }
    }

    @Override
    public void onInitView() {
        super.onInitView();
        // The left slot shows text with no icon, and onInitTitleBarClick treats a tap on it as
        // back.
        getTitleBar().setTitleBarView(0, "全部", TitleBarView_Tag.left);
        getTitleBar().setTitle("热门");
        getTitleBar().setTitleBarView(R.mipmap.btn_share, "", TitleBarView_Tag.right);
    }

    @Override
    public void onInitData() {
        mList_fragment = new ArrayList<>();
        mFragmentManageNew = new FragmentManageNew(getSupportFragmentManager()) {

            @Override
            public void addFragments(FragmentTransaction fragmentTransaction) {
                // mList is read here, so initFragments must only run after a query has set it.
                // Tags are "HotTopicFragment" plus the index, e.g. "HotTopicFragment0". Fragments
                // the system restored after a recreation give way to those of this query.
                for (Fragment restored : getSupportFragmentManager().getFragments()) {
                    fragmentTransaction.remove(restored);
                }
                for (int i = 0; i < mList.size(); i++) {
                    HotTopicDetailFragment tempFragment = new HotTopicDetailFragment(mList.get(i));
                    mList_fragment.add(tempFragment);
                    fragmentTransaction.add(R.id.activity_hot_topic_detail_framelayout, tempFragment, HotTopicDetailActivity_Tag.HotTopicFragment + i);
                }
            }

            @Override
            public void setContentFragment(Fragment mContentFragment) {
                super.setContentFragment(mContentFragment);
                mCurrentFragment = (HotTopicDetailFragment) mContentFragment;
                showToastDebug("又换了。。。");
            }

            @Override
            public void hideFragmentAll(FragmentTransaction fragmentTransaction) {
                for (HotTopicDetailFragment item : mList_fragment) {
                    fragmentTransaction.hide(item);
                }
            }
        };
        // The query is started only after mFragmentManageNew exists, since onSuccess uses it.
        onQueryHotTopic_Api(getUserInfo().userId);
    }
    /**
     * 热门话题查询
     */
    private void onQueryHotTopic_Api(final String userId) {
        ApiManage.onQueryHotTopic_Api(new OnHttpListener<List<HotTopicData>>() {
            @Override
            public void onRequest(Map<String, Object> params) {
                params.put("userId", userId);
            }

            @Override
            public void onSuccess(List<HotTopicData> data, DataListContainer<List<HotTopicData>> container) {
                // mList must be set before initFragments, because addFragments builds from it. On
                // failure its message is shown and mCurrentFragment stays null.
                mList = data;
                mFragmentManageNew.initFragments();
                setNextFragment();
            }

            @Override
            public void onFailed(String errorMsg, int errorCode) {
                showToast(errorMsg);
            }

            @Override
            public void onResponse(String json) {
            }
        });
    }

    /**
     * 获取当前的fragment 和 下一个fragment
     */
    public int getNext(int current) {
        // Records current as the current index and returns the one after it, wrapping to 0 at the
        // end: with 3 topics, 1 gives 2 and 2 gives 0. Without a list, the next index stays equal
        // to current.
        mCurrentIndex = current;
        if (mList == null) {
            mNextIndex = current;
        } else {
            mNextIndex = mCurrentIndex + 1;
            if (mList != null && mCurrentIndex + 1 == mList.size()) {
                mNextIndex = 0;
            }
        }
        return mNextIndex;
    }

    /**
     * 替换当前的fragment
     */
    public void setNextFragment() {
        // Shows the fragment at mNextIndex and advances it, so the first call shows index 0 and
        // leaves mNextIndex at 1. With no topics there is nothing to show.
        if (mList_fragment.isEmpty()) {
            return;
        }
        // The return value is not needed here because getNext already stores both indexes; with 3
        // topics, successive calls show 0, 1, 2, then 0 again.
        getNext(mNextIndex);
        mFragmentManageNew.showFragment(mList_fragment.get(mCurrentIndex));
    }

    @Override
    public boolean isTitleLeftBtnToBack() {
        // The left title button is handled in onInitTitleBarClick through onBack.
        return false;
    }

    @Override
    public void onInitTitleBarClick(View view, TitleBarView_Tag tag) {
        super.onInitTitleBarClick(view, tag);
        if (tag == TitleBarView_Tag.left) {
            onBack();
        }
        // Share is ignored until a fragment is shown.
        if (tag == TitleBarView_Tag.right && mCurrentFragment != null) {
            mCurrentFragment.showShareDetail();
        }
    }

    @Override
    public void setSwipeBackEnable(boolean enable) {
        super.setSwipeBackEnable(enable);
    }

    @Override
    public void onKeyDownBack(int keyCode, KeyEvent event) {
        // The back key takes the same path as the left title button.
        onBack();
    }

    private void onBack() {
        if (!hasBack) {
            // Without HasBack the main activity is opened before this one finishes; with it,
            // finishing alone returns to the caller.
            IntentManage.getInstance().mainActivity();
        }
        finish();
    }

    /**
     * 推送绑定用户id
     */
    private void onBindUser_Api(final String clientId) {
        ApiManage.onBindUser_Api(new OnHttpListener<Long>() {
            @Override
            public void onRequest(Map<String, Object> params) {
                // userId is read when the request is built, so it reflects the user at that
                // moment.
                params.put("userId", getUserInfo().userId);
                params.put("clientId", clientId);
            }

            @Override
            public void onSuccess(Long data, DataListContainer<Long> container) {
                // Only success sets the flag, which stops onResume from binding again.
                bindJPushRegId = true;
            }

            @Override
            public void onFailed(String errorMsg, int errorCode) {
                showToast(errorMsg);
            }

            @Override
            public void onResponse(String json) {
            }
        });
    }
}
