package com.belbero.activity.web;

import android.app.Dialog;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;

import com.belbero.AppTest;
import com.belbero.R;
import com.belbero.activity.about.AboutActivity;
import com.belbero.activity.hotTopicDetail.ShareTest;
import com.belbero.activity.login.LoginActivity;
import com.belbero.utils.manage.intentManage.IntentManage;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BaseWebViewActivityTest extends AppTest {

    /** Web page: the page loads and its title shows, share works, a missing page is told; a guest's https link asks to log in. */
    @Test
    public void pageTitleShareAndGuestLogin() throws Exception {
        device.launch(AboutActivity.class);
        String url = StandInServer.baseUrl() + "share/share_strategy.html?raidersInfoId=201";
        IntentManage.getInstance().BaseWebViewActivity("攻略", url, true);
        device.waitFor(BaseWebViewActivity.class);
        TextView title = (TextView) device.view(R.id.web_title_bar_title);
        WebView page = (WebView) device.view(R.id.activity_web_webview);
        ShadowWebView shadow = shadowOf(page);
        assertEquals(url, shadow.getLastLoadedUrl());

        // the device's part: the WebView loads the page and reports its title
        String html;
        try (InputStream in = new URL(url).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        shadow.performSuccessfulPageLoadClientCallbacks();
        device.run(100);
        shadow.getWebChromeClient().onReceivedTitle(page, html.substring(html.indexOf("<title>") + 7, html.indexOf("</title>")));
        assertEquals("幼升小准备攻略", title.getText().toString());

        ShareTest.shareThrough(device, R.id.web_title_bar_rightImg, R.id.umeng_pop_custom_board_wechat);

        // a page that can't be found: its dialog opens on the screen (mContext)
        shadow.getWebViewClient().onReceivedError(page, -2, "找不到该网址", url);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // a guest taps an https link in the page
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(page, "https://127.0.0.1/secure.html"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("亲，请先登录哦！", ((TextView) dialog.findViewById(R.id.dialog_item_1image_1text_2btn_tv_title)).getText().toString());
        dialog.findViewById(R.id.dialog_item_1image_1text_2btn_btn_ok).performClick();
        device.waitFor(LoginActivity.class);
    }

    /** The page's script bridge "android": its calls are exposed to the page (@JavascriptInterface); backApp closes the page. */
    @Test
    public void scriptBridgeBackAppCloses() throws Exception {
        device.launch(AboutActivity.class);
        IntentManage.getInstance().BaseWebViewActivity("攻略", StandInServer.baseUrl() + "share/share_strategy.html?raidersInfoId=201", true);
        device.waitFor(BaseWebViewActivity.class);
        Object bridge = shadowOf((WebView) device.view(R.id.activity_web_webview)).getJavascriptInterface("android");
        Method backApp = bridge.getClass().getMethod("backApp");
        assertTrue(backApp.isAnnotationPresent(JavascriptInterface.class));
        backApp.setAccessible(true);
        backApp.invoke(bridge);
        device.waitFor(AboutActivity.class);
    }
}
