/*
 * Builds a title bar for web pages by inflating a fixed layout into this RelativeLayout and
 * keeping references to its title, its left and right image and text slots, and a divider line.
 * Every constructor calls init, so those references are set before any setter runs. The setters
 * show a slot when given a nonzero resource id or non-empty text, and set it to GONE otherwise.
 * The getters hand out the child views for direct changes, and cleanView resets and hides any
 * children passed to it.
 */
package com.elratro.widget.webTitleBar;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.absbase.R;

public class WebTitleBar extends RelativeLayout {
    private TextView mTitle;
    private ImageView mLeftImg;
    private TextView mLeftText;

    private TextView mRightText;
    private ImageView mRightImg;

    private View mLine;

    public WebTitleBar(Context context) {
        super(context);
        init(context);
    }

    public WebTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Passing this as the root attaches the layout's children directly to the bar, which is
        // why the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.web_title_bar, this);
        mLeftImg = (ImageView) findViewById(R.id.web_title_bar_leftImg);
        mLeftText = (TextView) findViewById(R.id.web_title_bar_leftText);
        mTitle = (TextView) findViewById(R.id.web_title_bar_title);
        mRightText = (TextView) findViewById(R.id.web_title_bar_rightText);
        mRightImg = (ImageView) findViewById(R.id.web_title_bar_rightImg);
        mLine = findViewById(R.id.web_title_bar_line);
    }

    public WebTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public View getLine() {
        return mLine;
    }

    /**
     * colorRes is a resource id used as the background, not a raw color value.
     */
    public void setLineColor(int colorRes) {
        mLine.setBackgroundResource(colorRes);
    }

    /**
     * GONE instead of INVISIBLE, so a hidden line takes no space in the layout.
     */
    public void setLineVisible(boolean showLine) {
        if (showLine) {
            mLine.setVisibility(VISIBLE);
        } else {
            mLine.setVisibility(GONE);
        }
    }

    public void setTitle(String titleText) {
        // Only the title is null-checked; the other setters rely on the layout containing every
        // id.
        if (mTitle != null) {
            mTitle.setText(titleText);
            mTitle.setVisibility(VISIBLE);
        }
    }

    public void setLeft(int iconRes, String text) {
        // A zero id means no icon: setLeft(0, "Back") hides the image and shows only the text.
        if (iconRes != 0) {
            mLeftImg.setVisibility(VISIBLE);
            mLeftImg.setImageResource(iconRes);
        } else {
            mLeftImg.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(text)) {
            mLeftText.setVisibility(VISIBLE);
            mLeftText.setText(text);
        } else {
            mLeftText.setVisibility(GONE);
        }
    }

    public void setLeft(int iconRes, int iconRightRes) {
        if (iconRes != 0) {
            mLeftImg.setVisibility(VISIBLE);
            mLeftImg.setImageResource(iconRes);
        } else {
            mLeftImg.setVisibility(GONE);
        }
        // The second icon is drawn as a left compound drawable of mLeftText with empty text, so
        // the left side shows two icons.
        if (iconRightRes != 0) {
            mLeftText.setVisibility(VISIBLE);
            mLeftText.setText("");
            mLeftText.setCompoundDrawablesWithIntrinsicBounds(iconRightRes, 0, 0, 0);
        } else {
            mLeftText.setVisibility(GONE);
        }
    }

    public void setRight(int iconRes, String text) {
        if (iconRes != 0) {
            mRightImg.setVisibility(VISIBLE);
            mRightImg.setImageResource(iconRes);
        } else {
            mRightImg.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(text)) {
            mRightText.setVisibility(VISIBLE);
            mRightText.setText(text);
        } else {
            mRightText.setVisibility(GONE);
        }
    }

    public TextView getTitle() {
        return mTitle;
    }

    public ImageView getLeftImg() {
        return mLeftImg;
    }

    public TextView getLeftText() {
        return mLeftText;
    }

    public TextView getRightText() {
        return mRightText;
    }

    public ImageView getRightImg() {
        return mRightImg;
    }

    /**
     * Clears the text and compound drawables and hides each view; an empty argument list does
     * nothing.
     */
    public void cleanView(TextView... tvs) {
        for (TextView tv : tvs) {
            tv.setText("");
            tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tv.setVisibility(GONE);
        }
    }

    public void cleanView(ImageView... ivs) {
        for (ImageView iv : ivs) {
            // Only hides the view; its image stays set, so making it visible again shows the old
            // icon.
            iv.setVisibility(GONE);
        }
    }

}
