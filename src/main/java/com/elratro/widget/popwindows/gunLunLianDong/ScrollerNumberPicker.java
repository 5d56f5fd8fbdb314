/*
 * Draws a list of strings as a vertical wheel around a centre band and turns drags into selection
 * changes. mSelected is the index shown in the band, and mOffset is the drag distance not yet
 * turned into a step. onDraw places rows from both values. onTouchEvent moves the offset, steps
 * the index one row at a time with a selecting callback per step, and on release snaps back and
 * calls endSelect.
 */
package com.elratro.widget.popwindows.gunLunLianDong;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * 滚轮选择器：中间一行是选中项，上下拖动换项，松手后停在最近的一项并回调 endSelect。
 */
public class ScrollerNumberPicker extends View {

    /** 不指定高度时显示的行数 */
    private static final int SHOW_COUNT = 5;

    private ArrayList<String> mData = new ArrayList<String>();
    /**
     * Stays 0 for empty data, so it is a valid index only while mData has items.
     */
    private int mSelected = 0;
    /** 拖动中选中项偏离中间行的距离 */
    private float mOffset = 0;
    private float mLastY;
    private final float mItemHeight;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private OnChangeListener onSelectListener;

    public ScrollerNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        mItemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(Color.LTGRAY);
    }

    /**
     * 设置数据（复制一份，不改动传入的列表），选中第一项
     */
    public void setData(ArrayList<String> list) {
        mData = new ArrayList<String>(list);
        mSelected = 0;
        mOffset = 0;
        invalidate();
    }

    /**
     * 选中第index项（超出范围时不变），不回调
     */
    public void setDefault(int index) {
        if (index < 0 || index >= mData.size())
            return;
        mSelected = index;
        mOffset = 0;
        invalidate();
    }

    /**
     * 当前选中的文字，没有数据时返回""
     */
    public String getSelectedText() {
        return mData.isEmpty() ? "" : mData.get(mSelected);
    }

    public int getListSize() {
        return mData.size();
    }

    public void setOnSelectListener(OnChangeListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Defaults to five rows, 200dp tall; resolveSize honours an exact height or caps the
        // default at an AT_MOST limit.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (mItemHeight * SHOW_COUNT), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - mItemHeight / 2, getWidth(), centerY - mItemHeight / 2, mLinePaint);
        canvas.drawLine(0, centerY + mItemHeight / 2, getWidth(), centerY + mItemHeight / 2, mLinePaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        for (int i = 0; i < mData.size(); i++) {
            // With rows 40 high, the row two past the selection is drawn 80 below the centre, plus
            // the drag offset.
            float y = centerY + (i - mSelected) * mItemHeight + mOffset;
            if (y < -mItemHeight || y > getHeight() + mItemHeight)
                continue;
            mTextPaint.setColor(i == mSelected ? Color.BLACK : Color.GRAY);
            // Ascent is negative, so subtracting half of ascent plus descent centres the text
            // vertically on y.
            canvas.drawText(mData.get(i), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                mOffset += event.getY() - mLastY;
                mLastY = event.getY();
                // 偏过半行就换成相邻的一项
                while (mOffset > mItemHeight / 2 && mSelected > 0) {
                    mSelected--;
                    mOffset -= mItemHeight;
                    onSelecting();
                }
                while (mOffset < -mItemHeight / 2 && mSelected < mData.size() - 1) {
                    mSelected++;
                    mOffset += mItemHeight;
                    onSelecting();
                }
                // 到头后最多再拖半行
                mOffset = Math.max(-mItemHeight / 2, Math.min(mItemHeight / 2, mOffset));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mOffset = 0;
                invalidate();
                if (onSelectListener != null)
                    onSelectListener.endSelect(mSelected, getSelectedText());
                break;
        }
        // Consuming every event, ACTION_DOWN included, keeps the rest of the gesture coming to
        // this view.
        return true;
    }

    private void onSelecting() {
        if (onSelectListener != null)
            onSelectListener.selecting(mSelected, getSelectedText());
    }
}
