/*
 * Shows an HTML page in a WebView under a title bar. onCreate reads the Title and Url extras
 * first, so they can replace the default title and bundled asset page before onInitView uses them.
 * onInitView then enables JavaScript, loads the page and exposes a Contact object to it under the
 * name "contact". The back key steps back through the page history before it leaves the screen.
 */
package com.belbero.activity.agreement;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.belbero.R;
import com.elratro.activity.BaseActivity;
import com.elratro.log.LogUtils;
import com.elratro.toast.ToastUtils;

public class AgreementActivity extends BaseActivity {
    private WebView mWebView;

    private String name = "孩子有课用户协议";
    private String url="file:///android_asset/Agreement/UserAgreement.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        onInitIntent();
        onInitTitleBar();
        onInitView();
    }

    @Override
    public void onInitIntent() {
        super.onInitIntent();
        // Each extra is read only when getIntentData succeeds and the extra is present, so a
        // missing extra keeps its default value.
        if (getIntentData()) {
            if (intentData.hasExtra(AgreementActivity_Tag.Title)) {
                name = intentData.getStringExtra(AgreementActivity_Tag.Title);
            }
            if (intentData.hasExtra(AgreementActivity_Tag.Url)) {
                url = intentData.getStringExtra(AgreementActivity_Tag.Url);
            }

        }
    }

    /**
     * 初始化试图
     */
    @Override
    public void onInitView() {
        super.onInitView();
        getTitleBar().setTitle(name);

        mWebView = (WebView) findViewById(R.id.activity_agreement_webview);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        mWebView.loadUrl(url);
        mWebView.addJavascriptInterface(new Contact(), "contact");


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true to consume the key while the WebView has history; once canGoBack is false,
        // the key goes to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    private final class Contact {
        public void showcontacts() {
            // Sends a fixed one-item JSON array to the page's show function by loading a
            // javascript: URL.
            String stringValue = "[{\"name\":\"demo\", \"amount\":\"9999999\", \"phone\":\"00000000000\"}]";
            mWebView.loadUrl("javascript:show('" + stringValue + "')");
        }

        public void call(String phone) {
            ToastUtils.show(phone);
        }

        public void toast(String msg) {

            LogUtils.d("toast_aaaaaaaaaaaa  --- " + msg);
        }
    }
}
