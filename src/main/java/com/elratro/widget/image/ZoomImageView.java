/*
 * Shows a drawable in an ImageView driven entirely by its own Matrix, with pinch zoom, animated
 * double-tap zoom, drag panning and optional finishing of the host Activity on a single tap. On
 * the first global layout that has a drawable, onGlobalLayout centers and fits the image, deriving
 * the allSeeScale, minScale and maxScale limits that later gestures respect. onTouch passes each
 * event first to the tap detector, then to the pinch detector, and then handles panning itself.
 * Each change goes through mMatrix, border and center corrections, then setImageMatrix. The
 * scaling flag blocks new double-tap zooms until the running ScaleRunnable reaches its target.
 */
package com.elratro.widget.image;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

/**
 * 描述：自定义View缩放方案（函数提供缩放和位移+事件分发）
 */
@SuppressLint("ClickableViewAccessibility")
public class ZoomImageView extends ImageView implements ViewTreeObserver.OnGlobalLayoutListener,
        ScaleGestureDetector.OnScaleGestureListener, View.OnTouchListener {
    public static final String TAG = "ZoomImageView";
    /**
     * 初始化完成标识
     */
    private boolean firstLoad = true;

    /**
     * Set while a double-tap ScaleRunnable animation runs and cleared when that animation reaches
     * its target.
     */
    private boolean scaling = false;
    /**
     * 全局的Matrix
     */
    private Matrix mMatrix = new Matrix();
    /**
     * 图像可以全部显示状态缩放比例
     */
    private float allSeeScale;
    /**
     * 最小缩放比例
     */
    private float minScale;
    /**
     * 最大缩放比例
     */
    private float maxScale;
    /**
     * 缩放处理类
     */
    private ScaleGestureDetector mScaleGestureDetector;
    /**
     * 双击放大缩小
     */
    private GestureDetector mGestureDetector;
    /**
     * Pointer count from the previous move; a change resets the pan anchor so adding or lifting a
     * finger doesn't make the image jump. Reset to 0 on up or cancel.
     */
    private int mLastPointCount;
    /**
     * Becomes true once a move exceeds mTouchSlop; only after that are moves applied as pans.
     */
    private boolean drag;
    private float mLastX;
    private float mLastY;
    private int mTouchSlop;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * When true, a confirmed single tap finishes the host, which requires the view's Context to be
     * an Activity.
     */
    private boolean canClickToFinish;

    public void setCanClickToFinish(boolean canClickToFinish) {
        this.canClickToFinish = canClickToFinish;
    }

    public ZoomImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.MATRIX);
        mScaleGestureDetector = new ScaleGestureDetector(context, this);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (canClickToFinish) ((Activity) getContext()).finish();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (scaling) return true;
                if (getDrawable() == null) return true;
                scaling = true;
                float x = e.getX();
                float y = e.getY();
                // Double tap cycles through levels: below allSeeScale it goes to allSeeScale, from
                // there up to below maxScale it goes to maxScale, and at maxScale it goes back to
                // minScale. Example: a 1080x1920 view with a 540x960 image gives allSeeScale 2,
                // maxScale 2 and minScale 1, so the first double tap drops to 1 and the next
                // returns to 2.
                if (getScale() < maxScale) {
                    float sizeScale;
                    if (getScale() >= allSeeScale) {
                        sizeScale = maxScale;
                    } else {
                        sizeScale = allSeeScale;
                    }
                    post(new ScaleRunnable(sizeScale, x, y));
                } else {
                    post(new ScaleRunnable(minScale, x, y));
                }
                return true;
            }
        });
        setOnTouchListener(this);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

    }

    @Override
    public void onGlobalLayout() {
        // Without a drawable, firstLoad stays true and the setup is retried on the next layout
        // pass.
        if (firstLoad) {
            int width = getWidth();
            int height = getHeight();
            Log.d(TAG, "控件宽高:(" + width + "x" + height + ")");
            Drawable d = this.getDrawable();
            if (null != d) {
                int dw = d.getIntrinsicWidth();
                int dh = d.getIntrinsicHeight();
                Log.d(TAG, "图片宽高:(" + dw + "x" + dh + ")");
                // Example: a 1000x500 view with a 2000x500 image gives xScale 0.5 and yScale 1.
                // allSeeScale 0.5 shows the image whole and fillScale 1 fills the view. minScale
                // becomes 0.5, and maxScale becomes 2 because the floor of 2 beats fillScale.
                float xScale = width * 1.0f / dw;
                float yScale = height * 1.0f / dh;
                allSeeScale = Math.min(xScale, yScale);
                float fillScale = Math.max(xScale, yScale);
                minScale = Math.min(allSeeScale, 1.0f);
                maxScale = Math.max(fillScale, 2.0f);
                // Moves the image's center onto the view's center; the scale that follows is taken
                // about that same point, so the image stays centered.
                int dx = getWidth() / 2 - dw / 2;
                int dy = getHeight() / 2 - dh / 2;

                // 位移到控件中心
                mMatrix.postTranslate(dx, dy);
                // 以View的中心为初始位置，缩放
                mMatrix.postScale(allSeeScale, allSeeScale, width / 2, height / 2);
                this.setImageMatrix(mMatrix);
                firstLoad = false;
            }
        }
    }

    /**
     * 添加监听
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // onGlobalLayout needs measured width and height, so it is driven by layout passes while
        // the view is attached.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /**
     * 移除监听
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // The pinch factor is clamped so the resulting scale stays within minScale to maxScale.
        // Example: at scale 1.8 with maxScale 2, a factor of 1.2 would give 2.16, so it becomes 2
        // / 1.8 ≈ 1.11.
        float scaleFactor = detector.getScaleFactor();
        float currentZoomScale = getScale();
        if (getDrawable() == null) {
            return true;
        }
        // 因为最小值已经在初始化时计算好了，（不排除用户直接调用Matrix改变缩放级别）所以不需要每次计算当前图片缩放级别是否可以缩小和放大
        if (scaleFactor * currentZoomScale < minScale) {

            scaleFactor = minScale / currentZoomScale;
        }
        if (scaleFactor * currentZoomScale > maxScale) {
            //已达极大缩放倍数,设定值大小
            scaleFactor = maxScale / currentZoomScale;
        }
        // 根据缩放级别，使用指定的焦点缩放
        mMatrix.postScale(scaleFactor, scaleFactor, detector.getFocusX(), detector.getFocusY());
        // The border fix keeps an oversized image covering the view, then the center fix recenters
        // any axis still smaller than the view.
        checkAndFixBorder();
        checkAndFixCenter();
        setImageMatrix(mMatrix);
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true lets the detector keep delivering onScale for this gesture.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {

    }

    /**
     * 获取Bitmap缩放后的宽高
     */
    private RectF getMatrixRectF() {
        // Returns the drawable's bounds mapped through mMatrix into view coordinates, or null when
        // there is no drawable.
        RectF rectF = null;
        Drawable d = getDrawable();
        if (d != null) {
            rectF = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            mMatrix.mapRect(rectF);
        }
        return rectF;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // When the tap detector reports an event as handled, such as a double tap, that event
        // stops here and never reaches the pinch or pan handling.
        if (mGestureDetector.onTouchEvent(event))
            return true;
        mScaleGestureDetector.onTouchEvent(event);

        float x = 0, y = 0;
        RectF rectF = getMatrixRectF();
        // 多指触摸
        final int pointerCount = event.getPointerCount();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                // The pan point is the average position of all pointers, so a two-finger move pans
                // by the fingers' midpoint.
                for (int i = 0; i < pointerCount; i++) {
                    x += event.getX(i);
                    y += event.getY(i);
                }
                x /= pointerCount;
                y /= pointerCount;

                if (mLastPointCount != pointerCount) {
                    mLastX = x;
                    mLastY = y;
                    drag = false;
                    mLastPointCount = pointerCount;
                }
                float dx = x - mLastX;
                float dy = y - mLastY;
                if (rectF == null) {
                    // 还没有图片，不移动
                    break;
                }
                // Only when the image exceeds the view on some axis (0.01 tolerance for float
                // error) does it set parent interception. The view keeps the event while the image
                // can still move horizontally in the drag direction, and releases it at an edge so
                // a parent such as a pager can take over.
                if (rectF.width() > getWidth() + 0.01F || rectF.height() > getHeight() + 0.01F)// 防止和ViewPager的事件冲突
                {
                    if (dx > 0 && rectF.left < 0 || rectF.right > getWidth() && dx < 0)//因为手指移动是向右移动，所以大于0
                    {
                        // 拦截，相应该事件
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        // 不拦截，不相应该事件
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                if (!drag) {
                    drag = isMoveAction(dx, dy);
                }
                if (drag) {
                    // An axis on which the image is smaller than the view is not panned.
                    if (rectF.width() < getWidth()) {
                        dx = 0;
                    }
                    if (rectF.height() < getHeight()) {
                        dy = 0;
                    }
                    mMatrix.postTranslate(dx, dy);
                    checkAndFixBorder();
                    setImageMatrix(mMatrix);
                }

                // The anchor advances on every move, even before a drag starts, so the slop test
                // compares each move's delta rather than the distance from the down point.
                mLastX = x;
                mLastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the count makes the next move re-anchor at the new pointer positions.
                mLastPointCount = 0;
                break;
        }
        return true;
    }

    /**
     * Same edge correction as checkAndFixBorder, applied to the given drawable and matrix with an
     * explicit view size, and only on axes strictly larger than the view.
     */
    void checkBorderAndFix(Drawable drawable, Matrix matrix, float imageViewWidth, float imageViewHeight) {
        if (drawable != null) {
            float deltaX = 0, deltaY = 0;

            RectF rectF = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

            // 缩放后图片的宽高，均大于控件宽高，坐标位置不正确时，缩正确位置
            matrix.mapRect(rectF);
            // Example: view width 1000 and a mapped image from 100 to 1600 is wider and starts
            // inside, so deltaX = -100 puts its left edge at 0.
            if (rectF.width() > imageViewWidth) {
                if (rectF.left > 0) {
                    deltaX = -rectF.left;
                }
                if (rectF.right < imageViewWidth) {
                    deltaX = imageViewWidth - rectF.right;
                }
            }
            if (rectF.height() > imageViewHeight) {
                if (rectF.top > 0) {
                    deltaY = -rectF.top;
                }
                if (rectF.bottom < imageViewHeight) {
                    deltaY = imageViewHeight - rectF.bottom;
                }
            }
            matrix.postTranslate(deltaX, deltaY);
        }
    }

    /**
     * Compares the straight-line length of the move to the system touch slop; for example dx 3 and
     * dy 4 give 5, which counts as a drag only if mTouchSlop is under 5.
     */
    private boolean isMoveAction(float dx, float dy) {
        //滑动的距离(勾股定理)
        double moveDistance = Math.sqrt(dx * dx + dy * dy);
        return moveDistance > mTouchSlop;
    }

    /**
     * 控制缩放后的图片在控件哪个位置
     */
    private void checkAndFixBorder() {
        // Example: view width 1000 and an image spanning -300 to 900 covers the width but leaves a
        // gap on the right, so deltaX = 100 shifts it to span -200 to 1000.
        RectF rectF = getMatrixRectF();
        float deltaX = 0, deltaY = 0;

        int width = getWidth();
        int height = getHeight();
        // 缩放后图片的宽高，均大于控件宽高，坐标位置不正确时，缩正确位置
        assert rectF != null;
        if (rectF.width() >= width) {
            if (rectF.left > 0) {
                deltaX = -rectF.left;
            }
            if (rectF.right < width) {
                deltaX = width - rectF.right;
            }
        }
        if (rectF.height() >= height) {
            if (rectF.top > 0) {
                deltaY = -rectF.top;
            }
            if (rectF.bottom < height) {
                deltaY = height - rectF.bottom;
            }
        }
        mMatrix.postTranslate(deltaX, deltaY);
    }

    /**
     * 控制缩放后的图片在控件哪个位置
     */
    private void checkAndFixCenter() {
        RectF rectF = getMatrixRectF();
        float deltaX = 0, deltaY = 0;
        int width = getWidth();
        int height = getHeight();
        // 如果缩放后图片宽高，小于控件宽高，则让其居中
        assert rectF != null;
        // Example: view width 1000 and an image spanning 100 to 700 has its center at 400, so
        // deltaX = 500 - 400 = 100 centers it.
        if (rectF.width() < width) {
            deltaX = width / 2 - (rectF.right + rectF.left) / 2;
        }
        if (rectF.height() < height) {
            deltaY = height / 2 - (rectF.top + rectF.bottom) / 2;
        }
        mMatrix.postTranslate(deltaX, deltaY);
    }

    /**
     * 获取当前缩放的倍数
     */
    float getScale() {
        // Reads the horizontal scale entry; because this class only applies scales and
        // translations to mMatrix, that entry is the zoom level relative to the drawable's
        // intrinsic size.
        float[] values = new float[9];
        mMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }


    /**
     * 双击放大与缩小的动画任务
     */
    class ScaleRunnable implements Runnable {
        // 缩放目标
        private final float targetScale;
        // 缩放中心
        private final float x;
        private final float y;
        // 缩放梯度
        private float tmpScale;

        /**
         * 传入目标缩放值，根据目标值与当前值，判断应该放大还是缩小
         */
        public ScaleRunnable(float targetScale, float x, float y) {
            this.targetScale = targetScale;
            // Each frame multiplies the scale by 1.07 toward a larger target or by 0.93 toward a
            // smaller one.
            tmpScale = targetScale > getScale() ? 1.07f : 0.93f;
            this.x = x;
            this.y = y;
        }

        @Override
        public void run() {
            // 进行缩放
            if (tmpScale > 1f) {
                // Keeps stepping every 16 ms while one more step stays below the target, then
                // applies the exact remaining ratio and clears scaling. Example: going from 1
                // toward 2, ten steps reach about 1.967, and the last frame scales by about 1.017.
                if (getScale() * tmpScale < targetScale) {
                    mMatrix.postScale(tmpScale, tmpScale, x, y);// 进行缩放
                    checkAndFixBorder();// 修复移动问题
                    checkAndFixCenter();
                    ZoomImageView.this.setImageMatrix(mMatrix);
                    postDelayed(this, 16);
                } else {
                    // 已经达到目标缩放值，则直接缩放到最终值
                    float scale = targetScale / getScale();
                    mMatrix.postScale(scale, scale, x, y);
                    checkAndFixBorder();
                    checkAndFixCenter();
                    ZoomImageView.this.setImageMatrix(mMatrix);
                    scaling = false;
                }
            } else {
                // Shrinking mirrors growing: it steps by 0.93 while the next step stays above the
                // target, then lands exactly on the target.
                if (getScale() * tmpScale > targetScale) {
                    mMatrix.postScale(tmpScale, tmpScale, x, y);// 进行缩放
                    checkAndFixBorder();
                    checkAndFixCenter();
                    ZoomImageView.this.setImageMatrix(mMatrix);
                    postDelayed(this, 16);
                } else {
                    // 已经达到目标缩放值，则直接缩放到最终值
                    float scale = targetScale / getScale();
                    mMatrix.postScale(scale, scale, x, y);
                    checkAndFixBorder();
                    checkAndFixCenter();
                    ZoomImageView.this.setImageMatrix(mMatrix);
                    scaling = false;
                }
            }
        }
    }
}
