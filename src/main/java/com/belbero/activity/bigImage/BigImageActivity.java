/*
 * Shows one picture full screen in a zoomable view that closes the activity when tapped; the
 * picture's address comes from the launching intent's "URL" extra.
 */
package com.belbero.activity.bigImage;

import android.os.Bundle;

import com.elratro.activity.BaseActivity;
import com.elratro.image.download.MyImageDownLoader;
import com.elratro.widget.image.ZoomImageView;

/**
 * Des:查看大图，单击关闭
 */
public class BigImageActivity extends BaseActivity {

    private ZoomImageView mIv_image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIv_image = new ZoomImageView(this);
        mIv_image.setCanClickToFinish(true);
        setContentView(mIv_image);
        // Called only after the view exists, because the image loader draws into mIv_image.
        onInitIntent();
    }

    @Override
    public void onInitIntent() {
        super.onInitIntent();
        if (getIntentData()) {
            MyImageDownLoader.displayImage_Pic(intentData.getStringExtra("URL"), mIv_image);
        }
    }
}
