package com.belbero;

import com.belbero.activity.hotTopicDetail.HotTopicDetailActivity;
import com.belbero.activity.main.MainActivity;
import com.belbero.activity.start.StartActivity;
import com.elratro.widget.slidingmenu.app.SlidingFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.StandInServer;

/**
 * Starts the app as a device would (README: the start command): the stand-in server, then the
 * LAUNCHER activity; the looper runs the splash's delays and the network replies, each activity the
 * app starts is launched, and each screen reached is written to target/screens/. A person's few taps
 * take it past the guide to the main screen with its left menu open.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() {
        StandInServer.start();
        Device device = new Device();
        device.launch(StartActivity.class);
        device.run(300);
        device.screen("splash");
        device.waitFor(() -> !(device.current() instanceof StartActivity), 5000);
        device.run(1000);
        device.screen("after_splash");
        if (!(device.current() instanceof HotTopicDetailActivity)) {
            device.tap(R.id.layout_guide_item_image); // first run: a guide page, tapped
        }
        device.waitFor(HotTopicDetailActivity.class);
        device.run(2000);
        device.tap(R.id.frag_hot_topic_detail_iv_yindaoye); // the first visit's guide picture, tapped away
        device.screen("hot_topics");
        device.tap(R.id.web_title_bar_leftText); // 全部
        device.waitFor(MainActivity.class);
        device.run(2000);
        device.screen("main");
        ((SlidingFragmentActivity) device.current()).toggle();
        device.run(500);
        device.screen("main_menu_open");
    }
}
