/*
 * Opens the city picker popup directly on an AboutActivity and reads what its save button hands to
 * the listener, first with the wheels untouched, then after dragging the province and city wheels.
 * Each show builds a fresh popup, and drag fakes a finger with three touch events.
 */
package com.belbero.widget.pop.selectCity;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.belbero.AppTest;
import com.belbero.R;
import com.belbero.activity.about.AboutActivity;
import com.elratro.widget.popwindows.gunLunLianDong.selectCity.SelectCityData;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;

public class SelectCityPopwindowTest extends AppTest {
    /**
     * Holds the last SelectCityData the listener received; each save overwrites it, so each assert
     * reads the save that was just made.
     */
    private final AtomicReference<SelectCityData> saved = new AtomicReference<>();

    /** The city picker (nothing opens it yet): 保存 untouched gives the first of each column; a new province brings its cities and districts. */
    @Test
    public void saveGivesDefaultsThenFollowsTheWheels() {
        Activity activity = device.launch(AboutActivity.class);
        show(activity).findViewById(R.id.popwindow_select_city_tv_save).performClick();
        assertEquals("北京市,北京市,东城区", saved.get().toString());

        View board = show(activity);
        drag(board.findViewById(R.id.view_city_picker_province), 2); // 广东省
        drag(board.findViewById(R.id.view_city_picker_city), 1);     // 深圳市
        board.findViewById(R.id.popwindow_select_city_tv_save).performClick();
        assertEquals("广东省,深圳市,罗湖区", saved.get().toString());
    }

    private View show(Activity activity) {
        SelectCityPopwindow pop = new SelectCityPopwindow(activity);
        pop.setListener((data, position, tag) -> saved.set(data));
        pop.showAtLocation(activity.getWindow().getDecorView(), 0, 0, 0);
        return pop.getContentView();
    }

    /** A finger drags a wheel up by some rows (40dp each) and lets go. */
    private static void drag(View wheel, int rows) {
        // A negative dy moves the finger up: at a density of 1, two rows give -2*40*1-5 = -85 px,
        // which is 5 px past the rows' height.
        float dy = -rows * 40 * wheel.getResources().getDisplayMetrics().density - 5;
        long t = SystemClock.uptimeMillis();
        // All three events carry the same time t and sit at x 10, starting at y 100.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 100 + dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 100 + dy, 0));
    }
}
