/*
 * Hosts a web page inside the app, with onCreate running title bar, intent, view and data setup in
 * that order. The intent may supply the URL, a title, a share-button flag and a report id, and the
 * activity finishes when no intent data is available. onInitData configures the WebView with
 * JavaScript, storage and caching, and registers a bridge object named "android" for page scripts.
 * It also installs clients that update the title bar and gate links, then loads the URL. A report
 * id triggers a request whose answer loads its report URL into the same WebView, and Back steps
 * through the WebView history before closing the activity.
 */
package com.belbero.activity.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belbero.R;
import com.belbero.api.apiData.HotTopicData;
import com.belbero.utils.manage.apiManage.ApiManage;
import com.belbero.utils.manage.intentManage.IntentManage;
import com.belbero.utils.share.UmengShareItem;
import com.belbero.utils.share.UmengShareUtils;
import com.elratro.activity.BaseActivity;
import com.elratro.api.ApiAddress;
import com.elratro.dialog.MyBuilder1Image1Text2Btn;
import com.elratro.httpBaseJavabean.DataListContainer;
import com.elratro.httpBaseJavabean.OnHttpListener;
import com.elratro.log.LogUtils;
import com.elratro.umeng.buriedPoint.MyUmeng;
import com.elratro.widget.titleBarView.TitleBarView_Tag;

import java.util.Map;

public class BaseWebViewActivity extends BaseActivity {
    public String TAG = "BaseWebViewActivity";
    public final String ToActivity = "ToActivity";
    public String PAGETAG = "";
    /**
     * The not-found dialog in MyWebClient is built with this activity as its context.
     */
    public Context mContext = this;
    public Activity mActivity = null;
    private UmengShareUtils mShareUtils = null;
    /**
     * Request code checked in onActivityResult; a cancelled result for it makes the page run
     * acReview.
     */
    private int mInt_NEW_CODE = 1001;
    private WebView mWebView = null;
    /**
     * Default address, loaded when the intent has no Url extra.
     */
    private String mStrUrl = "http://www.app-home.example";
    private String mTitle = "";

    /**
     * Handler
     */
    private final int share = 1002;
    /**
     * Created with the activity on the main thread; bridge methods post to it because WebView
     * calls them on a background thread, not the UI thread.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_web);
        onInitTitleBar();
        onInitIntent();
        onInitView();// 初始化视图
        onInitData();// 初始化数据
    }

    @Override
    public void onInitIntent() {
        super.onInitIntent();
        // Both checks must pass, otherwise the activity finishes; finish does not return early, so
        // onCreate still goes on to onInitView and onInitData.
        if (getIntentData() && intentData != null) {
            if (intentData.hasExtra(BaseWebViewActivity_Tag.Url))
                mStrUrl = intentData.getStringExtra(BaseWebViewActivity_Tag.Url);
            if (intentData.hasExtra(BaseWebViewActivity_Tag.Name)) {
                mTitle = intentData.getStringExtra(BaseWebViewActivity_Tag.Name);
                // This title shows only until onInitView, which runs next and sets a fixed title;
                // page titles from the clients later replace both.
                getTitleBar().setTitle(mTitle);
            }
            if (intentData.hasExtra(BaseWebViewActivity_Tag.ShowShare)) {
                boolean showShare = intentData.getBooleanExtra(BaseWebViewActivity_Tag.ShowShare, false);
                // The share icon is placed on the right of the title bar only when the extra is
                // true; its right-tag click opens the share popup.
                if (showShare)
                    getTitleBar().setTitleBarView(R.mipmap.btn_share, "", TitleBarView_Tag.right);
            }
            if (intentData.hasExtra(BaseWebViewActivity_Tag.ReportId)) {
                long reportId = intentData.getLongExtra(BaseWebViewActivity_Tag.ReportId, 0);
                // mWebView is only assigned later in onInitView, so the report URL is loaded from
                // the success callback rather than here.
                loadReportUrl(reportId);
            }
        } else
            finish();
    }

    /**
     * 获取网址
     *
     * @param reportId
     */
    private void loadReportUrl(final long reportId) {
        ApiManage.onReportInfo_Api(new OnHttpListener<HotTopicData>() {

            @Override
            public void onRequest(Map<String, Object> map) {
                map.put("reportId", reportId);
                map.put("userId", getUserInfo().userId);
            }

            @Override
            public void onSuccess(HotTopicData data, DataListContainer<HotTopicData> dataListContainer) {
                mWebView.loadUrl(data.reportUrl);
            }

            @Override
            public void onFailed(String errorMsg, int errorCode) {
                // On failure the server message is shown as a toast and the WebView keeps whatever
                // page it already has.
                showToast(errorMsg);
            }

            @Override
            public void onResponse(String json) {
            }
        });
    }

    @Override
    public void onInitView() {
        super.onInitView();
        getTitleBar().setTitle("孩子有课");
        getTitleBar().setTitleBarView(R.mipmap.icon_finish, "", TitleBarView_Tag.finish);
        mWebView = (WebView) findViewById(R.id.activity_web_webview);
    }

    @Override
    public void onInitTitleBarClick(View view, TitleBarView_Tag tag) {
        super.onInitTitleBarClick(view, tag);
        // Each tag is tested separately: left goes back through the page history, finish closes
        // the activity, and right records an analytics event and opens the share popup if
        // mShareUtils exists.
        if (tag == TitleBarView_Tag.left) {
            toBackView();
        }
        if (tag == TitleBarView_Tag.finish) {
            finish();
        }
        if (tag == TitleBarView_Tag.right) {
            MyUmeng.onEvent("2016009");
            if (mShareUtils != null)
                mShareUtils.showPop();
        }
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void onInitData() {
        super.onInitData();
        // Created before any page loads, so the share button and onActivityResult can use it.
        mShareUtils = new UmengShareUtils(getActivity(), new UmengShareItem(getActivity(), ""));
        LogUtils.d("apkUrl = " + mStrUrl);
        WebSettings websettings = mWebView.getSettings();// 获取WebView属性
        websettings.setBuiltInZoomControls(true); // 设置出现缩放工具
        websettings.setSupportZoom(true);// 支持缩放
        websettings.setDefaultTextEncodingName("utf-8");
        websettings.setJavaScriptEnabled(true); // 设置是否能够执行Javascript脚本
        websettings.setJavaScriptCanOpenWindowsAutomatically(true);
        websettings.setUseWideViewPort(true);
        websettings.setLoadWithOverviewMode(true); // 设置WebView以概览模式加载网页，即缩放整个网页以适应屏幕
        websettings.setGeolocationEnabled(true); // 允许获取位置
        websettings.setSavePassword(true);
        // Database files are placed under the app data directory named by
        // ApiAddress.getProjectName().
        websettings.setDatabasePath("/data/data/" + ApiAddress.getProjectName() + "/app_database/");
        websettings.setDomStorageEnabled(true); // 设置可以使用localStorage///开启local Storage
        websettings.setDatabaseEnabled(true); // Enable database
        websettings.setCacheMode(WebSettings.LOAD_DEFAULT);// 缓存
        // App cache limit of 8 MB: 1024 * 1024 * 8 = 8,388,608 bytes.
        websettings.setAppCacheMaxSize(1024 * 1024 * 8); // Max cache size:8M
        websettings.setAllowFileAccess(true); // 设置可以访问文件
        websettings.setAppCacheEnabled(true); // Enable AppCache
        //User-Agent
        websettings.setUserAgentString(websettings.getUserAgentString() + "MicroFollowing");
        /**
         * 提供android和js代码的调用bridge入口类
         */
        mWebView.addJavascriptInterface(new JavascriptObj(), "android"); // JS
        mWebView.setVerticalScrollBarEnabled(false); // 取消滚动条
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setWebViewClient(new MyWebClient());// 这个书控制网页在本webview内加载
        mWebView.setWebChromeClient(new MyWebChromeClient());// 设置网页也H5提供的一些功能
        mWebView.setOnKeyListener(new View.OnKeyListener() {// 返回键点击事件
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the down event of Back is consumed; other keys return false and continue
                // through normal dispatch.
                boolean handled = false;
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    toBackView();
                    handled = true;
                }
                return handled;
            }
        });
        // Loads the intent URL, or the default address when none was given.
        mWebView.loadUrl(mStrUrl);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back at activity level also goes through toBackView, so it behaves the same whether or
        // not the WebView has focus.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            toBackView();
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

    protected void toBackView() {
        // Example: after opening two links from the first page, two Back presses return to the
        // first page and a third finishes the activity.
        if (mWebView.canGoBack())
            mWebView.goBack();
        else
            finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a cancelled result for mInt_NEW_CODE calls the page's acReview function; every
        // result is still forwarded to the share helper below.
        if ((resultCode == RESULT_CANCELED) && (requestCode == mInt_NEW_CODE)) {
            LogUtils.v(PAGETAG, "-------------------返回-----------------");
            mWebView.loadUrl("javascript:acReview()");
        }
        if (mShareUtils != null) mShareUtils.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 提供android和js代码的调用bridge入口类
     */
    final class JavascriptObj {
        private int type;
        private Bitmap mBitmap = null;
        private String name = "";
        private String content = "";
        private String url = "";
        private String pic = "";

        /**
         * Runs on the thread that created JavascriptObj, the main thread here since the object is
         * built in onInitData, and passes the fields stored by share to shares.
         */
        protected Handler myHandler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case share:
                        shares(type, name, content, url, pic, mBitmap);
                        break;
                    default:
                        break;
                }
            }
        };

        /**
         * @param type
         * @param name
         * @param content
         * @param url
         * @param pic
         * @param bitmap(预留)
         */
        @JavascriptInterface
        public void share(int type, String name, String content, String url, String pic, Bitmap bitmap) {
            LogUtils.d("type = " + type + ", name = " + name + ", content = " + content + ", apkUrl = " + url + ", pic = " + pic);
            // Stores the arguments for the share message handler; the bitmap argument is not
            // stored, so mBitmap stays null.
            this.type = type;
            this.content = content;
            this.url = url;
            this.name = name;
            this.pic = pic;
        }

        public void shares(int type, String name, String content, String url, String pic, Bitmap bitmap) {
            switch (type) {
                default:
                    break;
            }
        }

        /**
         * 打开二级页面地址
         *
         * @param url
         */
        @JavascriptInterface
        public void openPage(String url) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (!url.contains("http://")) {
                        String strUrlDomain = mStrUrl.substring(0, mStrUrl.lastIndexOf("/") + 1);
                        String strValue = strUrlDomain + url;
                    }
                }
            });
        }

        @JavascriptInterface
        public void clickConsultationToService(String userId, String name, String pic, String deviceId) {

        }

        @JavascriptInterface
        public void backApp() {
            // finish must run on the UI thread, so the call is posted to mHandler instead of made
            // from the bridge thread.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    LogUtils.v(PAGETAG, "backApp");
                    finish();
                }
            });
        }

        @JavascriptInterface
        public void Alert(String msg) {
            // Only logs the message; nothing is shown to the user.
            LogUtils.d("Alert()_msg = " + msg + ";");
        }
    }

    class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Shows the document title as soon as the WebView reports it, before onPageFinished
            // sets it again.
            getTitleBar().setTitle(title);
        }
    }

    class MyWebClient extends WebViewClient {

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The page is hidden while loading and shown again in onPageFinished, which also
            // replaces this loading text with the page title.
            getTitleBar().setTitle("加载中...");
            mWebView.setVisibility(View.INVISIBLE);
        }

        public boolean shouldOverrideUrlLoading(WebView view, final String url) {
            boolean handled = false;
            // A non-empty URL containing "https:" is blocked with a login dialog when there is no
            // user info or the user id contains "yk_"; returning true stops the WebView from
            // loading it. Example: user id "yk_7" tapping an https link sees the dialog, while a
            // plain http link loads normally.
            if (!TextUtils.isEmpty(url) && url.contains("https:") && (getUserInfo() == null || getUserInfo().userId.contains("yk_"))) {
                new MyBuilder1Image1Text2Btn(getActivity()) {
                    @Override
                    public MyBuilder1Image1Text2BtnData setItemData() {
                        MyBuilder1Image1Text2BtnData data = new MyBuilder1Image1Text2BtnData();
                        data.myResId = -1;
                        data.myTitle = "亲，请先登录哦！";
                        data.myOk = "确定";
                        data.myCancel = "取消";
                        return data;
                    }
                }.setPositiveButton(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Confirm hands over to the login flow through IntentManage.
                                IntentManage.getInstance().isLoginToDOActivity(null);
                            }
                        }
                ).setNegativeButton(null).create().show();
                handled = true;
            } else
                handled = super.shouldOverrideUrlLoading(view, url);
            return handled;
        }

        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // The not-found dialog appears only when the error description equals this exact text.
            if ("找不到该网址".equals(description))
                try {
                    new MyBuilder1Image1Text2Btn(mContext) {
                        @Override
                        public MyBuilder1Image1Text2BtnData setItemData() {
                            return setMyBuilderNotFoundData();
                        }

                        public MyBuilder1Image1Text2BtnData setMyBuilderNotFoundData() {
                            MyBuilder1Image1Text2BtnData data = new MyBuilder1Image1Text2BtnData();
                            data.myTitle = "亲，找不到该网址！";
                            data.myOk = "知道了";
                            return data;
                        }
                    }.setPositiveButton(null).create().show();
                } catch (WindowManager.BadTokenException e) {
                    e.printStackTrace();
                    finish();
                }
            else {
                if (failingUrl.substring(0, 3).equals("tel")) {
                } else {
                }
            }
        }

        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            mWebView.setVisibility(View.VISIBLE);
            // mTitle keeps the title of the last finished page, read back from the WebView.
            mTitle = mWebView.getTitle();
            getTitleBar().setTitle(mTitle);
        }
    }
}
