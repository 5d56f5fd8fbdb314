/*
 * Lays a menu view under the content view in one FrameLayout and shows it by translating the
 * content sideways, not by relayout. The content's translationX is the only position state: it
 * decides whether the menu counts as showing, how far the menu itself shifts, how dark it fades
 * and where the shadow is drawn. Touches are split between onInterceptTouchEvent, which decides
 * whether a gesture belongs to the menu, and onTouchEvent, which drags and then settles fully open
 * or closed. Until both views exist, touches pass through untouched.
 */
package com.elratro.widget.slidingmenu;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 侧滑菜单: the behind view (menu) lies under the above view (the activity's content). Showing the
 * menu moves the above view aside by (width - behindOffset); it can also be dragged open or shut.
 */
public class SlidingMenu extends FrameLayout {

    /** setMode: 菜单在左侧 / 右侧 */
    public static final int LEFT = 0;
    public static final int RIGHT = 1;

    /** setTouchModeAbove: 边缘拖动 / 全屏拖动 / 不可拖动 */
    public static final int TOUCHMODE_MARGIN = 0;
    public static final int TOUCHMODE_FULLSCREEN = 1;

    /** TOUCHMODE_MARGIN 时可拖动的边缘宽度 (dp) */
    private static final int TOUCH_MARGIN_DP = 48;

    private View mBehindView;
    private View mAboveView;

    private int mMode = LEFT;
    private int mTouchModeAbove = TOUCHMODE_MARGIN;
    /**
     * Width of the content left showing when the menu is open; the menu view is inset by it on the
     * side away from its edge.
     */
    private int mBehindOffset = 0;
    private int mShadowWidth = 0;
    private Drawable mShadowDrawable;
    private float mFadeDegree = 0;
    /**
     * Shift of the behind view per pixel of content distance from fully open; 0 keeps the menu
     * still.
     */
    private float mBehindScrollScale = 0;

    private final Paint mFadePaint = new Paint();
    private final int mTouchSlop;
    private final int mTouchMargin;

    /** 本次按下可拖动 */
    private boolean mCanDrag = false;
    /** 正在拖动 */
    private boolean mDragging = false;
    private float mDownX, mDownY;
    /**
     * Content offset at the down event; a drag offset is this plus the finger's x distance.
     */
    private float mDownOffset;

    public SlidingMenu(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Example: at density 3, 48 dp gives a 144 px drag strip.
        mTouchMargin = (int) (TOUCH_MARGIN_DP * getResources().getDisplayMetrics().density);
        mFadePaint.setColor(Color.BLACK);
    }

    /**
     * Moves the decor view's child into this menu as the above view and puts the menu in its
     * place; android.R.id.content is untouched. The content gets the window background, so the
     * menu does not show through it.
     */
    public void attachToActivity(Activity activity) {
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        Drawable background = a.getDrawable(0);
        a.recycle();

        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View decorChild = decor.getChildAt(0);
        // The child must leave the decor before addView, since a view can have only one parent.
        decor.removeView(decorChild);
        decorChild.setBackground(background);
        mAboveView = decorChild;
        addView(decorChild);
        decor.addView(this);
        // Starts closed, with the content untranslated and the menu hidden.
        setAboveOffset(0);
    }

    /** 设置菜单视图 */
    public void setMenu(View view) {
        mBehindView = view;
        // Index 0 puts the menu first in drawing order, so the content draws over it.
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        updateBehindLayout();
        mBehindView.setVisibility(INVISIBLE);
    }

    /** 0: 菜单在左侧, 1: 菜单在右侧 */
    public void setMode(int mode) {
        mMode = mode;
        updateBehindLayout();
    }

    /** 0: 边缘拖动, 1: 全屏拖动, 2: 不可拖动 */
    public void setTouchModeAbove(int touchMode) {
        // Any value other than the two constants makes canStartDrag refuse a drag, but while the
        // menu shows, a touch on the content can still drag or close it.
        mTouchModeAbove = touchMode;
    }

    public void setShadowWidthRes(int resId) {
        mShadowWidth = getResources().getDimensionPixelSize(resId);
        invalidate();
    }

    /** 内容视图边上的阴影; null 不画 */
    public void setShadowDrawable(Drawable drawable) {
        mShadowDrawable = drawable;
        invalidate();
    }

    /** 菜单打开时内容视图露出的宽度 */
    public void setBehindOffsetRes(int resId) {
        mBehindOffset = getResources().getDimensionPixelSize(resId);
        updateBehindLayout();
    }

    /** 菜单渐暗程度 (0-1): 菜单越收起越暗 */
    public void setFadeDegree(float fadeDegree) {
        mFadeDegree = fadeDegree;
        invalidate();
    }

    /** 菜单随内容移动的比例, 0 为菜单不动 */
    public void setBehindScrollScale(float scale) {
        mBehindScrollScale = scale;
        // Reapplies the current offset so the behind view's shift uses the new scale at once.
        setAboveOffset(getAboveOffset());
    }

    public boolean isMenuShowing() {
        // Any non-zero shift counts, so a partly dragged menu is showing too.
        return getAboveOffset() != 0;
    }

    public void toggle() {
        if (isMenuShowing()) {
            showContent();
        } else {
            showMenu();
        }
    }

    public void showMenu() {
        setAboveOffset(getOpenOffset());
    }

    /** 收起菜单, 显示内容 */
    public void showContent() {
        setAboveOffset(0);
    }

    private void updateBehindLayout() {
        if (mBehindView != null) {
            LayoutParams lp = (LayoutParams) mBehindView.getLayoutParams();
            // Example: width 1080 and behindOffset 200 in LEFT mode give the menu a right margin
            // of 200, so it spans x 0 to 880, exactly the strip the content uncovers when open.
            lp.leftMargin = mMode == RIGHT ? mBehindOffset : 0;
            lp.rightMargin = mMode == RIGHT ? 0 : mBehindOffset;
            mBehindView.setLayoutParams(lp);
        }
    }

    private int getMenuWidth() {
        return getWidth() - mBehindOffset;
    }

    /** 菜单完全打开时内容视图的位移 */
    private int getOpenOffset() {
        // Positive in LEFT mode and negative in RIGHT mode, since the content moves away from the
        // menu's side; with the numbers above it is 880 or -880.
        return mMode == RIGHT ? -getMenuWidth() : getMenuWidth();
    }

    private float getAboveOffset() {
        return mAboveView == null ? 0 : mAboveView.getTranslationX();
    }

    private void setAboveOffset(float offset) {
        if (mAboveView != null) {
            mAboveView.setTranslationX(offset);
        }
        if (mBehindView != null) {
            // Example: LEFT, open 880, scale 0.5. Closed gives (0 - 880) * 0.5 = -440, half open
            // (440) gives -220 and fully open gives 0, so the menu slides in with the content and
            // rests in place when open.
            mBehindView.setTranslationX((offset - getOpenOffset()) * mBehindScrollScale);
            // Hiding the menu while closed stops it from drawing under the content.
            mBehindView.setVisibility(offset == 0 ? INVISIBLE : VISIBLE);
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The open offset depends on the width.
        setAboveOffset(isMenuShowing() ? getOpenOffset() : 0);
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // The child is drawn first so the fade rectangle lands over the menu; the content, drawn
        // later, covers its part of the rectangle.
        boolean result = super.drawChild(canvas, child, drawingTime);
        float offset = getAboveOffset();
        if (child == mBehindView && mFadeDegree > 0 && getMenuWidth() > 0) {
            float percentOpen = Math.abs(offset) / getMenuWidth();
            // Darkest when closed. Example: fade 0.4 at half open gives alpha 0.4 * 255 * 0.5 =
            // 51.
            mFadePaint.setAlpha((int) (mFadeDegree * 255 * (1 - percentOpen)));
            canvas.drawRect(0, 0, getWidth(), getHeight(), mFadePaint);
        }
        if (child == mAboveView && mShadowDrawable != null && mShadowWidth > 0) {
            // The shadow sits just outside the content's leading edge: in LEFT mode it ends at the
            // content's left edge (offset), and in RIGHT mode it starts at its right edge (width +
            // offset).
            int left = mMode == RIGHT ? (int) (getWidth() + offset) : (int) offset - mShadowWidth;
            mShadowDrawable.setBounds(left, 0, left + mShadowWidth, getHeight());
            mShadowDrawable.draw(canvas);
        }
        return result;
    }

    /*********************************************
     *                     Touch Class                        *
     ********************************************/

    /** 按下点是否在内容视图露出的部分上 */
    private boolean isOnAbove(float x) {
        float offset = getAboveOffset();
        // The uncovered content lies right of offset in LEFT mode and left of width + offset in
        // RIGHT mode.
        return mMode == RIGHT ? x <= getWidth() + offset : x >= offset;
    }

    /** 菜单收起时, 按下点能否开始拖动 */
    private boolean canStartDrag(float x) {
        if (mTouchModeAbove == TOUCHMODE_FULLSCREEN) {
            return true;
        }
        if (mTouchModeAbove == TOUCHMODE_MARGIN) {
            // Margin mode only accepts a down within mTouchMargin of the edge the menu opens from.
            return mMode == RIGHT ? x >= getWidth() - mTouchMargin : x <= mTouchMargin;
        }
        return false;
    }

    private void onDown(MotionEvent ev) {
        mDownX = ev.getX();
        mDownY = ev.getY();
        mDownOffset = getAboveOffset();
        mDragging = false;
        // While the menu shows, only presses on the uncovered content may drag; while it is
        // closed, the touch mode decides.
        mCanDrag = isMenuShowing() ? isOnAbove(mDownX) : canStartDrag(mDownX);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mAboveView == null || mBehindView == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The down is recorded here as well, because when it is not intercepted
                // onTouchEvent sees no down, and a later drag reads these values.
                onDown(ev);
                // While the menu shows, the content's visible part only closes or drags the menu.
                return mCanDrag && isMenuShowing();
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                // Only a mostly horizontal move towards the opening side starts a drag.
                boolean toOpen = mMode == RIGHT ? dx < -mTouchSlop : dx > mTouchSlop;
                if (mCanDrag && toOpen && Math.abs(dx) > Math.abs(dy)) {
                    mDragging = true;
                }
                // Once true it stays true for the gesture, so later moves keep being intercepted.
                return mDragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mAboveView == null || mBehindView == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(ev);
                // Returning false for an undraggable down means the rest of that gesture is not
                // delivered here.
                return mCanDrag;
            case MotionEvent.ACTION_MOVE:
                if (mCanDrag) {
                    float dx = ev.getX() - mDownX;
                    if (Math.abs(dx) > mTouchSlop) {
                        mDragging = true;
                    }
                    if (mDragging) {
                        float offset = mDownOffset + dx;
                        float open = getOpenOffset();
                        // Clamped between closed and fully open. Example: LEFT, open 880, down at
                        // offset 880: dx -300 gives 580, while dx +100 would give 980, clamped to
                        // 880.
                        setAboveOffset(open > 0 ? Math.max(0, Math.min(open, offset)) : Math.min(0, Math.max(open, offset)));
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mCanDrag) {
                    // A tap on the content closes the menu; a drag settles on the nearer side.
                    if (mDragging && Math.abs(getAboveOffset()) > getMenuWidth() / 2) {
                        showMenu();
                    } else {
                        showContent();
                    }
                }
                mCanDrag = false;
                mDragging = false;
                break;
            default:
                break;
        }
        // Moves and releases are consumed even when no drag was possible.
        return true;
    }
}
