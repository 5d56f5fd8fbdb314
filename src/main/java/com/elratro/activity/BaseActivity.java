/*
 * Base activity that gives subclasses shared lifecycle wiring: registration with the app-wide
 * activity manager, a cached current user, swipe-to-go-back, an optional title bar, and a receiver
 * for user and connectivity broadcasts. onCreate calls onBeforeSetView, then super.onCreate, loads
 * the user and creates the swipe helper; onPostCreate completes the helper setup. The receiver is
 * registered on the first onResume and removed in onDestroy. Most BaseActivity_I hooks are empty
 * defaults. onInitTitleBar has to run after setContentView, because it inserts the title bar into
 * the content root.
 */
package com.elratro.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.absbase.R;
import com.elratro.app.AbsBaseApplication;
import com.elratro.app.AppActivityManager;
import com.elratro.db.dbInfo.MyUserDbInfo;
import com.elratro.db.dbInfo.UserInfo;
import com.elratro.log.LogUtils;
import com.elratro.netWork.MyNetWork;
import com.elratro.phone.PhoneInfo;
import com.elratro.swipebacklayout.SwipeBackLayout;
import com.elratro.swipebacklayout.SwipeBackUtils;
import com.elratro.swipebacklayout.app.SwipeBackActivityBase_I;
import com.elratro.swipebacklayout.app.SwipeBackActivityHelper;
import com.elratro.toast.ToastUtils;
import com.elratro.widget.titleBarView.TitleBarEmptyView_Tag;
import com.elratro.widget.titleBarView.TitleBarView;
import com.elratro.widget.titleBarView.TitleBarView_Listener;
import com.elratro.widget.titleBarView.TitleBarView_Tag;

/** ACTIVITY 基类(使用具有滑动删除功能的基类)  */
abstract public class BaseActivity extends AppCompatActivity implements BaseActivity_I, SwipeBackActivityBase_I {

    public String TAG = "BaseActivity";

    public final String ToActivity = "ToActivity";


    private Context mContext = null;

    /** 滑动返回事件 */
    private SwipeBackActivityHelper mHelper;
    /** 标题栏 */
    private TitleBarView mTitleBar;
    /** 传递数据 */
    public Intent intentData = null;


    /**
     * Lazy: loads from the user database the first time it is asked, which covers calls made
     * before onCreate.
     */
    public UserInfo getUserInfo() {
        if (userInfo == null) {
            setUserInfo(MyUserDbInfo.getInstance().getUserInfo());
        }
        return userInfo;
    }

    private UserInfo userInfo;

    private void setUserInfo(UserInfo userInfo) {
        // The parameter shadows the field. A null database result is replaced by a new UserInfo
        // that carries only AbsBaseApplication.getUserId_2(), so this method never leaves the
        // field null.
        if (userInfo == null){
            userInfo = new UserInfo();
            userInfo.userId = AbsBaseApplication.getUserId_2();
        }
        this.userInfo = userInfo;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the hook executes before AppCompat and the swipe helper
        // are set up, and while getContext() still returns null.
        onBeforeSetView(savedInstanceState);

        super.onCreate(savedInstanceState);

        mContext = this;
        // Paired with finishActivity on the same manager in onDestroy.
        AppActivityManager.getAppManager().addActivity(this);

        //initPhoneData
        PhoneInfo.getMyPhoneInfo(getContext(), getActivity());

        setUserInfo(MyUserDbInfo.getInstance().getUserInfo());
        // toString() cannot fail on null here, because setUserInfo always stores a UserInfo.
        LogUtils.d(getLocalClassName(), getUserInfo().toString());



        /** 开启滑动删除功能 */
        mHelper = new SwipeBackActivityHelper(this);
        // The helper exists only after this point in onCreate, so getSwipeBackLayout and
        // onPostCreate depend on onCreate having run.
        mHelper.onActivityCreate();

    }



    /**
     * 进行全局Receiver 初始化
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Called on every resume; the flag in registerReceiver limits it to a single registration.
        registerReceiver();
    }


    /**
     * 全局页面 初始化数据
     */
    @Override
    public void onBeforeSetView(Bundle savedInstanceState) {


    }

    @Override
    public void onInitIntent() {

    }

    @Override
    public void onInitView() {

    }

    /**
     * 头部 初始化
     */
    @Override
    public void onInitTitleBar() {

        // Precondition: setContentView has already run; otherwise the content frame has no child
        // 0, and the cast or addView fails.
        if (hasTitle()) {
            mTitleBar = new TitleBarView(this);
            // the contentRoot view
            ViewGroup contentRoot = (ViewGroup) ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
            // Index 0 makes the title bar the root's first child, ahead of the layout's own views.
            contentRoot.addView(mTitleBar, 0);
            mTitleBar.setListener(new TitleBarView_Listener() {
                @Override
                public void onClick(View v, TitleBarView_Tag tag) {
                    // A left click finishes the screen only while isTitleLeftBtnToBack() is true;
                    // otherwise it goes to onInitTitleBarClick, as every other tag does.
                    if (tag == TitleBarView_Tag.left && isTitleLeftBtnToBack() ) {
                        finish();
                    } else {
                        // 点击事件 to BaseView
                        onInitTitleBarClick(v, tag);
                    }
                }
            });
            // Default title; subclasses can replace it through getTitleBar().
            mTitleBar.setTitle(getString(R.string.abs_base));
        }
    }

    @Override
    public void setEmptyView_Tag(TitleBarEmptyView_Tag tag) {
        // Ignored when hasTitle() returned false or onInitTitleBar has not run.
        if (mTitleBar != null) {
            mTitleBar.setEmptyView_Tag(tag);
        }
    }

    @Override
    public void onInitData() {

    }

    @Override
    public void onInitClick() {

    }


    /*********************************************
     *                     Intent Class                        *
     ********************************************/

    /**
     * 获取传递的intent
     *
     * @return 是否有传递的intent
     */
    public boolean getIntentData() {
        boolean isHasIntentData = false;
        // Caches the intent in intentData and returns true whenever getIntent() is non-null, even
        // if the intent has no extras.
        intentData = getIntent();

        if (intentData == null) {
            showToast("数据传递失败");
            showToastDebug("没有传递Intent");
        } else {
            isHasIntentData = true;
        }

        return isHasIntentData;
    }

    /*********************************************
     *                     Title Class                        *
     ********************************************/

    /**
     * 头部事件
     *
     * @param v
     * @param tag
     */
    @Override
    public void onInitTitleBarClick(View v, TitleBarView_Tag tag) {

    }

    /**
     * 头部返回键是否关闭
     *
     * @return
     */
    @Override
    public boolean isTitleLeftBtnToBack() {
        // Default true, so the title bar's left button finishes the screen.
        return true;
    }

    /**
     * 头部true:有  false:无
     *
     * @return
     */
    @Override
    public boolean hasTitle() {
        // Default true; return false to stop onInitTitleBar from adding a title bar.
        return true;
    }


    /*********************************************
     *                     Keyboard Class                        *
     ********************************************/

    /**
     * 隐藏键盘
     */
    @Override
    public void hiddenKeyboard() {

        InputMethodManager imm;
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm != null) {
            // Hiding needs an active input method and a focused view to take the window token
            // from; otherwise nothing happens.
            if (imm.isActive()) {
                View currentFocus = getCurrentFocus();
                if (currentFocus != null) {
                    imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
    }

    /**
     * 显示键盘
     */
    @Override
    public void showKeyboard() {
        InputMethodManager imm;
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm != null) {
            View currentFocus = getCurrentFocus();
            if (currentFocus != null) {
                // SHOW_FORCED keeps the keyboard open until it is hidden explicitly; with no
                // focused view, nothing is shown.
                imm.showSoftInput(currentFocus, InputMethodManager.SHOW_FORCED);
            }
        }
    }


    /*********************************************
     *                     toast/Debug Class                        *
     ********************************************/

    /**
     * 显示Toast消息
     *
     * @param msg
     */
    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * 显示本地Toast和log信息
     *
     * @param msg
     */
    @Override
    public void showToastDebug(String msg) {
        ToastUtils.showDebug(msg);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppActivityManager.getAppManager().finishActivity(this);
        unRegisterReceiver();
    }


    /** 供子项目使用 */
    @Override
    public void onClick(View v) {

    }



    /**
     * 获取Context
     * @return the Context
     */
    public Context getContext() {
        return mContext;
    }

    /**
     * 获取Activity
     * @return the Activity
     */
    public Activity getActivity() {
        return this;
    }


    /**
     * mTitleBar
     * @return the TitleBar
     */
    public TitleBarView getTitleBar() {
        return mTitleBar;
    }



    /*********************************************
     *                     SwipeBack Class                        *
     ********************************************/
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // mHelper was created in onCreate, which always runs before onPostCreate.
        mHelper.onPostCreate();
    }

    @Override
    public View findViewById(int id) {
        View v = super.findViewById(id);
        // Only views found by the normal lookup get the click listener; a view that comes from the
        // swipe helper's fallback is returned without one.
        BaseFindViewById.initClick(v, this);
        // The null check on mHelper covers lookups made before onCreate creates the helper.
        if (v == null && mHelper != null) {
            v = mHelper.findViewById(id);
        }
        return v;
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        return mHelper.getSwipeBackLayout();
    }

    @Override
    public void setSwipeBackEnable(boolean enable) {
        getSwipeBackLayout().setEnableGesture(enable);
    }

    @Override
    public void scrollToFinishActivity() {
        // The window is made translucent before the layout scrolls itself off and finishes.
        SwipeBackUtils.convertActivityToTranslucent(this);
        getSwipeBackLayout().scrollToFinishActivity();
    }




    /*********************************************
     *                     全局广播 Class                        *
     ********************************************/

    /** Registered once, on the first resume, until destroy. */
    private boolean receiverRegistered = false;

    private void registerReceiver() {
        // Prevents registering the same receiver twice when the activity resumes more than once.
        if (receiverRegistered) {
            return;
        }
        // Set before registering; the flag is never cleared, since onDestroy ends this instance.
        receiverRegistered = true;
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.elratro.dataChanged.userInfo");
        // Two actions: the app's own user-info-changed broadcast and the system connectivity
        // change.
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        registerReceiver(receiver, filter);
    }

    private void unRegisterReceiver() {
        // A screen that finished in onCreate never resumed, so never registered.
        if (receiverRegistered) {
            this.unregisterReceiver(receiver);
        }
    }



    /**
     * An inner instance, so onReceive works on this activity's fields and hooks, on the main
     * thread.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "com.elratro.dataChanged.userInfo":
                    // Reloads the user from the database, then notifies the subclass; setUserInfo
                    // keeps userInfo non-null.
                    setUserInfo(MyUserDbInfo.getInstance().getUserInfo());
                    LogUtils.d("debug", "本地当前用户信息是否有变动：userInfo:" + userInfo);
                    onUserStateChanged();
                    break;
                case ConnectivityManager.CONNECTIVITY_ACTION:
                    // A connectivity change only toggles the title bar's network error indicator.
                    showNetWorkState();
                    break;


                default:
                    break;
            }

        }
    };


    /** 本地用户信息变动的监听 */
    protected void onUserStateChanged() {

    }


    /** 根据网络连接状态显示或隐藏标题栏的网络错误提示 */
    public void showNetWorkState() {
        if (getTitleBar() != null) {
            // NONE shows the error indicator and any other state hides it; screens without a title
            // bar ignore the change.
            if (MyNetWork.getConnectState() == MyNetWork.NetWorkState.NONE) {
                getTitleBar().setNetErrVisibility(View.VISIBLE);
            } else {
                getTitleBar().setNetErrVisibility(View.GONE);
            }
        }
    }




    /** 按键监听 */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // Back is consumed (returns true) and routed to onKeyDownBack; any other key returns
        // false, and super.onKeyDown is not called.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                onKeyDownBack(keyCode, event);
                result = true;
                break;
            default:
                break;
        }
        return result;
    }

    @Override
    public void onKeyDownBack(int keyCode, KeyEvent event ) {
        // Default back handling only finishes the screen; override to intercept back.
        finish();
    }
}
