package com.elratro.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.elratro.app.AbsBaseApplication;
import com.elratro.broadcast.BaseBroadcastReceiverAction;
import com.elratro.db.dbInfo.MyUserDbInfo;
import com.elratro.db.dbInfo.UserInfo;
import com.elratro.toast.ToastUtils;

/**
 * FRAGMENT 基类
 * 子类在 onCreateView() 里自己按需调用 onInitIntent/onInitView/onInitData/onInitClick。
 *
 * @param <T> 传递数据的类型
 */
abstract public class BaseFragment<T> extends Fragment implements View.OnClickListener {

    /** 根视图 */
    private View mRootView;

    /** 传递数据 */
    protected T mData;

    private UserInfo userInfo;

    /** 布局id */
    public abstract int inflateLayoutId();

    /**
     * The root is inflated once and kept; the no-arg onCreateView() hook runs only when it is
     * inflated, so a view created again reuses the views already set up.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(inflateLayoutId(), container, false);
            onCreateView();
        }
        return mRootView;
    }

    /** 根视图创建后调用 */
    public void onCreateView() {

    }

    public View getRootView() {
        return mRootView;
    }

    /**
     * Looks up in the root view and makes this fragment the click listener of supported view
     * types (see BaseFindViewById.initClick).
     */
    public View findViewById(int id) {
        return BaseFindViewById.findViewByIdAndClick(mRootView, id, this);
    }

    public void setData(T data) {
        this.mData = data;
    }

    /** 初始化 Intent 信息 */
    public void onInitIntent() {

    }

    /** 初始化 View 信息 */
    public void onInitView() {

    }

    /** 初始化 page 数据信息 */
    public void onInitData() {

    }

    /** 初始化 点击事件 */
    public void onInitClick() {

    }

    /** 供子项目使用 */
    @Override
    public void onClick(View v) {

    }

    /*********************************************
     *                     UserInfo Class                        *
     ********************************************/

    /**
     * Loads from the database when no user is set yet. Never returns null, because setUserInfo
     * substitutes a placeholder.
     */
    public UserInfo getUserInfo() {
        if (userInfo == null) {
            setUserInfo(MyUserDbInfo.getInstance().getUserInfo());
        }
        return userInfo;
    }

    /**
     * A null user becomes a new UserInfo whose userId comes from AbsBaseApplication.getUserId_2,
     * so the field is never null after this call.
     */
    private void setUserInfo(UserInfo userInfo) {
        if (userInfo == null) {
            userInfo = new UserInfo();
            userInfo.userId = AbsBaseApplication.getUserId_2();
        }
        this.userInfo = userInfo;
    }

    /** Like BaseActivity: the userInfo broadcast (login, logout, profile changes) reloads the user, shown or not. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().registerReceiver(userReceiver, new IntentFilter(BaseBroadcastReceiverAction.ACTION_USER_INFO_KEY));
    }

    @Override
    public void onDestroy() {
        getActivity().unregisterReceiver(userReceiver);
        super.onDestroy();
    }

    private BroadcastReceiver userReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            cleanUserInfo();
        }
    };

    /** 重新从数据库读取本地用户信息 */
    public UserInfo cleanUserInfo() {
        setUserInfo(MyUserDbInfo.getInstance().getUserInfo());
        return userInfo;
    }

    /**
     * 本地用户信息变动的监听
     * The host activity calls this from its own onUserStateChanged (the userInfo broadcast) with
     * the user it has just reloaded.
     */
    public void onUserStateChanged(UserInfo userInfo) {
        setUserInfo(userInfo);
    }

    /*********************************************
     *                     Keyboard/Toast Class                        *
     ********************************************/

    /** 隐藏键盘 */
    public void hiddenKeyboard() {
        InputMethodManager imm;
        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        // Hides the keyboard only when the input method is active and some view has focus.
        if (imm != null && imm.isActive()) {
            View currentFocus = getActivity().getCurrentFocus();
            if (currentFocus != null) {
                imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /** 显示Toast消息 */
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    /** 显示本地Toast和log信息 */
    public void showToastDebug(String msg) {
        ToastUtils.showDebug(msg);
    }

    /** 关闭所在的Activity */
    public void finish() {
        getActivity().finish();
    }
}
