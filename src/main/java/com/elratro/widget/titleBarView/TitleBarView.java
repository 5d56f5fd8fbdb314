/*
 * Stacks a WebTitleBar over a hidden network-error strip and routes clicks on the bar's four side
 * views through one onClick. The slot a click reports depends on the view clicked. For the left
 * text, it also depends on whether setTitleBarView last set it up as left or finish.
 */
package com.elratro.widget.titleBarView;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.absbase.R;
import com.elratro.widget.webTitleBar.WebTitleBar;

/**
 * 标题栏: a WebTitleBar (left / title / right) with a network-error strip below it.
 */
public class TitleBarView extends LinearLayout implements View.OnClickListener {

    private WebTitleBar mBar;
    /** 网络错误提示 */
    private TextView mTv_netErr;
    private TitleBarView_Listener mListener;
    /** 左侧文字当前是否显示为关闭按钮 */
    private boolean mLeftTextIsFinish = false;
    private TitleBarEmptyView_Tag mEmptyView_Tag;

    public TitleBarView(Context context) {
        super(context);
        setOrientation(VERTICAL);

        mBar = new WebTitleBar(context);
        addView(mBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mTv_netErr = new TextView(context);
        mTv_netErr.setText(R.string.network_error);
        mTv_netErr.setGravity(Gravity.CENTER);
        mTv_netErr.setTextColor(Color.WHITE);
        mTv_netErr.setBackgroundColor(0xFFE5534B);
        // 6 dp in pixels; at density 2 this is 12 px on each side.
        int padding = (int) (6 * getResources().getDisplayMetrics().density);
        mTv_netErr.setPadding(padding, padding, padding, padding);
        mTv_netErr.setVisibility(GONE);
        addView(mTv_netErr, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mBar.getLeftImg().setOnClickListener(this);
        mBar.getLeftText().setOnClickListener(this);
        mBar.getRightImg().setOnClickListener(this);
        // All four side views share this listener; onClick maps each one back to a slot.
        mBar.getRightText().setOnClickListener(this);
    }

    public void setListener(TitleBarView_Listener listener) {
        this.mListener = listener;
    }

    public void setTitle(String title) {
        mBar.setTitle(title);
    }

    /**
     * icon 0 shows the text only, an empty text shows the icon only. The finish slot is the left
     * text view beside the left icon, showing the icon as its drawable.
     */
    public void setTitleBarView(int icon, String text, TitleBarView_Tag tag) {
        switch (tag) {
            case left:
                // Clears the finish flag so later left-text clicks report left again.
                mLeftTextIsFinish = false;
                mBar.setLeft(icon, text);
                break;
            case right:
                mBar.setRight(icon, text);
                break;
            case finish:
                mLeftTextIsFinish = true;
                // The finish slot reuses the left text view, so it replaces whatever setLeft put
                // there; an icon of 0 sets no left drawable.
                TextView leftText = mBar.getLeftText();
                leftText.setVisibility(VISIBLE);
                leftText.setText(text);
                leftText.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
                break;
            default:
                break;
        }
    }

    /** 显示/隐藏网络错误提示 */
    public void setNetErrVisibility(int visibility) {
        mTv_netErr.setVisibility(visibility);
    }

    public void setEmptyView_Tag(TitleBarEmptyView_Tag tag) {
        this.mEmptyView_Tag = tag;
    }

    @Override
    public void onClick(View v) {
        // Without a listener, clicks are dropped.
        if (mListener == null) {
            return;
        }
        TitleBarView_Tag tag;
        // The left text reports finish or left according to the flag; the left image always
        // reports left.
        if (v == mBar.getLeftText()) {
            tag = mLeftTextIsFinish ? TitleBarView_Tag.finish : TitleBarView_Tag.left;
        } else if (v == mBar.getLeftImg()) {
            tag = TitleBarView_Tag.left;
        } else {
            // Every other view, the right image or the right text, reports right.
            tag = TitleBarView_Tag.right;
        }
        mListener.onClick(v, tag);
    }
}
