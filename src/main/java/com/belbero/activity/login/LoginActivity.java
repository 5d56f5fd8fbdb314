/*
 * Drives the sign-in screen, offering phone-plus-verification-code login and QQ or WeChat login.
 * onCreate reads the launching intent, builds a LoginThird_Utils whose callback reshapes the
 * platform profile into request fields, then looks up the views. Requesting a code and getting
 * result 0 back starts a 60-second countdown that locks the resend button, while the login button
 * posts the phone and code. A third-party login first asks the server whether the open id is
 * known; if not, a bind-phone popup collects a phone and code, and the merged map goes to the same
 * login request, whose success dismisses the popup and opens the hot-topic detail screen.
 */
package com.belbero.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belbero.R;
import com.belbero.utils.manage.apiManage.ApiManage;
import com.belbero.utils.manage.intentManage.IntentData;
import com.belbero.utils.manage.intentManage.IntentManage;
import com.belbero.widget.pop.boundPhone.BoundPhone_Data;
import com.belbero.widget.pop.boundPhone.BoundPhone_ListennerTag;
import com.belbero.widget.pop.boundPhone.BoundPhone_PopWimdow;
import com.elratro.abs.AbsListener.AbsTagDataListener;
import com.elratro.activity.BaseActivity;
import com.elratro.db.dbInfo.UserInfo;
import com.elratro.httpBaseJavabean.DataListContainer;
import com.elratro.httpBaseJavabean.OnHttpListener;
import com.elratro.log.LogUtils;
import com.elratro.phone.PhoneVerify;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity implements Login_Function {
    //data
    private IntentData mIntentData = null;
    //util
    private LoginThird_Utils mLoginThird_utils = null;
    //pop
    private BoundPhone_PopWimdow BoundPhonePopWimdow = null;

    //progress
    private ProgressBar mProgressBar = null;
    //button
    private ImageButton mIb_close = null;
    /**
     * Phone and code inputs are read trimmed in onClick, and each shows its own validation error
     * marker.
     */
    private EditText mEdit_Phone = null;
    private EditText mEdit_Code = null;
    private Button mBtn_Code = null;
    private Button mBtn_Login = null;
    private TextView mTv_Agreement = null;
    private TextView mBtn_WeChat = null;
    private TextView mTv_Or = null;
    private TextView mBtn_QQ = null;

    /**
     * @see android.app.Activity#onActivityResult(int, int, android.content.Intent)
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands every activity result to the third-party helper so a pending QQ or WeChat SSO
        // authorization can complete; the helper is built in onInitData during onCreate, so it
        // exists before any result arrives.
        mLoginThird_utils.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_login);

        // Intent data is read first, then the helper is created, then the views are looked up;
        // onClick and the timer callbacks rely on the views that onInitView assigns.
        onInitIntent();
        onInitData();
        onInitView();
    }

    /**
     * @see com.elratro.activity.BaseActivity#onInitIntent()
     */
    @Override
    public void onInitIntent() {
        super.onInitIntent();
        //IntentData
        if (getIntentData() && intentData.hasExtra(LoginActivity_Tag.IntentData)) {
            // Stays null when the intent carries no such extra; onKeyDownBack checks for null
            // before reading the flag.
            mIntentData = (IntentData) intentData.getSerializableExtra(LoginActivity_Tag.IntentData);
        }

    }

    /**
     * @see com.elratro.activity.BaseActivity#onInitData()
     */
    @Override
    public void onInitData() {
        super.onInitData();
        // The helper calls toUserThirdPartRegister only after a platform profile fetch succeeds,
        // and this override rewrites the map before the server lookup.
        mLoginThird_utils = new LoginThird_Utils(getActivity()) {
            @Override
            protected void toUserThirdPartRegister(LoginThird_Tag tag, Map<String, Object> info) {
                LogUtils.d(info.toString());

                // For QQ the openMethod written by the helper ("0") is replaced by "qq"; openId
                // and image are put back under the same keys with the same values.
                if (tag == LoginThird_Tag.QQ) {
                    info.put("openId", info.get("openId"));
                    info.put("openMethod", "qq");
                    info.put("image", info.get("image"));
                    // sexCode becomes 2 only when the value already stored under sexCode equals
                    // the string 女 (female), otherwise 1; nickName copies the helper's name field.
                    int sexCode = 1;

                    if ("女".equals(info.get("sexCode"))) {
                        sexCode = 2;
                    }
                    info.put("sexCode", sexCode);
                    info.put("nickName", info.get("name"));
                    toSelectThirdUser_Api(info);
                }

                // Same mapping as the QQ branch, except that openMethod becomes "weixin".
                if (tag == LoginThird_Tag.WeChat) {
                    info.put("openId", info.get("openId"));
                    info.put("openMethod", "weixin");
                    info.put("image", info.get("image"));
                    int sexCode = 1;

                    if ("女".equals(info.get("sexCode"))) {
                        sexCode = 2;
                    }
                    info.put("sexCode", sexCode);
                    info.put("nickName", info.get("name"));
                    toSelectThirdUser_Api(info);
                }
            }
        };
    }

    /**
     * @see com.elratro.activity.BaseActivity#onInitView()
     */
    @Override
    public void onInitView() {
        super.onInitView();
        mProgressBar = (ProgressBar) findViewById(R.id.activity_login_progress);
        mIb_close = (ImageButton) findViewById(R.id.activity_login_ib_close);
        mEdit_Phone = (EditText) findViewById(R.id.activity_login_layout_phone);
        mEdit_Code = (EditText) findViewById(R.id.activity_login_layout_password);
        mBtn_Code = (Button) findViewById(R.id.activity_login_login_code);
        mBtn_Login = (Button) findViewById(R.id.activity_login_login_btn);
        mTv_Agreement = (TextView) findViewById(R.id.activity_login_login_tv_agreement);

        mBtn_WeChat = (TextView) findViewById(R.id.activity_login_btn_wechat);
        mTv_Or = (TextView) findViewById(R.id.activity_login_or);
        mBtn_QQ = (TextView) findViewById(R.id.activity_login_btn_qq);
    }

    /**
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        // Each case hides the soft keyboard before acting; ids not listed reach default and do
        // nothing beyond the base class handling.
        super.onClick(v);
        switch (v.getId()) {
            //关闭按钮
            case R.id.activity_login_ib_close: {
                hiddenKeyboard();
                finish();
                break;
            }
            //获取验证码
            case R.id.activity_login_login_code: {
                hiddenKeyboard();
                String phone = mEdit_Phone.getText().toString().trim();
                // Only a number accepted by PhoneVerify triggers the request; otherwise the phone
                // field shows an error and neither a request nor a countdown starts.
                if (PhoneVerify.isPhoneNumber(phone)) {
                    toGetVerif(phone);
                } else {
                    mEdit_Phone.setError("请正确输入手机号码！");
                }
                break;
            }
            //登录按钮
            case R.id.activity_login_login_btn: {
                hiddenKeyboard();
                String verificationCode = mEdit_Code.getText().toString().trim();
                String phone = mEdit_Phone.getText().toString().trim();

                // Only the code is checked here; the phone is sent trimmed, without the
                // PhoneVerify check used by the code button.
                if (verificationCode.isEmpty()) {
                    mEdit_Code.setError("请正确输入手机验证码！");
                } else {
                    // The map holds only phone and verificationCode; toLoginUser also reads the
                    // third-party keys from it, and HashMap.get returns null for those.
                    Map<String, Object> info = new HashMap<String, Object>();
                    info.put("phone", phone);
                    info.put("verificationCode", verificationCode);
                    toLoginUser(info);
                }
                break;
            }

            //用户协议
            case R.id.activity_login_login_tv_agreement: {
                hiddenKeyboard();
                // Opens the user agreement page bundled in the app's assets, titled as the user
                // agreement.
                IntentManage.getInstance().AgreementActivity("用户协议", "file:///android_asset/Agreement/UserAgreement.html");
                break;
            }

            //微信登陆
            case R.id.activity_login_btn_wechat:
                hiddenKeyboard();
                mLoginThird_utils.toLoginWeChat();
                break;
            //QQ登陆
            case R.id.activity_login_btn_qq:
                hiddenKeyboard();
                mLoginThird_utils.toLoginQQ();
                break;

            default:
                break;
        }
    }

    /**
     * @see com.elratro.activity.BaseActivity#onKeyDownBack(int, android.view.KeyEvent)
     */
    @Override
    public void onKeyDownBack(int keyCode, KeyEvent event) {
        // When the launcher asked to return to the main screen, that screen is started before this
        // one finishes; with no intent data, back just finishes.
        if (mIntentData != null && mIntentData.mOnCallBackMainActivity == true) {
            IntentManage.getInstance().mainActivity();
        }
        finish();
    }

    /**
     * 开始点击效果
     *
     * @see com.belbero.activity.login.Login_Function#startTime(java.lang.String)
     */
    @Override
    public void startTime(String time) {
        // Called on every countdown tick with the remaining-seconds label; the grey background and
        // disabled state block another code request until endTime.
        mBtn_Code.setText(time);
        mBtn_Code.setBackgroundResource(R.drawable.bg_yuanjiao_huibaise);
        mBtn_Code.setEnabled(false);

    }

    /**
     * 结束点击效果
     *
     * @see com.belbero.activity.login.Login_Function#endTime()
     */
    @Override
    public void endTime() {
        // Restores the button's label, clickable background and enabled state once the countdown
        // finishes.
        mBtn_Code.setText("获取验证码");
        mBtn_Code.setBackgroundResource(R.drawable.click_yuanjiao_huangse_kafeise);
        mBtn_Code.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        // The code's countdown ends with the screen.
        mTimer.cancel();
        super.onDestroy();
    }

    /**
     * Runs for 60 seconds in one-second ticks; it is created with the activity but started only
     * after the server confirms that a code was sent.
     */
    private CountDownTimer mTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Adding 500 ms before dividing rounds to the nearest second instead of down: 59,990
            // ms left gives 60, and 1,200 ms gives 1.
            long time = (millisUntilFinished + 500) / 1000;
            startTime(time + "s后重发");
        }

        @Override
        public void onFinish() {
            endTime();
        }
    };

    /**
     * 用户获取验证码接口
     *
     * @see com.belbero.activity.login.Login_Function#toGetVerif(java.lang.String)
     */
    @Override
    public void toGetVerif(final String phone) {
        // Sends only the phone number; the returned result code decides whether the countdown
        // starts.
        ApiManage.onGetVerif_Api(new OnHttpListener<Integer>() {
            @Override
            public void onRequest(Map params) {
                params.put("phone", phone);
            }

            @Override
            public void onResponse(String json) {

            }

            @Override
            public void onSuccess(Integer data, DataListContainer<Integer> container) {
                // Only result 0 starts the countdown; any other value leaves the button enabled
                // with no message, while request failures show the server's error text.
                switch (data) {
                    case 0:
                        mTimer.start();
                        break;
                }
            }

            @Override
            public void onFailed(String errorMsg, int errorCode) {
                showToast(errorMsg);
            }
        });
    }

    /**
     * 查询第三方用户是否存在
     *
     * @param info
     */
    private void toSelectThirdUser_Api(final Map<String, Object> info) {
        // Asks the server whether this openId and openMethod pair already has an account; the
        // progress bar is shown while the request is built and hidden in onResponse.
        ApiManage.onSelectThirdUser_Api(new OnHttpListener<UserInfo>() {
            @Override
            public void onRequest(Map<String, Object> params) {
                params.put("openId", info.get("openId"));
                params.put("openMethod", info.get("openMethod"));
                mProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(String json) {
                mProgressBar.setVisibility(View.GONE);
            }


            @Override
            public void onSuccess(UserInfo data, DataListContainer<UserInfo> container) {
                // A known user goes straight to the hot-topic detail screen, and the login screen
                // closes.
                IntentManage.getInstance().HotTopicDetailActivity();
                finish();
            }

            @Override
            public void onFailed(String errorMsg, int errorCode) {

                // Every failure is handled as an unbound phone, opening the bind popup anchored
                // below the login button.
                showToast("您还没有绑定手机号！");
                toShowBoundPhone(info, mBtn_Login);


            }
        });
    }

    /**
     * 通过手机号登录并注册用户接口
     *
     * @see com.belbero.activity.login.Login_Function#toLoginUser(java.util.Map)
     */
    @Override
    public void toLoginUser(final Map<String, Object> info) {
        // Shared by both flows: phone login passes only phone and code, while the bind popup
        // passes the third-party profile plus the phone and code it collected.
        ApiManage.onUserPhoneLogin_Api(new OnHttpListener<UserInfo>() {
            @Override
            public void onRequest(Map<String, Object> params) {
                // Every key is copied whether or not it is present, so absent fields go out as
                // whatever info.get returns for them.
                params.put("openId", info.get("openId"));
                params.put("openMethod", info.get("openMethod"));
                params.put("image", info.get("image"));
                params.put("sexCode", info.get("sexCode"));
                params.put("nickName", info.get("nickName"));
                params.put("phone", info.get("phone"));
                params.put("verificationCode", info.get("verificationCode"));
                mProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(String json) {
                mProgressBar.setVisibility(View.GONE);
            }


            @Override
            public void onSuccess(UserInfo data, DataListContainer<UserInfo> container) {
                // Closes the bind popup when this login came from it, and clears the reference so
                // a later phone login does not dismiss it again.
                if (BoundPhonePopWimdow != null) {
                    BoundPhonePopWimdow.dismiss();
                    BoundPhonePopWimdow = null;
                }

                IntentManage.getInstance().HotTopicDetailActivity();
                finish();
            }

            @Override
            public void onFailed(String errorMsg, int errorCode) {
                // On failure an open popup stays open, so the user can retry with another code.
                showToast(errorMsg);


            }
        });
    }

    /**
     * 显示绑定手机框
     */
    @Override
    public void toShowBoundPhone(final Map<String, Object> info, View view) {
        // A new popup replaces the field on each call; the success handler of toLoginUser uses the
        // field to dismiss it.
        BoundPhonePopWimdow = new BoundPhone_PopWimdow(getActivity());
        BoundPhonePopWimdow.setIsBgDismiss(true);
        BoundPhonePopWimdow.setListener(new AbsTagDataListener<BoundPhone_Data, BoundPhone_ListennerTag>() {
            @Override
            public void onClick(BoundPhone_Data data, int position, BoundPhone_ListennerTag tag) {
                // Only the bound tag acts: the entered phone and code are merged into the
                // third-party map, so the login request carries openId, profile fields, phone and
                // code together.
                if (tag == BoundPhone_ListennerTag.bound) {
                    showToast("该手机号码：" + data.phone + " 绑定成功！");
                    info.put("phone", data.phone);
                    info.put("verificationCode", data.verificationCode);
                    toLoginUser(info);
                }
            }
        });
        // Places the popup's top-left at the anchor's left edge minus its width, one anchor height
        // below its top; an anchor at (100, 800) that is 300 wide and 90 tall gives (-200, 890).
        int[] location = new int[2];
        if (view != null)
            view.getLocationOnScreen(location);
        BoundPhonePopWimdow.setAnimationStyle(R.style.AppBaseTheme);
        BoundPhonePopWimdow.showAtLocation(view, Gravity.TOP | Gravity.LEFT, location[0] - view.getWidth(), location[1] + view.getHeight());
    }

}
