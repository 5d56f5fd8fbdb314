package com.belbero.activity.login;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belbero.AppTest;
import com.belbero.R;
import com.belbero.activity.agreement.AgreementActivity;
import com.belbero.activity.hotTopicDetail.HotTopicDetailActivity;
import com.belbero.activity.main.MainActivity;
import com.elratro.db.dbInfo.MyUserDbInfo;
import com.elratro.db.dbInfo.MyUserDbKey;
import com.elratro.db.dbInfo.UserInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTest {
    private static final String PHONE = "13812345678";

    /** Phone login: a code with its 60 s countdown, then phone + code log in, the user is kept in SQLite, hot topics open. */
    @Test
    public void phoneAndCodeLogIn() {
        device.launch(LoginActivity.class);
        requestCode(PHONE);
        Button code = (Button) device.view(R.id.activity_login_login_code);
        assertEquals("60s后重发", code.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", code.getText().toString());
        assertTrue(code.isEnabled());

        type(R.id.activity_login_layout_password, StandInServer.codeFor(PHONE));
        device.tap(R.id.activity_login_login_btn);
        device.waitFor(HotTopicDetailActivity.class);
        assertEquals(1, device.depth());
        UserInfo user = MyUserDbInfo.getInstance().getUserInfo();
        assertEquals(PHONE, user.phone);
        assertFalse(user.userId.contains("yk"));
    }

    /** Phone login's checks: an invalid phone gets no code, an empty code is not sent, a wrong code is refused by the server. */
    @Test
    public void invalidPhoneEmptyCodeAndWrongCodeAreRefused() {
        device.launch(LoginActivity.class);
        type(R.id.activity_login_layout_phone, "1381234");
        device.tap(R.id.activity_login_login_code);
        assertEquals("请正确输入手机号码！", String.valueOf(((EditText) device.view(R.id.activity_login_layout_phone)).getError()));
        device.run(300);
        assertNull(StandInServer.codeFor("1381234"));
        assertTrue(device.view(R.id.activity_login_login_code).isEnabled());

        requestCode(PHONE);
        device.tap(R.id.activity_login_login_btn);
        assertEquals("请正确输入手机验证码！", String.valueOf(((EditText) device.view(R.id.activity_login_layout_password)).getError()));

        String right = StandInServer.codeFor(PHONE);
        type(R.id.activity_login_layout_password, "000000".equals(right) ? "111111" : "000000");
        device.tap(R.id.activity_login_login_btn);
        assertTrue(device.waitFor(() -> "验证码错误".equals(toast()), 10000));
        device.run(200);
        assertTrue(device.current() instanceof LoginActivity);
        assertNull(MyUserDbInfo.getInstance().getUserInfo());
    }

    /** Login's agreement link opens AgreementActivity with the bundled page. */
    @Test
    public void agreementLinkOpensAgreementPage() throws Exception {
        device.launch(LoginActivity.class);
        device.tap(R.id.activity_login_login_tv_agreement);
        device.waitFor(AgreementActivity.class);
        WebView web = (WebView) device.view(R.id.activity_agreement_webview);
        assertEquals("file:///android_asset/Agreement/UserAgreement.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("用户协议", ((TextView) device.view(R.id.web_title_bar_title)).getText().toString());
        RuntimeEnvironment.getApplication().getAssets().open("Agreement/UserAgreement.html").close();
    }

    /** Third-party login: QQ for an unbound account asks to bind a phone, the bind logs in with the QQ fields; next time QQ logs straight in. */
    @Test
    public void qqUnboundBindsPhoneThenLogsInDirectly() {
        device.launch(LoginActivity.class);
        device.tap(R.id.activity_login_btn_qq);
        bindInPopup(PHONE);
        UserInfo user = MyUserDbInfo.getInstance().getUserInfo();
        assertEquals(PHONE, user.phone);
        assertEquals("qq", user.openMethod);
        assertTrue(user.nickName.startsWith("QQ用户"));

        MyUserDbInfo.getInstance().myLogout();
        device.close();
        device.launch(LoginActivity.class);
        device.tap(R.id.activity_login_btn_qq);
        device.waitFor(HotTopicDetailActivity.class);
        assertEquals(user.userId, MyUserDbInfo.getInstance().getUserInfo().userId);
    }

    /** Third-party login: WeChat (its own SDK checks and fields) goes the same way, binding with the WeChat fields. */
    @Test
    public void weChatUnboundBindsPhone() {
        device.launch(LoginActivity.class);
        device.tap(R.id.activity_login_btn_wechat);
        bindInPopup(PHONE);
        UserInfo user = MyUserDbInfo.getInstance().getUserInfo();
        assertEquals("weixin", user.openMethod);
        assertTrue(user.nickName.startsWith("微信用户"));
    }

    /** Logout from the left menu, after confirming, clears the user and opens login. */
    @Test
    public void logoutFromLeftMenuClearsUser() {
        logIn(PHONE);
        device.current().onKeyDown(KeyEvent.KEYCODE_BACK, null);
        device.waitFor(MainActivity.class);
        device.tap(R.id.web_title_bar_leftImg);
        assertEquals(View.VISIBLE, device.view(R.id.frag_left_menu_logout).getVisibility());
        device.tap(R.id.frag_left_menu_logout);
        View ok = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_item_1image_1text_2btn_btn_ok);
        ok.performClick();
        device.waitFor(LoginActivity.class);
        assertNull(MyUserDbInfo.getInstance().getUserInfo());
        assertEquals(1, device.depth());
    }

    /** The user is still logged in after a restart, and the main screen refreshes it from the server. */
    @Test
    public void userSurvivesRestartAndIsRefreshed() {
        UserInfo user = logIn(PHONE);
        device.restart();
        assertEquals(user.userId, MyUserDbInfo.getInstance().getUserInfo().userId);
        // what the server holds changed meanwhile: the local copy is older
        MyUserDbInfo.getInstance().mySetUserInfoLast(Collections.singletonMap(MyUserDbKey.nickName, "旧昵称"));
        String nickName = user.nickName;

        device.launch(MainActivity.class);
        TextView name = (TextView) device.view(R.id.frag_left_menu_personal_name);
        assertTrue(device.waitFor(() -> nickName.equals(name.getText().toString()), 10000));
        assertEquals(nickName, MyUserDbInfo.getInstance().getUserInfo().nickName);
        assertEquals(View.VISIBLE, device.view(R.id.frag_left_menu_logout).getVisibility());
    }

    /** Logs in through the login screen's own views. */
    private UserInfo logIn(String phone) {
        device.launch(LoginActivity.class);
        requestCode(phone);
        type(R.id.activity_login_layout_password, StandInServer.codeFor(phone));
        device.tap(R.id.activity_login_login_btn);
        device.waitFor(HotTopicDetailActivity.class);
        return MyUserDbInfo.getInstance().getUserInfo();
    }

    private void requestCode(String phone) {
        type(R.id.activity_login_layout_phone, phone);
        device.tap(R.id.activity_login_login_code);
        assertTrue(device.waitFor(() -> !device.view(R.id.activity_login_login_code).isEnabled(), 10000));
    }

    /** The bind-phone popup: phone, code, then bind; the login it makes opens hot topics. */
    private void bindInPopup(String phone) {
        assertTrue(device.waitFor(() -> "您还没有绑定手机号！".equals(toast()), 10000));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        View v = pop.getContentView();
        ((EditText) v.findViewById(R.id.layout_bound_phone_pop_layout_phone)).setText(phone);
        v.findViewById(R.id.layout_bound_phone_pop_btn_code).performClick();
        assertTrue(device.waitFor(() -> !v.findViewById(R.id.layout_bound_phone_pop_btn_code).isEnabled(), 10000));
        ((EditText) v.findViewById(R.id.layout_bound_phone_pop_layout_password)).setText(StandInServer.codeFor(phone));
        v.findViewById(R.id.layout_bound_phone_pop_btn_bound).performClick();
        device.waitFor(HotTopicDetailActivity.class);
        assertFalse(pop.isShowing());
    }

    private void type(int id, String text) {
        ((EditText) device.view(id)).setText(text);
    }
}
