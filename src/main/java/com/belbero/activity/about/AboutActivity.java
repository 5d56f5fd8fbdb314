/*
 * Shows an about screen: onCreate sets the layout, then initialises the title bar, then the views,
 * so the title bar exists before onInitView sets its title through getTitleBar. The version from
 * PhoneInfo goes into a text view, and the GIF view is hidden.
 */
package com.belbero.activity.about;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belbero.R;
import com.elratro.activity.BaseActivity;
import com.elratro.log.MySetLogShowUtils;
import com.elratro.phone.PhoneInfo;

import pl.droidsonroids.gif.GifImageView;

public class AboutActivity extends BaseActivity {
    private TextView mTv_version;

    private GifImageView mGifImageView_0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        onInitTitleBar();
        onInitView();
    }

    @Override
    public void onInitView() {
        super.onInitView();
        getTitleBar().setTitle("关于孩子有课");

        mTv_version = (TextView) findViewById(R.id.activity_about_tv_version);

        mGifImageView_0 = (GifImageView) findViewById(R.id.activity_about_gif_movieview);

        // The label reads "V " followed by PhoneInfo.mDoubleRuanJianBanBenHao.
        mTv_version.setText("V " + PhoneInfo.mDoubleRuanJianBanBenHao);
        new MySetLogShowUtils(mTv_version);

        mGifImageView_0.setVisibility(View.GONE);
    }
}
