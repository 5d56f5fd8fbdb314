package com.belbero.activity.hotTopicDetail;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.belbero.AppTest;
import com.belbero.R;
import com.belbero.activity.main.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class HotTopicDetailActivityTest extends AppTest {

    /** Job 3: the hot topics one at a time with their header; 换一换 moves to the next and wraps round. */
    @Test
    public void showsTopicsOneAtATimeAndSwitches() {
        device.launch(HotTopicDetailActivity.class);
        waitForTopic("孩子该不该上课外补习班？");
        assertEquals("12人关注", text(R.id.layout_hot_header_focus_count));
        assertEquals("王老师", text(R.id.layout_hot_header_experts_name));
        assertEquals("李医生", text(R.id.layout_hot_header_opposite_name));
        assertEquals("60%", text(R.id.layout_hot_header_zhichi));
        assertEquals("40%", text(R.id.layout_hot_header_fandui));
        int support = device.shown(R.id.layout_hot_header_pro_zhichi).getWidth();
        int oppose = device.shown(R.id.layout_hot_header_pro_fandui).getWidth();
        assertEquals(0.6, support / (double) (support + oppose), 0.02);
        // the first visit's guide picture lies over it until tapped
        device.shown(R.id.frag_hot_topic_detail_iv_yindaoye).performClick();
        assertFalse(device.current().getWindow().getDecorView().findViewById(R.id.frag_hot_topic_detail_iv_yindaoye).isShown());

        device.shown(R.id.layout_hot_header_switch).performClick();
        waitForTopic("孩子近视要不要马上配眼镜？");
        assertEquals("陈教授", text(R.id.layout_hot_header_experts_name));
        assertEquals("45%", text(R.id.layout_hot_header_zhichi));
        device.shown(R.id.layout_hot_header_switch).performClick();
        waitForTopic("孩子可以玩手机游戏吗？");
        device.shown(R.id.layout_hot_header_switch).performClick();
        waitForTopic("孩子该不该上课外补习班？");
    }

    /** Job 3: "全部" opens the main screen; opened from the menu, Back returns to that same main screen. */
    @Test
    public void allAndBackLeadToTheMainScreen() {
        device.launch(HotTopicDetailActivity.class);
        waitForTopic("孩子该不该上课外补习班？");
        device.tap(R.id.web_title_bar_leftText);
        MainActivity main = device.waitFor(MainActivity.class);
        assertEquals(1, device.depth());

        device.tap(R.id.frag_left_menu_topic);
        device.waitFor(HotTopicDetailActivity.class);
        waitForTopic("孩子该不该上课外补习班？");
        assertFalse(device.current().getWindow().getDecorView().findViewById(R.id.frag_hot_topic_detail_iv_yindaoye).isShown());
        device.current().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertSame(main, device.waitFor(MainActivity.class));
        device.run(500);
        assertEquals(1, device.depth());
    }

    private void waitForTopic(String title) {
        assertTrue(title, device.waitFor(() -> title.equals(text(R.id.layout_hot_header_topic_name)), 10000));
        device.run(300); // the experts' viewpoints and the comments
    }

    /** The shown text of a view on screen, "" while there is none. */
    private String text(int id) {
        try {
            View v = device.shown(id);
            return ((TextView) v).getText().toString();
        } catch (AssertionError notYet) {
            return "";
        }
    }
}
