/*
 * Opens the share board from four places and checks that each one shows a new CustomShareBoard
 * that closes after a platform is tapped. The four places are the hot topic title bar, a comment
 * row, a strategy detail and a report detail. shareThrough is the shared step: it records the
 * latest popup before tapping the opener, so a board left over from an earlier call cannot pass as
 * the new one. The strategy and report screens are opened through IntentManage and waited for, so
 * each later call taps the title-bar button of the screen on top.
 */
package com.belbero.activity.hotTopicDetail;

import android.widget.ListView;
import android.widget.PopupWindow;

import com.belbero.AppTest;
import com.belbero.Device;
import com.belbero.R;
import com.belbero.activity.itemDetail.ItemDetailActivity;
import com.belbero.activity.reportDetail.ReportActivity;
import com.belbero.utils.manage.intentManage.IntentManage;
import com.elratro.umeng.share.CustomShareBoard;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShareTest extends AppTest {

    /** Share: the share board from hot topics, a comment row, a strategy and a report; a post through it completes and closes it. */
    @Test
    public void shareTopicCommentStrategyAndReport() {
        device.launch(HotTopicDetailActivity.class);
        assertTrue(device.waitFor(() -> device.view(R.id.frag_hot_topic_detail_listview) != null, 10000));
        ListView list = (ListView) device.view(R.id.frag_hot_topic_detail_listview);
        // Scrolling to the first row after the headers makes the list create a comment row, so the
        // wait on its share view below can succeed.
        list.setSelection(list.getHeaderViewsCount()); // the user scrolls to the comments
        assertTrue(device.waitFor(() -> device.view(R.id.layout_topic_detail_list_share) != null, 10000));
        shareThrough(device, R.id.web_title_bar_rightImg, R.id.umeng_pop_custom_board_wechat);
        shareThrough(device, R.id.layout_topic_detail_list_share, R.id.umeng_pop_custom_board_qq);

        IntentManage.getInstance().ItemDetailActivity(1, 201);
        device.waitFor(ItemDetailActivity.class);
        // Time for the detail screen to load before its title-bar share button is tapped.
        device.run(1500);
        shareThrough(device, R.id.web_title_bar_rightImg, R.id.umeng_pop_custom_board_wechat_circle);

        IntentManage.getInstance().ReportDetailActivity(301);
        device.waitFor(ReportActivity.class);
        device.run(1500);
        shareThrough(device, R.id.web_title_bar_rightImg, R.id.umeng_pop_custom_board_qzone);
    }

    /** Taps the view that opens the share board, then one platform on the board. */
    public static void shareThrough(Device device, int opener, int platform) {
        // The latest popup before the tap is the reference. The board must be a different, showing
        // CustomShareBoard, so a board kept from a previous shareThrough does not count.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        device.tap(opener);
        PopupWindow board = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(board != before && board instanceof CustomShareBoard && board.isShowing());
        board.getContentView().findViewById(platform).performClick();
        // Lets posted work run before checking that the board has dismissed itself.
        device.run(200);
        assertFalse(board.isShowing());
    }
}
