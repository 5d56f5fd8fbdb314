/*
 * Animates falling flower sprites. loadFlower paints one small bitmap per colour, addRect seeds
 * position, speed and colour for each of the thirty flowers, and each inva call moves them down
 * and requests a redraw. setWH must run before both, because the bitmap size uses the density and
 * the seeding uses width and height. Flower state lives in parallel arrays indexed by flower; they
 * start empty, so inva and onDraw draw nothing before addRect.
 */
package com.elratro.widget.flowerView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * 雨花：一朵朵小花从上往下飘落，落出底部后回到顶部重新落下。
 * 用法：setWH → loadFlower → addRect，之后每一帧调用 inva，不用时调用 recly。
 */
public class FlowerView extends View {

    /** 花的数量 */
    private static final int FLOWER_COUNT = 30;
    /** 花的颜色（每种颜色一张图） */
    private static final int[] FLOWER_COLORS = {0xFFFF6F91, 0xFFFFC75F, 0xFFFF9671, 0xFFF9F871};

    private int mWidth;
    private int mHeight;
    private float mDensity;

    private Bitmap[] mFlowers;
    /** 每朵花的位置、速度和所用的图 */
    private float[] mX = new float[0];
    private float[] mY = new float[0];
    private float[] mSpeed = new float[0];
    private int[] mBitmapIndex = new int[0];

    private final Random mRandom = new Random();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FlowerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置飘落范围（屏幕宽高）和屏幕密度
     */
    public void setWH(int width, int height, float density) {
        this.mWidth = width;
        this.mHeight = height;
        this.mDensity = density;
    }

    /**
     * 画出几张不同颜色的小花图
     */
    public void loadFlower() {
        int size = (int) (20 * mDensity);
        // Each petal is a circle of radius size/4 centred size/4 from the middle, so it just
        // touches the bitmap edge: at density 2, size 40 gives petals of radius 10 and a centre
        // dot of radius 5.
        float r = size / 4f;
        mFlowers = new Bitmap[FLOWER_COLORS.length];
        for (int i = 0; i < FLOWER_COLORS.length; i++) {
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            mPaint.setColor(FLOWER_COLORS[i]);
            // 五片花瓣
            for (int j = 0; j < 5; j++) {
                double angle = Math.PI * 2 * j / 5;
                canvas.drawCircle((float) (size / 2f + r * Math.cos(angle)), (float) (size / 2f + r * Math.sin(angle)), r, mPaint);
            }
            mPaint.setColor(Color.WHITE);
            canvas.drawCircle(size / 2f, size / 2f, r / 2, mPaint);
            mFlowers[i] = bitmap;
        }
    }

    /**
     * 生成每朵花的起始位置（在屏幕上方随机分布）和下落速度
     */
    public void addRect() {
        mX = new float[FLOWER_COUNT];
        mY = new float[FLOWER_COUNT];
        mSpeed = new float[FLOWER_COUNT];
        mBitmapIndex = new int[FLOWER_COUNT];
        for (int i = 0; i < FLOWER_COUNT; i++) {
            resetFlower(i);
            // Replaces the y set by resetFlower with a random start above the top, which spreads
            // out the arrivals; Math.max keeps nextInt from getting 0, which throws.
            mY[i] = -mRandom.nextInt(Math.max(mHeight, 1));
        }
    }

    private void resetFlower(int i) {
        mX[i] = mRandom.nextInt(Math.max(mWidth, 1));
        // Starts one flower height above the top edge, so a reset flower enters unseen.
        mY[i] = -20 * mDensity;
        // Speed is 0.5 to 1.5 density-scaled pixels per inva call.
        mSpeed[i] = (0.5f + mRandom.nextFloat()) * mDensity;
        mBitmapIndex[i] = mRandom.nextInt(FLOWER_COLORS.length);
    }

    /**
     * 一帧：每朵花下落一段，落出底部的回到顶部，然后重绘
     */
    public void inva() {
        for (int i = 0; i < mY.length; i++) {
            mY[i] += mSpeed[i];
            if (mY[i] > mHeight)
                resetFlower(i);
        }
        invalidate();
    }

    /**
     * 回收小花图
     */
    public void recly() {
        for (Bitmap bitmap : mFlowers)
            bitmap.recycle();
        mFlowers = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This is null before loadFlower and after recly.
        if (mFlowers == null)
            return;
        for (int i = 0; i < mY.length; i++)
            canvas.drawBitmap(mFlowers[mBitmapIndex[i]], mX[i], mY[i], null);
    }
}
