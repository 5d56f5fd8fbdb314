/*
 * Shows a falling-flower animation. onInitView sizes the view to the screen and density, loads the
 * flowers and adds their rects. It then starts a Timer that, after 3000 ms, posts a message every
 * 10 ms to a main-thread Handler, and each message redraws the view. onDestroyView cancels the
 * timer and calls recly on the view.
 */
package com.belbero.activity.main.fragment;

import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;

import com.belbero.R;
import com.elratro.activity.BaseFragment;
import com.elratro.widget.flowerView.FlowerView;

import java.util.Timer;
import java.util.TimerTask;

public class FlowerViewFragment extends BaseFragment {

    /**
     * Static, so every instance shares the latest screen size, overwritten on each onInitView.
     */
    public static int screenWidth = 0;
    public static int screenHeight = 0;

    //花View
    private FlowerView mFlowerView = null;

    //定时器与任务
    private Timer myTimer = null;
    private TimerTask mTask = null;

    private static final int SNOW_BLOCK = 1;

    /**
     * Created on the thread that builds the fragment, so messages from the timer thread are
     * handled there; any message triggers a redraw, and what is not checked.
     */
    private Handler mHandler = new Handler() {
        public void dispatchMessage(android.os.Message msg) {
            //更新界面
            mFlowerView.inva();
        };
    };

    @Override
    public void onCreateView() {
        super.onCreateView();
        // onInitData adds nothing beyond the base call, so the order only matters if it gains
        // work.
        onInitData();
        onInitView();
    }

    @Override
    public void onInitData() {
        super.onInitData();
    }

    @Override
    public void onInitView() {
        super.onInitView();
        mFlowerView = (FlowerView) findViewById(R.id.frag_flowerview_flowerview);

        screenWidth = getActivity().getWindow().getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = getActivity().getWindow().getWindowManager().getDefaultDisplay().getHeight();

        DisplayMetrics dm = new DisplayMetrics();
        //获取屏幕信息
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;		    	 //屏幕密度（0.75 / 1.0 / 1.5）

        mFlowerView.setWH(screenWidth, screenHeight, density);
        mFlowerView.loadFlower();
        mFlowerView.addRect();
        myTimer = new Timer();
        mTask = new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = SNOW_BLOCK;
                mHandler.sendMessage(msg);
            }
        };
        // After a 3000 ms delay, Timer.schedule runs with a fixed 10 ms delay, about 100 redraw
        // requests per second, with late runs pushing later ones back.
        myTimer.schedule(mTask, 3000, 10);
    }

    @Override
    public int inflateLayoutId() {
        return R.layout.frag_flowerview;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 停止定时刷新，避免视图销毁后继续重绘
        if (myTimer != null) {
            myTimer.cancel();
            // Clearing the field keeps a second onDestroyView from cancelling again.
            myTimer = null;
        }
        mFlowerView.recly();
    }

}
