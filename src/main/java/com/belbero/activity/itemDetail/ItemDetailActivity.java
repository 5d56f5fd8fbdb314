/*
 * Shows the detail of one strategy or topic item. The intent carries the item type and id, and
 * onInitIntent picks the matching title and API call. A successful reply creates a
 * HotTopicDetailFragment in the detail frame. The activity then forwards user-state changes,
 * resume, pause, activity results and the share button to that fragment, and does nothing with
 * them until a reply has arrived.
 */
package com.belbero.activity.itemDetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.belbero.R;
import com.belbero.activity.hotTopicDetail.itemDetail.HotTopicDetailFragment;
import com.belbero.api.apiData.HotTopicData;
import com.belbero.app.AppParams;
import com.belbero.utils.manage.apiManage.ApiManage;
import com.elratro.activity.BaseActivity;
import com.elratro.httpBaseJavabean.DataListContainer;
import com.elratro.httpBaseJavabean.OnHttpListener;
import com.elratro.log.LogUtils;
import com.elratro.widget.titleBarView.TitleBarView_Tag;

import java.util.Map;

public class ItemDetailActivity extends BaseActivity {

    /**
     * Item type from the intent, compared with the AppParams constants; it stays 0 until read.
     */
    private int Tag_relateType = 0;
    /**
     * Id of the item, sent as the raidersInfoId or topicId request parameter.
     */
    private long Tag_itemId = 0;

    /**
     * Null until the first successful detail reply, which is why every forwarding method checks
     * it.
     */
    private HotTopicDetailFragment mCurrentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_detail);
        onInitTitleBar();
        // The right-hand title bar slot shows a share icon; its clicks reach onInitTitleBarClick.
        getTitleBar().setTitleBarView(R.mipmap.btn_share, "", TitleBarView_Tag.right);
        onInitIntent();
        onInitData();

    }

    @Override
    protected void onUserStateChanged() {
        super.onUserStateChanged();
        if (mCurrentFragment != null) {
            // Passes the fragment the user info as it stands after the change.
            mCurrentFragment.onUserStateChanged(getUserInfo());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mCurrentFragment != null) {
            // Lifecycle calls are passed straight on to the current fragment after the activity's
            // own.
            mCurrentFragment.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mCurrentFragment != null) {
            mCurrentFragment.onPause();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without an Intent are dropped and never reach the fragment.
        if (data != null) {
            if (mCurrentFragment != null) {
                mCurrentFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onInitTitleBarClick(View v, TitleBarView_Tag titleBarView_Tag) {
        super.onInitTitleBarClick(v, titleBarView_Tag);
        if (titleBarView_Tag == TitleBarView_Tag.right && mCurrentFragment != null) {
            mCurrentFragment.showShareDetail();
        }

    }

    @Override
    public void onInitIntent() {
        super.onInitIntent();
        if (getIntentData()) {
            // Both extras must be present. Otherwise, or for a type other than strategy or topic,
            // no request is made and no title is set.
            if (intentData.hasExtra(ItemDetailActivity_Tag.raidersType) && intentData.hasExtra(ItemDetailActivity_Tag.itemId)) {
                Tag_relateType = intentData.getIntExtra(ItemDetailActivity_Tag.raidersType, 0);
                Tag_itemId = intentData.getLongExtra(ItemDetailActivity_Tag.itemId, 0);
                LogUtils.d("Tag_relateType:" + Tag_relateType + ",Tag_itemId:" + Tag_itemId);
                switch (Tag_relateType) {
                    case AppParams.Strategy:
                        showToastDebug("攻略。。。。。。");
                        onGetStrategyDetail();
                        break;
                    case AppParams.Topice:
                        showToastDebug("话题。。。。。。");
                        onGetTopicDetail();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    @Override
    public void onInitData() {
        super.onInitData();


    }

    private void onGetStrategyDetail() {
        getTitleBar().setTitle("攻略详情");
        // Request parameters are filled in onRequest from Tag_itemId and the current user's id;
        // onResponse does nothing with the raw JSON.
        ApiManage.onRaidersInfo_Api(new OnHttpListener<HotTopicData>() {
            @Override
            public void onResponse(String json) {

            }

            @Override
            public void onRequest(Map<String, Object> map) {
                map.put("raidersInfoId", Tag_itemId);
                map.put("userId", getUserInfo().userId);
            }

            @Override
            public void onSuccess(HotTopicData hotTopicData, DataListContainer<HotTopicData> dataListContainer) {
                // Only the parsed object is used; a failure shows the server message as a toast.
                onInitFragment(hotTopicData);

            }

            @Override
            public void onFailed(String msg, int code) {
                showToast(msg);

            }
        });
    }

    private void onGetTopicDetail() {
        getTitleBar().setTitle("话题详情");
        // Same flow as the strategy request, but against the topic call with topicId as the key.
        ApiManage.onTopicInfo_Api(new OnHttpListener<HotTopicData>() {
            @Override
            public void onResponse(String json) {

            }

            @Override
            public void onRequest(Map<String, Object> map) {
                map.put("topicId", Tag_itemId);
                map.put("userId", getUserInfo().userId);
            }

            @Override
            public void onSuccess(HotTopicData hotTopicData, DataListContainer<HotTopicData> dataListContainer) {
                onInitFragment(hotTopicData);
            }

            @Override
            public void onFailed(String msg, int code) {
                showToast(msg);
            }
        });
    }

    /**
     * Each call replaces the fragment in the container (one the system restored, too);
     * mCurrentFragment refers to the newest one. The reply may come after the screen was left.
     */
    private void onInitFragment(HotTopicData data) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The flag is set on the reply object itself, so the fragment receives it already true.
        data.LoadIsHiddenSwitch=true;
        mCurrentFragment = new HotTopicDetailFragment(data);
        fragmentTransaction.replace(R.id.activity_item_detail_frame, mCurrentFragment, "Fragment");
        // Allowing state loss lets the commit go through when the reply arrives after the activity
        // saved its state; a plain commit would throw then.
        fragmentTransaction.commitAllowingStateLoss();

    }

}
