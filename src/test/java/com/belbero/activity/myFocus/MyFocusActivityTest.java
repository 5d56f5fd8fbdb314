/*
 * Tests the watch-list screen against the server. One test seeds a topic watch through the server
 * API, follows a strategy item on ItemDetailActivity and sees its follower count rise by one. It
 * then opens MyFocusActivity and reads the pager's two pages: topics on page 0, strategies on page
 * 1. The followers helper polls the header's count text, so each step waits until the server round
 * trip shows on screen. The second test recreates the activity and checks that page 0 lists the
 * topic watch again.
 */
package com.belbero.activity.myFocus;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.belbero.AppTest;
import com.belbero.R;
import com.belbero.activity.itemDetail.ItemDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Native graphics mode makes lists lay out and draw real child rows, which title and the child
 * counts depend on.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyFocusActivityTest extends AppTest {

    private static String title(ListView list) {
        // Reads the first laid-out row, so the list must already have at least one child;
        // otherwise getChildAt(0) is null and this throws.
        return ((TextView) list.getChildAt(0).findViewById(R.id.layout_my_focus_list_name)).getText().toString();
    }

    private boolean followers(String count) {
        // Polls for up to 10 s until the header count text equals the argument exactly, e.g.
        // "21人关注". It returns false on timeout instead of throwing, so callers wrap it in
        // assertTrue.
        return device.waitFor(() -> device.view(R.id.layout_hot_header_focus_count) != null
                && count.equals(((TextView) device.view(R.id.layout_hot_header_focus_count)).getText().toString()), 10000);
    }

    /** Watching: 关注 and 取消关注 on a strategy page (rows of every media type) settle; my watches in two tabs; a row opens the item. */
    @Test
    public void twoTabsListMyWatchesAndOpenTheItem() {
        String uid = login("13800000002").userId;
        // The topic watch goes in through the server API, so only the strategy watch below goes
        // through the screen.
        server("myWatch/addMyWatch", "userId", uid, "watchType", "2", "watchRelateId", "102");
        device.launch(ItemDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), ItemDetailActivity.class)
                .putExtra("raidersType", 1).putExtra("itemId", 201L));
        // The count reads 20 before the tap and 21 after, which shows the tap added exactly one
        // watch.
        assertTrue(followers("20人关注"));
        device.tap(R.id.layout_hot_header_focus_add);
        assertTrue(followers("21人关注"));
        device.current().finish();
        device.launch(MyFocusActivity.class);
        ViewPager pager = (ViewPager) device.current().findViewById(R.id.frag_my_focus_pager);
        // Waits for both pages and for one row on page 1's list. The wait result is not asserted,
        // so a timeout shows up in the assertions below.
        device.waitFor(() -> pager.getChildCount() == 2 && ((ListView) pager.getChildAt(1).findViewById(R.id.frag_my_focus_item_listview)).getChildCount() == 1, 10000);
        ListView topics = (ListView) pager.getChildAt(0).findViewById(R.id.frag_my_focus_item_listview);
        ListView strategies = (ListView) pager.getChildAt(1).findViewById(R.id.frag_my_focus_item_listview);
        assertEquals("孩子近视要不要马上配眼镜？", title(topics));
        // The adapter count, not the laid-out rows, proves that exactly one topic watch exists.
        assertEquals(1, topics.getAdapter().getCount());

        device.tap(R.id.frag_my_focus_strategy);
        // Half a second lets the pager scroll to the strategy page.
        device.run(500);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("幼升小准备攻略", title(strategies));
        // The click goes to the row's background view, the view that opens the item, rather than
        // through the list's item click.
        strategies.getChildAt(0).findViewById(R.id.layout_my_focus_list_layout_bg).performClick();
        device.waitFor(ItemDetailActivity.class);
        device.waitFor(() -> device.current().findViewById(R.id.layout_hot_header_topic_name) != null
                && "幼升小准备攻略".equals(((TextView) device.current().findViewById(R.id.layout_hot_header_topic_name)).getText().toString()), 10000);
        assertEquals("幼升小准备攻略", ((TextView) device.current().findViewById(R.id.layout_hot_header_topic_name)).getText().toString());
        // The count of 21 set earlier is still reported when the item is opened again from the
        // list.
        assertTrue(followers("21人关注"));
        device.tap(R.id.layout_hot_header_focus_del);
        // Removing the watch brings the server count back to 20.
        assertTrue(followers("20人关注"));
    }

    /** Recreated (as after a rotation): the tabs list the watches of their own type again. */
    @Test
    public void recreatedTabsListTheirWatches() {
        String uid = login("13800000002").userId;
        server("myWatch/addMyWatch", "userId", uid, "watchType", "2", "watchRelateId", "102");
        device.launch(MyFocusActivity.class);
        // The first load gets 500 ms before recreation, so the system has fragments to restore.
        device.run(500);
        device.recreate();
        ViewPager pager = (ViewPager) device.current().findViewById(R.id.frag_my_focus_pager);
        // Waits for the recreated pager to rebuild both pages and for the topic list to show its
        // single row.
        assertTrue(device.waitFor(() -> pager.getChildCount() == 2
                && ((ListView) pager.getChildAt(0).findViewById(R.id.frag_my_focus_item_listview)).getChildCount() == 1, 10000));
        assertEquals("孩子近视要不要马上配眼镜？", title((ListView) pager.getChildAt(0).findViewById(R.id.frag_my_focus_item_listview)));
    }
}
