/*
 * Wraps one full-screen guide image as a page view. Tapping the image opens the hot topic detail
 * screen through IntentManage.
 */
package com.belbero.activity.guidePage;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.belbero.R;
import com.belbero.utils.manage.intentManage.IntentManage;
import com.elratro.abs.AbsListener.AbsListenerTag;
import com.elratro.abs.AbsView.AbsView;

public class GuidePageView extends AbsView<AbsListenerTag> {
    public ImageView imageView;
    /**
     * 0 means no image is applied in the constructor.
     */
    private int drawableId = 0;

    public GuidePageView(Activity activity,int drawableId) {
        super(activity);
        this.drawableId = drawableId;
        // The image is set only when imageView has already been found and a nonzero id was given.
        if (this.imageView != null && this.drawableId != 0) {
            this.imageView.setImageResource(drawableId);
        }
    }

    @Override
    protected int getConvertViewId() {
        return R.layout.layout_guide_item;
    }

    @Override
    protected void onInitView() {
        imageView = (ImageView)findViewById(R.id.layout_guide_item_image);
    }

    @Override
    public void onFormatView() {
        // Clears the image, so a later setImageResource is needed to show one again.
        this.imageView.setImageDrawable(null);
    }

    @Override
    protected void onClickView() {
        this.imageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_guide_item_image:
                IntentManage.getInstance().HotTopicDetailActivity();
                break;
            default:
                break;
        }
    }
}
