/*
 * Left-hand menu fragment. onCreateView finds the views, fills the user header and wires clicks,
 * in that order, because onInitData writes to the image and name views that onInitView looks up.
 * The header is filled again whenever the user state changes. onClick sends each menu id somewhere
 * else: the flower view item switches the main fragment through MainSwitchFragment, the version
 * item starts an update check, logout asks for confirmation first, and the remaining items open
 * activities through IntentManage.
 */
package com.belbero.activity.main.leftFragment;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belbero.R;
import com.belbero.activity.main.MainSwitchFragment;
import com.belbero.utils.manage.intentManage.IntentData;
import com.belbero.utils.manage.intentManage.IntentManage;
import com.belbero.widget.pop.updateApp.UpDateApp_Utils;
import com.elratro.activity.BaseFragment;
import com.elratro.db.dbInfo.MyUserDbInfo;
import com.elratro.db.dbInfo.UserInfo;
import com.elratro.dialog.MyBuilder1Image1Text2Btn;
import com.elratro.image.download.MyImageDownLoader;
import com.elratro.log.LogUtils;
import com.elratro.sharedPreferences.MyPreference;
import com.elratro.umeng.buriedPoint.MyUmeng;

public class LeftFragment extends BaseFragment
{
    private ImageView mIv_personal;
    private TextView mTv_personal;
    /**
     * This request code is passed when the hot topic detail screen is opened, so a result handler
     * can match it.
     */
    public static final int HotTopicDetailActivity_requestCode = 101;
    private TextView mLogOut = null;

    @Override
    public void onCreateView()
    {
        super.onCreateView();
        onInitView();
        onInitData();
        onInitClick();
    }

    @Override
    public int inflateLayoutId()
    {
        return R.layout.frag_left_menu;
    }

    @Override
    public void onUserStateChanged(UserInfo userInfo)
    {
        super.onUserStateChanged(userInfo);
        // Running onInitData again keeps the avatar and nickname in step with login and logout.
        onInitData();
    }

    @Override
    public void onInitData()
    {
        super.onInitData();
        // The default avatar and the 登录账号 label are set first, so a user who does not qualify
        // never keeps the previous user's picture or name.
        mIv_personal.setImageResource(R.mipmap.quanbucebar_btn_touxiang);
        mTv_personal.setText("登录账号");
        // Only a non-null user whose userId does not contain "yk_" gets their own image and
        // nickname.
        if (getUserInfo() != null && !getUserInfo().userId.contains("yk_"))
        {
            LogUtils.d("UserInfo:" + getUserInfo());
            MyImageDownLoader.displayImage_Head(getUserInfo().image,mIv_personal);
            mTv_personal.setText(getUserInfo().nickName);
        }
    }

    @Override
    public void onInitView()
    {
        super.onInitView();
        // These lookups do not keep their results; the ids are the same ones onClick switches on.
        findViewById(R.id.frag_left_menu_topic);
        findViewById(R.id.frag_left_menu_version);
        mLogOut = (TextView) findViewById(R.id.frag_left_menu_logout);
        // Logout starts hidden and is shown only when the userId does not contain "yk". This line
        // reads getUserInfo() without a null check, so a user must be present when the view is set
        // up.
        mLogOut.setVisibility(View.GONE);
        if (!getUserInfo().userId.contains("yk"))
            mLogOut.setVisibility(View.VISIBLE);
        findViewById(R.id.frag_left_menu_personal_layout);
        mIv_personal = (ImageView) findViewById(R.id.frag_left_menu_personal_image);
        mTv_personal = (TextView) findViewById(R.id.frag_left_menu_personal_name);
        findViewById(R.id.frag_left_menu_focus);
        findViewById(R.id.frag_left_menu_edit);
        findViewById(R.id.frag_left_menu_coupons);
        findViewById(R.id.frag_left_menu_about);
        findViewById(R.id.frag_left_menu_flowerview);
    }

    @Override
    public void onClick(View view)
    {
        // Only the flower view case sets toSwitchFragment. The Version tag is assigned but never
        // causes a fragment switch.
        boolean toSwitchFragment = false;
        LeftFragment_Tag tag = null;
        switch (view.getId())
        {
            case R.id.frag_left_menu_flowerview:
                toSwitchFragment = true;
                tag = LeftFragment_Tag.Flowerview;
                break;
            case R.id.frag_left_menu_topic:
                IntentManage.getInstance().HotTopicDetailActivity(HotTopicDetailActivity_requestCode);
                break;
            case R.id.frag_left_menu_version:
                tag = LeftFragment_Tag.Version;
                new UpDateApp_Utils(getActivity(), mTv_personal).onStart(true);
                break;
            case R.id.frag_left_menu_logout:
                showLogout();
                break;
            // All three ids in the personal block log the same analytics event and open the same
            // edit screen.
            case R.id.frag_left_menu_personal_layout:
            case R.id.frag_left_menu_personal_image:
            case R.id.frag_left_menu_personal_name:
                MyUmeng.onEvent("2016010");
                IntentManage.getInstance().PersonalEditActivity();
                break;
            case R.id.frag_left_menu_focus:
                MyUmeng.onEvent("2016011");
                IntentManage.getInstance().MyFocusActivity();
                break;
            case R.id.frag_left_menu_edit:
                IntentManage.getInstance().PersonalEditActivity();
                break;
            case R.id.frag_left_menu_coupons:
                MyUmeng.onEvent("2016012");
                IntentManage.getInstance().CouponListActivity();
                break;
            case R.id.frag_left_menu_about:
                IntentManage.getInstance().AboutActivity();
                break;
        }
        // The switch runs after the switch statement, so it uses the tag chosen above.
        if (toSwitchFragment)
        {
            MainSwitchFragment.switchFragment(getActivity(), tag);
        }
    }

    /**
     * Shows a two-button confirmation dialog titled 你将退出该账号. Pressing OK calls myLogout, and only
     * if that succeeds does it clear the guide page flag and route to login with
     * mOnCallBackMainActivity set. finish() is called whether or not the logout succeeded.
     */
    private void showLogout()
    {
        new MyBuilder1Image1Text2Btn(getActivity())
        {
            @Override
            public MyBuilder1Image1Text2BtnData setItemData()
            {
                MyBuilder1Image1Text2BtnData itemData = new MyBuilder1Image1Text2BtnData();
                itemData.myResId = -1;
                itemData.myTitle = "你将退出该账号";
                itemData.myOk = "确定";
                itemData.myCancel = "考虑考虑";
                return itemData;
            }
        }.setPositiveButton(new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                if (MyUserDbInfo.getInstance().myLogout())
                {
                    IntentData intentData = new IntentData();
                    intentData.mOnCallBackMainActivity = true;
                    // 用于退出登陆后关于引导页的操作
                    MyPreference.getInstance().setGuidePage(false);
                    IntentManage.getInstance().isLoginToDOActivity(intentData);
                }
                finish();
            }
        }).setNegativeButton(null).create().show();
    }

}
