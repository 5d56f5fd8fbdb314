/*
 * Shows a launch screen that sets the bundled launch image at once and replaces it with a
 * downloaded image when a start URL is stored in MyPreference. It also sends a start-URL request
 * whose success runs the same display step again. onCreateView builds the views, starts that
 * request and posts a message delayed by 1500 ms. When the message arrives, the handler opens the
 * hot-topic detail screen or the guide page, depending on the guide-page flag, and finishes the
 * host activity. A click with the image id cancels that message and opens the hot-topic detail
 * screen at once.
 */
package com.belbero.activity.start;

import android.graphics.drawable.Drawable;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belbero.R;
import com.belbero.api.apiData.StartUrlData;
import com.belbero.utils.manage.apiManage.ApiManage;
import com.belbero.utils.manage.intentManage.IntentManage;
import com.elratro.activity.BaseFragment;
import com.elratro.handler.MyHandler;
import com.elratro.httpBaseJavabean.DataListContainer;
import com.elratro.httpBaseJavabean.OnHttpListener;
import com.elratro.image.download.MyImageDefault;
import com.elratro.image.download.MyImageDownLoader;
import com.elratro.log.LogUtils;
import com.elratro.sharedPreferences.MyPreference;
import com.elratro.widget.textView.AutoScrollTextView;

import java.util.ArrayList;
import java.util.Map;

import pl.droidsonroids.gif.GifImageView;

public class StartFragment extends BaseFragment {
    private ArrayList<String> titleList = new ArrayList<>();
    private ImageView mIv_image, mIv_yingyoongbao;
    private LinearLayout mLayout_deBug;
    private Drawable mDrawable = null;
    private GifImageView gifImageView;
    private AutoScrollTextView autoTextView;

    /**
     * MyHandler
     */
    private final int myHandler_time = 101;
    private MyHandler myHandler = new MyHandler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case myHandler_time:
                    // The guide-page flag picks the next screen: true goes to the hot-topic detail
                    // screen, false to the guide page; in both cases the host activity is then
                    // finished so Back does not return to this launch screen.
                    if (MyPreference.getInstance().getGuidePage())
                        IntentManage.getInstance().HotTopicDetailActivity();
                    else
                        IntentManage.getInstance().guidePageActivity();
                    getActivity().finish();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreateView() {
        super.onCreateView();
        onInitView();// 初始化视图
        onInitData();// 初始化数据
        onInitClick();// 初始化监听事件
        // Posted last, after the views and the request are set up, so the launch screen stays up
        // for about 1.5 seconds unless the image click handler removes this message first.
        myHandler.sendEmptyMessageDelayed(myHandler_time, 1500);
    }

    @Override
    public int inflateLayoutId() {
        return R.layout.frag_start;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Scrolling starts in onResume and stops in onPause, so it only runs while the fragment is
        // resumed.
        autoTextView.startAutoScroll();
    }

    @Override
    public void onPause() {
        super.onPause();
        autoTextView.stopAutoScroll();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaving the splash early: its pending message opens no screen.
        myHandler.destroy();
        mDrawable = null;
        mIv_image.setImageDrawable(mDrawable);
    }

    @Override
    public void onInitView() {
        super.onInitView();
        mIv_image = (ImageView) findViewById(R.id.frag_start_image);
        mLayout_deBug = (LinearLayout) findViewById(R.id.frag_start_layout_debug);
        mIv_yingyoongbao = (ImageView) findViewById(R.id.frag_start_iv_yingyongbao);
        gifImageView = (GifImageView) findViewById(R.id.frag_start_image_gif);
        autoTextView = (AutoScrollTextView) findViewById(R.id.frag_start_image_autotext);
        // The bundled launch image is kept in mDrawable; showImage sets it before any download, so
        // it is what shows when no URL is stored or a download has not finished.
        mDrawable = getResources().getDrawable(R.mipmap.qidongye);
        mIv_image.setVisibility(View.VISIBLE);
        mLayout_deBug.setVisibility(View.GONE);
        mIv_yingyoongbao.setVisibility(View.GONE);

        /**
         * 自动文字表演
         */
        for (int i = 0; i < 5; i++)
            titleList.add("ABC position" + "ABC position" + "ABC position" + "ABC position" + "ABC position" + "ABC position" + " : " + i);
        autoTextView.setTextList(titleList);
        autoTextView.setOnItemClickListener(new AutoScrollTextView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                LogUtils.d("", "position : " + position);
                showToastDebug("position : " + position);
            }
        });

        /**
         * gif动画
         */
        gifImageView.setImageResource(R.mipmap.gif_heart);

        /**
         * 下载启动页内容
         */
        showImage();
    }

    /**
     * 显示图片
     */
    private void showImage() {
        String startUrl = MyPreference.getInstance().getStartUrl();
        mIv_image.setImageDrawable(mDrawable);
        // A null or empty stored URL leaves only the bundled image; otherwise two download calls
        // target the same view, the second with the bundled image as its default.
        if (!TextUtils.isEmpty(startUrl)) {
            MyImageDownLoader.displayImage_Head(startUrl, mIv_image);
            MyImageDownLoader.displayImage(startUrl, mIv_image, MyImageDefault.getDefaultOption(R.mipmap.qidongye), 0);
        }
    }

    @Override
    public void onInitData() {
        super.onInitData();
        ApiManage.onQueryStartUrl_Api(new OnHttpListener<StartUrlData>() {

            @Override
            public void onRequest(Map<String, Object> map) {
                map.put("mobiletype", "1");
            }

            @Override
            public void onSuccess(StartUrlData data, DataListContainer<StartUrlData> dataListContainer) {
                // The returned data is not read here; showImage reads the URL again from
                // MyPreference.
                showImage();
            }

            @Override
            public void onFailed(String errorMsg, int errorCode) {
            }

            @Override
            public void onResponse(String json) {
            }
        });
    }

    @Override
    public void onInitClick() {
        super.onInitClick();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.frag_start_image:
                // Removing the pending message keeps the timed handler from starting a second
                // screen and finishing the activity again after this tap.
                myHandler.removeMessages(myHandler_time);
                IntentManage.getInstance().HotTopicDetailActivity();
                getActivity().finish();
                break;
            default:
                break;
        }
    }
}
