/*
 * Drives the hot topics screen against the seeded StandInServer through taps and list scrolling,
 * and checks what it shows and, through server(), what the server then holds. open() sets the
 * guide preference, launches the screen and waits until comments arrive and a comment row is laid
 * out; openLoggedIn logs in first and keeps the user id for server queries. Views are read through
 * Device, and shownText with waitForTopic picks the visible copy where hidden fragments share ids.
 * One test points ApiAddress at a local HttpServer and restores it in finally.
 */
package com.belbero.activity.hotTopicDetail;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belbero.AppTest;
import com.belbero.R;
import com.belbero.activity.couponList.CouponListActivity;
import com.belbero.activity.login.LoginActivity;
import com.belbero.activity.main.MainActivity;
import com.belbero.activity.personalList.PersonalListActivity;
import com.belbero.api.apiData.Comment;
import com.belbero.utils.manage.intentManage.IntentManage;
import com.elratro.api.ApiAddress;
import com.elratro.db.dbInfo.MyUserDbInfo;
import com.elratro.sharedPreferences.MyPreference;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The hot topics screen: topics, comments, praise, votes, experts, watches, coupons, login (topic 101 first: 3 comments, experts 1001/1002, coupon 501). */
public class HotTopicDetailActivityTest extends AppTest {

    /**
     * Set by openLoggedIn or a test's own login and sent as userId in server queries; it stays
     * null in guest tests.
     */
    private String uid;

    private void open() {
        // Sets the preference that showsTopicsOneAtATimeAndSwitches leaves unset, where the guide
        // picture must then be tapped away.
        MyPreference.getInstance().setYinDaoPAGE(true);
        device.launch(HotTopicDetailActivity.class);
        // comments() counts adapter rows, so this waits for the first page to arrive; the check
        // below fails if no row is shown.
        device.waitFor(() -> comments() > 0, 10000);
        ((ListView) device.view(R.id.frag_hot_topic_detail_listview)).setSelection(1); // scrolled past the header to the comments
        // Selection 1 skips the header row; the comment row's content view exists only once the
        // list has laid it out, hence the wait.
        if (!device.waitFor(() -> device.view(R.id.layout_topic_detail_list_content) != null, 5000)) {
            throw new AssertionError("no comments shown");
        }
    }

    private void openLoggedIn() {
        uid = login("13800000001").userId;
        open();
    }

    private String text(int id) {
        return ((TextView) device.view(id)).getText().toString();
    }

    private int comments() {
        ListView list = device.view(R.id.frag_hot_topic_detail_listview);
        // The list carries header views, so its adapter is a HeaderViewListAdapter, and the
        // wrapped adapter's count covers comments only; 0 while the list is not yet in the window.
        return list == null ? 0 : ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    private void type(String s) {
        EditText edit = device.view(R.id.frag_hot_topic_detail_edit_content);
        // Inserts at the cursor instead of replacing, so successive calls append to what is
        // already there; the 50 ms run lets Device launch what the typing starts, such as the
        // screen opened by "@".
        edit.getText().insert(edit.getSelectionStart(), s);
        device.run(50);
    }

    private static PopupWindow popup() {
        // The most recent popup the application has shown, so it is read right after the tap that
        // opens it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private String topicComments() {
        // relateId 101 with relateType 2 asks for topic 101's comments, page 1, as this user; the
        // JSON answer is matched by substring.
        return server("appComment/queryCommentByTopicId", "userId", uid, "relateId", "101", "relateType", "2", "pageIndex", "1");
    }

    /** Comments: ten a page; a new comment reloads the first page, and the list's end brings the next page, with the oldest. */
    @Test
    public void commentsArePagedAsTheListScrolls() {
        // Seven added to the three seeded comments make ten, exactly one page; the comment posted
        // later makes eleven, so a second page then holds one.
        uid = login("13800000001").userId;
        for (int i = 0; i < 7; i++) {
            server("appComment/insertComment", "userId", uid, "content", "第" + i + "条评论，分页看得到吗", "relateId", "101", "relateType", "2", "support", "1");
        }
        open();
        // Newest first: the last inserted, number 6, is the top row.
        assertEquals("第6条评论，分页看得到吗", text(R.id.layout_topic_detail_list_content));
        ListView list = device.view(R.id.frag_hot_topic_detail_listview);
        // With exactly ten comments, reaching the list's end brings no further rows.
        list.setSelection(list.getCount() - 1);
        device.run(500);
        assertEquals(10, comments());
        type("新的一条评论，分页还能继续吗");
        device.tap(R.id.frag_hot_topic_detail_iv_ding);
        // The row just below the headers must become the new comment, which shows the first page
        // was loaded again.
        assertTrue(device.waitFor(() -> "新的一条评论，分页还能继续吗".equals(((Comment) list.getAdapter().getItem(list.getHeaderViewsCount())).content), 10000));
        list.setSelection(list.getCount() - 1);
        // Eleven comments now exist, so reaching the end fetches page 2 with the oldest one.
        assertTrue(device.waitFor(() -> comments() == 11, 10000));
    }

    /** Commenting: "@" opens the commenters, the pick comes back into the text, 踩 posts it with replyUserId, the list reloads. */
    @Test
    public void opposeCommentWithMention() {
        openLoggedIn();
        // Typing "@" makes the app start the commenters' list, which Device launches from the
        // started intent.
        type("@");
        device.waitFor(PersonalListActivity.class);
        device.waitFor(() -> device.current().findViewById(R.id.layout_personal_list_name) != null, 5000);
        assertEquals("王老师", text(R.id.layout_personal_list_name));
        // Tapping a row returns to the topic screen; Device hands the result back, and the picked
        // name appears in the text.
        device.tap(R.id.layout_personal_list_layout_bg);
        device.waitFor(HotTopicDetailActivity.class);
        assertEquals("@王老师 ", text(R.id.frag_hot_topic_detail_edit_content));
        type("说得很有道理，我也同意");
        device.tap(R.id.frag_hot_topic_detail_iv_cai);
        // Three seeded comments plus this one.
        assertTrue(device.waitFor(() -> comments() == 4, 10000));
        ((ListView) device.view(R.id.frag_hot_topic_detail_listview)).setSelection(1); // the list kept its place: up to the newest
        device.run(300);
        assertEquals("@王老师 说得很有道理，我也同意", text(R.id.layout_topic_detail_list_content).trim());
        assertEquals("", text(R.id.frag_hot_topic_detail_edit_content));
        String json = topicComments();
        // Posting with 踩 stores support 0 and oppose 1, matched as fields right after the text.
        assertTrue(json, json.contains("说得很有道理，我也同意\",\"support\":0,\"oppose\":1"));
        // The picked commenter's id, 1001, goes to the server as replyUserId.
        assertTrue(json, json.contains("\"replyUserId\":\"1001\""));
    }

    /** A comment needs 10 to 140 characters: shorter or longer text is refused before it is sent. */
    @Test
    public void commentLengthIsChecked() {
        openLoggedIn();
        type("太短的评论");
        device.tap(R.id.frag_hot_topic_detail_iv_ding);
        assertEquals("输入内容不能少于10个字符！", toast());
        // Appended after the refused five-character text, since type inserts at the cursor: 145
        // characters in all.
        type(new String(new char[140]).replace('\0', '长'));
        device.tap(R.id.frag_hot_topic_detail_iv_ding);
        assertEquals("输入内容不能多于140个字符！", toast());
        device.run(500);
        // Neither refused comment reached the server: topic 101 still totals its three seeded
        // comments.
        assertTrue(topicComments().contains("\"total\":3"));
    }

    /** A guest who comments, watches or takes a coupon is sent to log in first. */
    @Test
    public void guestIsSentToLogin() {
        open();
        type("我觉得这个话题很有意思呢");
        // Posting a comment, adding a watch and taking the coupon, each tapped as a guest, must
        // open LoginActivity; finishing it returns to the topic screen before the next tap.
        int[] ids = {R.id.frag_hot_topic_detail_iv_ding, R.id.layout_hot_header_focus_add, R.id.layout_topic_detail_footer_ib_click};
        for (int id : ids) {
            device.tap(id);
            device.waitFor(LoginActivity.class).finish();
            device.waitFor(HotTopicDetailActivity.class);
        }
        // Asked without a userId, the total is still three, so the guest's text was never posted.
        assertTrue(server("appComment/queryCommentByTopicId", "relateId", "101", "relateType", "2").contains("\"total\":3"));
    }

    /** Praise: a comment is praised once; a second praise or tread is refused. */
    @Test
    public void praiseACommentOnce() {
        openLoggedIn();
        // Praises the comment in the first row on screen.
        device.tap(R.id.layout_topic_detail_list_ding);
        assertTrue(device.waitFor(() -> "1".equals(text(R.id.layout_topic_detail_list_ding)), 5000));
        // The first query finds comment 601, the second finds praise 1, tread 0 and this user's
        // praise mark side by side.
        assertTrue(topicComments().contains("\"id\":601,") && topicComments().contains("\"praiseNum\":1,\"treadNum\":0,\"yetPraise\":\"praise\""));
        device.tap(R.id.layout_topic_detail_list_ding);
        assertEquals("您已经赞过了", toast());
        // A tread after a praise gets the same refusal as a second praise.
        device.tap(R.id.layout_topic_detail_list_cai);
        assertEquals("您已经赞过了", toast());
        // After waiting, the counts on screen are still 1 and 0, so neither refused tap changed
        // them.
        device.run(500);
        assertEquals("1", text(R.id.layout_topic_detail_list_ding));
        assertEquals("0", text(R.id.layout_topic_detail_list_cai));
    }

    /** Voting: a support vote moves the bar (30:20 becomes 31:20); a second vote is refused. */
    @Test
    public void voteShowsNewPercentagesOnce() {
        openLoggedIn();
        // Seeded support 30 to oppose 20: 30/50 is 60%.
        assertEquals("60%", text(R.id.layout_hot_header_zhichi));
        device.tap(R.id.layout_hot_header_zhichi);
        // One more support: 31/51 is about 60.8%, shown as 61%, and 20/51 is about 39.2%, shown as
        // 39%.
        assertTrue(device.waitFor(() -> "61%".equals(text(R.id.layout_hot_header_zhichi)), 5000));
        assertEquals("39%", text(R.id.layout_hot_header_fandui));
        device.tap(R.id.layout_hot_header_zhichi);
        // The second support's toast is checked straight after the tap, while the oppose toast
        // below is waited for.
        assertEquals("您已经赞过了", toast());
        device.tap(R.id.layout_hot_header_fandui);
        assertTrue(device.waitFor(() -> "您已经表过态了".equals(toast()), 5000));
        assertEquals("61%", text(R.id.layout_hot_header_zhichi));
    }

    /** Experts' viewpoints: tapping an expert's scrolling viewpoints opens the popup with that expert's comments here. */
    @Test
    public void expertViewpointsPopup() {
        open();
        device.run(500);
        // Side 0 taps the supporting expert's viewpoints, side 1 the opposing expert's; the seeded
        // data give them two and one comments here.
        for (int side = 0; side < 2; side++) {
            device.tap(side == 0 ? R.id.layout_hot_header_experts_msg_content : R.id.layout_hot_header_opposite_msg_content);
            PopupWindow pop = popup();
            assertTrue(pop.isShowing());
            View content = pop.getContentView();
            assertEquals(side == 0 ? "王老师" : "李医生", ((TextView) content.findViewById(R.id.layout_experts_viewlist_pop_tv_name)).getText().toString());
            assertEquals(side == 0 ? 2 : 1, ((ListView) content.findViewById(R.id.layout_experts_viewlist_pop_listview)).getAdapter().getCount());
            // Closed through the popup's own close view; the next pass reads popup() again, so the
            // other side is checked on a new popup.
            content.findViewById(R.id.layout_experts_viewlist_pop_tv_close).performClick();
            assertFalse(pop.isShowing());
        }
    }

    /** Watching: watch and unwatch the topic; the count and the server's list follow. */
    @Test
    public void watchAndUnwatch() {
        openLoggedIn();
        device.tap(R.id.layout_hot_header_focus_add);
        // Seeded with 12 watchers: watching makes 13 and shows the unwatch button.
        assertTrue(device.waitFor(() -> "13人关注".equals(text(R.id.layout_hot_header_focus_count)), 5000));
        assertEquals(View.VISIBLE, device.view(R.id.layout_hot_header_focus_del).getVisibility());
        // watchType 2 lists watched topics, and topic 101 must be among them.
        assertTrue(server("myWatch/myWatchList", "userId", uid, "watchType", "2").contains("\"relateId\":101"));
        device.tap(R.id.layout_hot_header_focus_del);
        assertTrue(device.waitFor(() -> "12人关注".equals(text(R.id.layout_hot_header_focus_count)), 5000));
        assertEquals(View.VISIBLE, device.view(R.id.layout_hot_header_focus_add).getVisibility());
        // After unwatching, this user's watch list is empty again.
        assertTrue(server("myWatch/myWatchList", "userId", uid, "watchType", "2").contains("\"total\":0"));
    }

    /** Coupons: the coupon footer asks for an 11-digit phone, takes the coupon, and my coupons list it. */
    @Test
    public void takeCouponThenListIt() {
        openLoggedIn();
        // The footer shows topic 101's seeded coupon offer.
        assertEquals("启明星教育", text(R.id.layout_topic_detail_footer_tv_title));
        device.tap(R.id.layout_topic_detail_footer_ib_click);
        PopupWindow pop = popup();
        View content = pop.getContentView();
        EditText phone = content.findViewById(R.id.layout_input_phone_pop_edit_phone);
        // Ten digits: refused with a toast, and the popup stays open.
        phone.setText("1380000000");
        content.findViewById(R.id.layout_input_phone_pop_tv_send).performClick();
        assertEquals("请输入正确手机号！", toast());
        assertTrue(pop.isShowing());
        // Eleven digits: the popup closes at once and the success toast follows the server's
        // answer.
        phone.setText("13800000009");
        content.findViewById(R.id.layout_input_phone_pop_tv_send).performClick();
        assertFalse(pop.isShowing());
        assertTrue(device.waitFor(() -> toast().startsWith("体验券获取成功"), 5000));
        ListView list = device.view(R.id.frag_hot_topic_detail_listview);
        // Once the coupon is taken, the footer is gone from the list.
        assertEquals(0, list.getFooterViewsCount());
        // The server keeps the phone typed into the popup, not the login phone.
        assertTrue(server("myCoupon/myCoupon", "userId", uid).contains("\"phone\":\"13800000009\""));

        // Opens my coupons as the app would; Device launches the started intent.
        IntentManage.getInstance().CouponListActivity();
        device.waitFor(CouponListActivity.class);
        assertTrue(device.waitFor(() -> device.current().findViewById(R.id.layout_topic_detail_footer_tv_name) != null, 5000));
        assertEquals("小学语文阅读体验课", text(R.id.layout_topic_detail_footer_tv_name));
        // My coupons reuse the footer layout for each row, with its take button not shown.
        assertFalse(device.view(R.id.layout_topic_detail_footer_ib_click).isShown()); // no 领取 in my coupons
    }

    /** Hot topics one at a time with their header; 换一换 moves to the next and wraps round. */
    @Test
    public void showsTopicsOneAtATimeAndSwitches() {
        // The guide preference is not set here, so the guide picture lies over the header.
        device.launch(HotTopicDetailActivity.class);
        waitForTopic("孩子该不该上课外补习班？");
        assertEquals("12人关注", shownText(R.id.layout_hot_header_focus_count));
        assertEquals("王老师", shownText(R.id.layout_hot_header_experts_name));
        assertEquals("李医生", shownText(R.id.layout_hot_header_opposite_name));
        assertEquals("60%", shownText(R.id.layout_hot_header_zhichi));
        assertEquals("40%", shownText(R.id.layout_hot_header_fandui));
        // Read through shown() because hidden fragments hold the same ids; the two bar widths must
        // split about 60:40, within 0.02.
        int support = device.shown(R.id.layout_hot_header_pro_zhichi).getWidth();
        int oppose = device.shown(R.id.layout_hot_header_pro_fandui).getWidth();
        assertEquals(0.6, support / (double) (support + oppose), 0.02);
        // the first visit's guide picture lies over it until tapped
        device.shown(R.id.frag_hot_topic_detail_iv_yindaoye).performClick();
        // Looked up through the window rather than shown(), which would fail once the view is
        // hidden.
        assertFalse(device.current().getWindow().getDecorView().findViewById(R.id.frag_hot_topic_detail_iv_yindaoye).isShown());

        // Three switches go to the second topic, the third, and back to the first.
        device.shown(R.id.layout_hot_header_switch).performClick();
        waitForTopic("孩子近视要不要马上配眼镜？");
        assertEquals("陈教授", shownText(R.id.layout_hot_header_experts_name));
        assertEquals("45%", shownText(R.id.layout_hot_header_zhichi));
        device.shown(R.id.layout_hot_header_switch).performClick();
        waitForTopic("孩子可以玩手机游戏吗？");
        device.shown(R.id.layout_hot_header_switch).performClick();
        waitForTopic("孩子该不该上课外补习班？");
    }

    /** Logging in on 热门 reaches every topic: after 换一换 a vote and a watch are the user's; after logging out a topic votes as a guest again. */
    @Test
    public void loginAndLogoutReachEveryTopic() {
        MyPreference.getInstance().setYinDaoPAGE(true);
        device.launch(HotTopicDetailActivity.class);
        waitForTopic("孩子该不该上课外补习班？");
        // The login comes after the screen is built, so later topics must pick up the user without
        // a relaunch.
        uid = login("13800000001").userId;
        device.shown(R.id.layout_hot_header_switch).performClick();
        waitForTopic("孩子近视要不要马上配眼镜？");
        // Oppose on topic 102 as this user: the server then reports tread 1 for them.
        device.shown(R.id.layout_hot_header_fandui).performClick();
        device.shown(R.id.layout_hot_header_focus_add).performClick();
        assertTrue(device.waitFor(() -> server("myWatch/myWatchList", "userId", uid, "watchType", "2").contains("\"relateId\":102"), 5000));
        assertTrue(server("topic/topicInfo", "topicId", "102", "userId", uid).contains("\"tread\":1"));

        // Logged out while the screen stays open; two switches bring back topic 101, whose support
        // tap must now ask for a login.
        MyUserDbInfo.getInstance().myLogout();
        device.shown(R.id.layout_hot_header_switch).performClick();
        waitForTopic("孩子可以玩手机游戏吗？");
        device.shown(R.id.layout_hot_header_switch).performClick();
        waitForTopic("孩子该不该上课外补习班？");
        device.shown(R.id.layout_hot_header_zhichi).performClick();
        assertTrue(device.waitFor(() -> "请先登录".equals(toast()), 5000));
        // No praise from this user is stored on topic 101.
        assertFalse(server("topic/topicInfo", "topicId", "101", "userId", uid).contains("\"praise\":1"));
    }

    /** Hot topics' "全部" opens the main screen; opened from the menu, Back returns to that same main screen. */
    @Test
    public void allAndBackLeadToTheMainScreen() {
        device.launch(HotTopicDetailActivity.class);
        waitForTopic("孩子该不该上课外补习班？");
        // From a directly launched hot topics screen, 全部 leaves the main screen as the only open
        // activity.
        device.tap(R.id.web_title_bar_leftText);
        MainActivity main = device.waitFor(MainActivity.class);
        assertEquals(1, device.depth());

        // Opened from the main screen's left menu, the topic screen sits above it, and the guide
        // picture is not shown this time.
        device.tap(R.id.frag_left_menu_topic);
        device.waitFor(HotTopicDetailActivity.class);
        waitForTopic("孩子该不该上课外补习班？");
        assertFalse(device.current().getWindow().getDecorView().findViewById(R.id.frag_hot_topic_detail_iv_yindaoye).isShown());
        // Back is sent straight to onKeyDown; the very same MainActivity instance must come back
        // to the front, with one activity left open.
        device.current().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertSame(main, device.waitFor(MainActivity.class));
        device.run(500);
        assertEquals(1, device.depth());
    }

    /** Recreated (as after a rotation) on the second topic: the topics come back once each, the first one shown. */
    @Test
    public void recreatedShowsTheTopicsOnce() {
        MyPreference.getInstance().setYinDaoPAGE(true);
        device.launch(HotTopicDetailActivity.class);
        waitForTopic("孩子该不该上课外补习班？");
        device.shown(R.id.layout_hot_header_switch).performClick();
        waitForTopic("孩子近视要不要马上配眼镜？");
        // Device.recreate destroys the screen and rebuilds it from saved state; it then shows the
        // first topic again.
        HotTopicDetailActivity again = (HotTopicDetailActivity) device.recreate();
        waitForTopic("孩子该不该上课外补习班？");
        // Three fragments after recreation means one per topic.
        assertEquals(3, again.getSupportFragmentManager().getFragments().size());
        // Counted over all views on screen, exactly one of the two titles shows.
        assertEquals(1, device.withText("孩子该不该上课外补习班？").size() + device.withText("孩子近视要不要马上配眼镜？").size());
    }

    /** A server with no hot topics: the screen stays, empty. */
    @Test
    public void noHotTopicsLeavesTheScreenEmpty() throws Exception {
        // Port 0 lets the system choose a free port; every path answers code 0 with an empty data
        // list.
        HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        empty.createContext("/", ex -> {
            byte[] body = "{\"code\":0,\"message\":\"\",\"data\":[]}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        empty.start();
        String api = ApiAddress.ApiUrlAddress;
        // The app reads ApiAddress.ApiUrlAddress for its requests, so it is pointed at this server
        // and restored in finally even when an assertion fails.
        ApiAddress.ApiUrlAddress = "http://127.0.0.1:" + empty.getAddress().getPort() + "/";
        try {
            device.launch(HotTopicDetailActivity.class);
            device.run(1000);
            assertTrue(device.current() instanceof HotTopicDetailActivity);
            // No 换一换 on screen means no topic header was built from the empty answer.
            assertTrue(device.withText("换一换").isEmpty());
        } finally {
            ApiAddress.ApiUrlAddress = api;
            empty.stop(0);
        }
    }

    private void waitForTopic(String title) {
        // Compares with the visible header title; shownText gives "" while none is shown, so the
        // wait keeps polling.
        assertTrue(title, device.waitFor(() -> title.equals(shownText(R.id.layout_hot_header_topic_name)), 10000));
        device.run(300); // the experts' viewpoints and the comments
    }

    /** The shown text of a view on screen, "" while there is none. */
    private String shownText(int id) {
        try {
            View v = device.shown(id);
            return ((TextView) v).getText().toString();
        } catch (AssertionError notYet) {
            // shown() throws an AssertionError when no visible view has the id; it is caught so a
            // wait can keep polling.
            return "";
        }
    }
}
