/*
 * Cycles through a list of strings in a two-view TextSwitcher, sliding each new line up from below
 * on a main-thread timer, and reports the shown position on a click. mIndex is the shared state:
 * the timer advances it and the click listener reads it. startAutoScroll and stopAutoScroll only
 * add or remove the self-rescheduling runnable, while setText and setTextList reset the position.
 */
package com.elratro.widget.textView;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;

/**
 * 自动滚动的文字：setTextList 的各条文字每隔几秒向上滚动一次，循环显示。
 * 点击文字时回调当前显示的是第几条。
 */
public class AutoScrollTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    /** 每条文字停留的时间 */
    private static final long SCROLL_TIME = 3000;

    private ArrayList<String> mTextList = new ArrayList<String>();
    /**
     * Position in mTextList of the text now shown, reported by clicks.
     */
    private int mIndex = 0;
    private OnItemClickListener mItemClickListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /** 切换到下一条，然后再等一轮 */
    private final Runnable mScrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (mTextList.size() > 1) {
                // Wraps to the start; with three items, position 2 moves to 0.
                mIndex = (mIndex + 1) % mTextList.size();
                showNextText(mTextList.get(mIndex));
            }
            // Reposts even when the list has fewer than two items, so the timer keeps running
            // until stopAutoScroll.
            mHandler.postDelayed(this, SCROLL_TIME);
        }
    };

    public AutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The factory makes the switcher's two TextViews, which showNextText alternates between.
        setFactory(this);
        setInAnimation(createAnimation(1f, 0f));
        // Offsets are relative to the view's own height: the new text rises from one height below
        // and the old one leaves one height upward, each over 500 ms.
        setOutAnimation(createAnimation(0f, -1f));
    }

    private Animation createAnimation(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(Color.DKGRAY);
        textView.setSingleLine(true);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads mIndex at click time, so the position is that of the text currently shown.
                if (mItemClickListener != null)
                    mItemClickListener.onItemClick(mIndex);
            }
        });
        return textView;
    }

    /**
     * 只显示一条文字，之前的列表不再滚动
     */
    @Override
    public void setText(CharSequence text) {
        // An empty list stops the runnable from switching, because it only advances with more than
        // one item.
        mTextList = new ArrayList<String>();
        mIndex = 0;
        showNextText(text);
    }

    /**
     * 文字放到另一个TextView上并滚动过去（下一个按当前显示的位置取，不用getNextView）
     */
    private void showNextText(CharSequence text) {
        ((TextView) getChildAt(getDisplayedChild() == 0 ? 1 : 0)).setText(text);
        // showNext animates to the child just written, which becomes the displayed one for the
        // next call.
        showNext();
    }

    /**
     * 设置要循环显示的文字，从第一条开始显示
     */
    public void setTextList(ArrayList<String> list) {
        // The caller's list object itself is kept. setCurrentText shows the first item without
        // animation, and an empty list leaves the shown text as it was.
        mTextList = list;
        mIndex = 0;
        if (!mTextList.isEmpty())
            setCurrentText(mTextList.get(0));
    }

    /**
     * 开始滚动（重复调用只保留一个定时）
     */
    public void startAutoScroll() {
        mHandler.removeCallbacks(mScrollRunnable);
        // Removing first keeps a single pending post; the first switch comes SCROLL_TIME after the
        // call.
        mHandler.postDelayed(mScrollRunnable, SCROLL_TIME);
    }

    /**
     * 停止滚动
     */
    public void stopAutoScroll() {
        mHandler.removeCallbacks(mScrollRunnable);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
