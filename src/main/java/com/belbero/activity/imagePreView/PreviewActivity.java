/*
 * Shows a swipeable full-screen preview of a list of images passed in the launching intent. The
 * activity reads the serializable image list and an optional start position, hands both to a
 * PreviewFragment placed in the preview frame, and closes itself when the intent, the list extra
 * or the list contents are missing.
 */
package com.belbero.activity.imagePreView;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.belbero.R;
import com.elratro.activity.BaseActivity;

import java.util.ArrayList;

/**
 * Des:图片预览
 */
public class PreviewActivity extends BaseActivity {

    private PreviewFragment currentFragment;

    public ArrayList<Image> imageList = null;
    public int curPosition = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        onInitIntent();
        onInitTitleBar();
        getTitleBar().setTitle("预览图片");

    }

    @Override
    public void onInitIntent() {
        super.onInitIntent();
        // Each missing piece ends the activity: no intent data, no image extra, or a null or empty
        // list all lead to finish.
        if (getIntentData()) {
            if (intentData.hasExtra(PreviewActivity_Tag.IMAGE)) {
                imageList = (ArrayList<Image>) intentData.getSerializableExtra(PreviewActivity_Tag.IMAGE);
                if (imageList == null || imageList.size() == 0) {
                    finish();
                } else {
                    if (intentData.hasExtra(PreviewActivity_Tag.POSITION)) {
                        // Without the position extra, curPosition keeps 0, so the first image
                        // opens.
                        curPosition = intentData.getIntExtra(PreviewActivity_Tag.POSITION,0);
                    }
                    // replace: a fragment the system restored after a recreation gives way to it
                    currentFragment = new PreviewFragment(imageList,curPosition);
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.activity_preview_frame,currentFragment,"Fragment");
                    fragmentTransaction.commit();
                }
            }else {
                finish();
            }
        } else {
            finish();
        }
    }

}
