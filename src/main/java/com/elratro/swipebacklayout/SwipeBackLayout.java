package com.elratro.swipebacklayout;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 滑动返回布局: holds the activity's decor content; a drag starting at the left edge moves it
 * right, and releasing past a third of the width finishes the activity.
 */
public class SwipeBackLayout extends FrameLayout {

    /** 超过宽度的该比例松手即关闭 */
    private static final float FINISH_THRESHOLD = 0.3f;
    /** 左边缘触发区域 (dp) */
    private static final int EDGE_SIZE_DP = 20;

    private Activity mActivity;
    private View mContentView;
    private boolean mEnable = true;

    private final int mEdgeSize;
    private final int mTouchSlop;
    /** 按下点在左边缘内 */
    private boolean mEdgeDown = false;
    /** 正在拖动 */
    private boolean mDragging = false;
    private float mDownX, mDownY;

    public SwipeBackLayout(Context context) {
        super(context);
        mEdgeSize = (int) (EDGE_SIZE_DP * getResources().getDisplayMetrics().density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setEnableGesture(boolean enable) {
        mEnable = enable;
    }

    /**
     * Moves the decor view's child into this layout and puts this layout in its place, so
     * android.R.id.content and the activity's layout root stay as they were.
     */
    public void attachToActivity(Activity activity) {
        mActivity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        decor.removeView(decorChild);
        addView(decorChild);
        mContentView = decorChild;
        decor.addView(this);
    }

    /** 将内容移出屏幕并关闭Activity */
    public void scrollToFinishActivity() {
        if (mContentView != null) {
            mContentView.setTranslationX(getWidth());
        }
        mActivity.finish();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mEnable || mContentView == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mEdgeDown = mDownX <= mEdgeSize;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                // A mostly horizontal move to the right that started at the edge takes over.
                if (mEdgeDown && dx > mTouchSlop && dx > Math.abs(dy)) {
                    mDragging = true;
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mEnable || mContentView == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // No child took the press: keep the events when it began at the edge.
                mDownX = ev.getX();
                mDownY = ev.getY();
                mEdgeDown = mDownX <= mEdgeSize;
                return mEdgeDown;
            case MotionEvent.ACTION_MOVE:
                if (mEdgeDown) {
                    mDragging = true;
                    mContentView.setTranslationX(Math.max(0, ev.getX() - mDownX));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging && ev.getActionMasked() == MotionEvent.ACTION_UP
                        && mContentView.getTranslationX() > getWidth() * FINISH_THRESHOLD) {
                    scrollToFinishActivity();
                } else {
                    mContentView.setTranslationX(0);
                }
                mDragging = false;
                mEdgeDown = false;
                break;
            default:
                break;
        }
        return mEdgeDown || mDragging;
    }
}
