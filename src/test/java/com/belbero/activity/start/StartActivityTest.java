package com.belbero.activity.start;

import android.support.v4.view.ViewPager;

import com.belbero.AppTest;
import com.belbero.R;
import com.belbero.activity.guidePage.GuidePageActivity;
import com.belbero.activity.hotTopicDetail.HotTopicDetailActivity;
import com.belbero.activity.main.MainActivity;
import com.elratro.sharedPreferences.MyPreference;

import org.junit.Test;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartActivityTest extends AppTest {

    /** Splash and guide: the splash fetches and keeps the start image, the first run shows three guide pages, then hot topics. */
    @Test
    public void firstRunShowsGuideThenHotTopics() {
        device.launch(StartActivity.class);
        GuidePageActivity guide = device.waitFor(GuidePageActivity.class);
        assertEquals(StandInServer.baseUrl() + "files/img/start.png", MyPreference.getInstance().getStartUrl());
        assertEquals(3, ((ViewPager) guide.getWindow().getDecorView().findViewById(R.id.frag_guide_page_viewpager)).getAdapter().getCount());
        device.tap(R.id.layout_guide_item_image);
        device.waitFor(HotTopicDetailActivity.class);
    }

    /** The splash on a later run; and a tap on the splash opens hot topics once, not twice. */
    @Test
    public void laterRunTapOpensHotTopicsOnce() {
        MyPreference.getInstance().setGuidePage(true);
        device.launch(StartActivity.class);
        device.tap(R.id.frag_start_image);
        device.waitFor(HotTopicDetailActivity.class);
        device.run(2000);
        assertTrue(device.current() instanceof HotTopicDetailActivity);
        assertEquals(1, device.depth());
    }

    /** Leaving the splash (Back) before its 1.5 s: no screen opens after it. */
    @Test
    public void leavingTheSplashOpensNothing() {
        MyPreference.getInstance().setGuidePage(true);
        device.launch(MainActivity.class);
        device.launch(StartActivity.class).finish();
        device.run(2000);
        assertTrue(device.current() instanceof MainActivity);
        assertEquals(1, device.depth());
    }
}
