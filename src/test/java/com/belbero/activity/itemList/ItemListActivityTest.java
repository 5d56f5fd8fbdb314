/*
 * Tests the one-type lists reached through the main screen's "更多" links. The third link opens
 * reports: 10 rows at first, growing to 11 once the list is scrolled to its end, and the report
 * row opens ReportActivity with its id. The first link then opens the 3 topics, and a topic row
 * opens topic detail without the switch. The second test starts the list directly by its type
 * extra and checks that recreation keeps that type and a single fragment.
 */
package com.belbero.activity.itemList;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belbero.AppTest;
import com.belbero.R;
import com.belbero.activity.itemDetail.ItemDetailActivity;
import com.belbero.activity.main.MainActivity;
import com.belbero.activity.reportDetail.ReportActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ItemListActivityTest extends AppTest {

    /** Lists of one type: "更多" of the reports pages them by 10 as the list scrolls, a row opens its report; "更多" of the topics opens a topic. */
    @Test
    public void moreOpensListPagedByTen() {
        device.launch(MainActivity.class);
        // Waits for all three links, because index 2 is used and the order of the links decides
        // which list opens.
        device.waitFor(() -> device.withText("更多").size() == 3, 10000);
        device.withText("更多").get(2).performClick();
        device.waitFor(ItemListActivity.class);
        ListView listView = device.view(R.id.frag_item_list_listview);
        device.waitFor(() -> listView.getCount() > 0, 10000);
        device.run(300);
        assertEquals("报告", ((TextView) device.view(R.id.web_title_bar_title)).getText().toString());
        assertEquals(10, listView.getCount());

        // Selecting the last of the first 10 rows (index 9) is what loads the next page. Here it
        // brings one more row, so the count becomes 11.
        listView.setSelection(9);
        assertTrue(device.waitFor(() -> listView.getCount() == 11, 10000));
        device.run(300);
        assertEquals(11, listView.getCount());
        // The new 11th row (index 10) is scrolled into view first, because a ListView only creates
        // views for rows on screen and withText could not find it otherwise.
        listView.setSelection(10);
        assertTrue(device.waitFor(() -> !device.withText("儿童营养状况报告").isEmpty(), 5000));
        View last = device.withText("儿童营养状况报告").get(0);
        device.screen("item_list_reports");
        last.performClick();
        // 311 is the id the report row passes as the itemId extra.
        assertEquals(311L, device.waitFor(ReportActivity.class).getIntent().getLongExtra("itemId", 0));

        // the topics' list: a row opens that topic by id (topic/topicInfo), with no 换一换
        device.current().finish();
        // Finishing the report and then the list returns to the main screen for the topics' link.
        device.waitFor(ItemListActivity.class).finish();
        device.waitFor(MainActivity.class);
        device.withText("更多").get(0).performClick();
        device.waitFor(ItemListActivity.class);
        device.waitFor(() -> !device.withText("孩子近视要不要马上配眼镜？").isEmpty(), 10000);
        // The topics list has 3 rows, fewer than a page of 10, so it stays at 3.
        assertEquals(3, ((ListView) device.view(R.id.frag_item_list_listview)).getCount());
        device.withText("孩子近视要不要马上配眼镜？").get(0).performClick();
        device.waitFor(ItemDetailActivity.class);
        assertTrue(device.waitFor(() -> !device.withText("陈教授").isEmpty(), 10000)); // topic 102's experts
        assertEquals("话题详情", ((TextView) device.view(R.id.web_title_bar_title)).getText().toString());
        assertFalse(device.view(R.id.layout_hot_header_switch).isShown());
    }

    /** Recreated (as after a rotation): one list again, of the same type (reports). */
    @Test
    public void recreatedListKeepsItsType() {
        // Recreated right after launch, so the first page loads in the new instance; 10 rows then
        // show the paging survived too.
        device.launch(ItemListActivity.class, new Intent(RuntimeEnvironment.getApplication(), ItemListActivity.class).putExtra("raidersType", 3));
        ItemListActivity again = (ItemListActivity) device.recreate();
        assertTrue(device.waitFor(() -> !device.withText("儿童视力筛查报告").isEmpty(), 10000));
        device.run(300);
        assertEquals(10, ((ListView) device.view(R.id.frag_item_list_listview)).getCount());
        // A single fragment shows the restored list fragment was not added a second time.
        assertEquals(1, again.getSupportFragmentManager().getFragments().size());
    }
}
