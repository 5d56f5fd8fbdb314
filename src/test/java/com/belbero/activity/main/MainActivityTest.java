package com.belbero.activity.main;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belbero.AppTest;
import com.belbero.Device;
import com.belbero.R;
import com.belbero.activity.about.AboutActivity;
import com.belbero.activity.couponList.CouponListActivity;
import com.belbero.activity.hotTopicDetail.HotTopicDetailActivity;
import com.belbero.activity.login.LoginActivity;
import com.belbero.activity.myFocus.MyFocusActivity;
import com.belbero.activity.personalEdit.PersonalEditActivity;
import com.elratro.db.dbInfo.UserInfo;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends AppTest {

    public static final List<String> ALL = Arrays.asList(
            "[话题]", "孩子该不该上课外补习班？", "孩子近视要不要马上配眼镜？", "孩子可以玩手机游戏吗？",
            "[攻略]", "幼升小准备攻略", "暑假亲子阅读攻略",
            "[报告]", "儿童视力筛查报告", "儿童生长发育评估报告", "儿童龋齿调查报告", "小学生睡眠时长报告", "儿童体重指数报告");

    /** The main screen: "全部" with its three sections from the server; the left title button opens and closes the menu. */
    @Test
    public void showsThreeSectionsAndTogglesTheMenu() {
        MainActivity main = device.launch(MainActivity.class);
        assertEquals(ALL, rows(device));
        assertEquals("全部", text(R.id.web_title_bar_title));
        device.tap(R.id.web_title_bar_leftImg);
        assertTrue(main.getSlidingMenu().isMenuShowing());
        assertTrue(device.view(R.id.frag_left_menu_topic).isShown());
        device.tap(R.id.web_title_bar_leftImg);
        assertFalse(main.getSlidingMenu().isMenuShowing());
    }

    /** The left menu, a guest: the menu shows the guest; its own screens ask to log in first; it follows a login. */
    @Test
    public void guestMenuAsksToLogInFirst() {
        device.launch(MainActivity.class);
        device.tap(R.id.web_title_bar_leftImg);
        assertEquals("登录账号", text(R.id.frag_left_menu_personal_name));
        assertEquals(View.GONE, device.view(R.id.frag_left_menu_logout).getVisibility());
        for (int id : new int[]{R.id.frag_left_menu_focus, R.id.frag_left_menu_edit, R.id.frag_left_menu_coupons, R.id.frag_left_menu_personal_layout}) {
            device.tap(id);
            device.waitFor(LoginActivity.class).finish();
            device.waitFor(MainActivity.class);
        }
        device.tap(R.id.frag_left_menu_about);
        device.waitFor(AboutActivity.class).finish();
        device.waitFor(MainActivity.class);
        device.tap(R.id.frag_left_menu_version); // 检查更新 (its flow: UpdateTest)
        assertTrue(device.waitFor(() -> window(R.id.layout_update_app_version_code) != null, 10000));

        UserInfo user = login("13800000007");
        assertTrue(device.waitFor(() -> user.nickName.equals(text(R.id.frag_left_menu_personal_name)), 5000));
    }

    /** The left menu, logged in: avatar and nickname; each item opens its screen; 退出登录 asks (its flow: LoginActivityTest). */
    @Test
    public void userMenuShowsTheUserAndOpensScreens() {
        UserInfo user = login("13800000008");
        device.launch(MainActivity.class);
        device.tap(R.id.web_title_bar_leftImg);
        assertEquals(user.nickName, text(R.id.frag_left_menu_personal_name));
        Bitmap avatar = BitmapFactory.decodeStream(getClass().getClassLoader().getResourceAsStream("standin/files/img/avatar.png"));
        ImageView image = (ImageView) device.view(R.id.frag_left_menu_personal_image);
        assertTrue(device.waitFor(() -> {
            Drawable d = image.getDrawable();
            return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getPixel(2, 2) == avatar.getPixel(2, 2);
        }, 10000));

        Object[][] items = {
                {R.id.frag_left_menu_focus, MyFocusActivity.class},
                {R.id.frag_left_menu_edit, PersonalEditActivity.class},
                {R.id.frag_left_menu_coupons, CouponListActivity.class},
                {R.id.frag_left_menu_personal_image, PersonalEditActivity.class},
        };
        for (Object[] item : items) {
            device.tap((Integer) item[0]);
            device.waitFor(((Class<?>) item[1]).asSubclass(Activity.class)).finish();
            device.waitFor(MainActivity.class);
        }
        device.tap(R.id.frag_left_menu_logout);
        assertEquals("你将退出该账号", ((TextView) window(R.id.dialog_item_1image_1text_2btn_tv_title)).getText().toString());
    }

    /** Flower rain: 雨花弹幕 closes the menu and puts the flower rain in place of the list; the flowers fall; the menu's 热门话题 → 全部 brings the list back. */
    @Test
    public void flowerRainFromTheMenu() {
        MainActivity main = device.launch(MainActivity.class);
        device.tap(R.id.web_title_bar_leftImg);
        device.tap(R.id.frag_left_menu_flowerview);
        device.run(100);
        assertEquals("雨花弹幕", text(R.id.web_title_bar_title));
        assertFalse(main.getSlidingMenu().isMenuShowing());
        assertFalse(device.view(R.id.frag_all_list_listview).isShown());
        View flowers = device.view(R.id.frag_flowerview_flowerview);
        assertTrue(flowers.isShown());
        device.run(3500); // the rain starts after 3 s
        List<String> before = flowersAt(flowers);
        assertFalse(before.isEmpty());
        device.run(500);
        assertNotEquals(before, flowersAt(flowers));

        // the menu's 热门话题, then its 全部: back to the 全部 list
        device.tap(R.id.web_title_bar_leftImg);
        device.tap(R.id.frag_left_menu_topic);
        device.waitFor(HotTopicDetailActivity.class);
        device.tap(R.id.web_title_bar_leftText);
        device.waitFor(MainActivity.class);
        assertEquals("全部", text(R.id.web_title_bar_title));
        assertFalse(flowers.isShown());
        assertTrue(device.view(R.id.frag_all_list_listview).isShown());
        assertEquals(ALL, rows(device));
    }

    /** Recreated (as after a rotation): the list and the flower rain the system restored are the only ones. */
    @Test
    public void recreatedKeepsOneListAndOneFlowerRain() {
        device.launch(MainActivity.class);
        rows(device);
        MainActivity again = (MainActivity) device.recreate();
        assertEquals(ALL, rows(device));
        int contents = 0;
        for (android.support.v4.app.Fragment f : again.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.activity_main_content_frame) {
                contents++;
            }
        }
        assertEquals(2, contents);
    }

    /** The rows of the all-list as drawn: "[section]" where a section starts, then each title. */
    public static List<String> rows(Device device) {
        ListView list = device.view(R.id.frag_all_list_listview);
        assertTrue(device.waitFor(() -> list.getAdapter().getCount() == 10, 10000));
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (row.findViewById(R.id.layout_all_list_layout_bg).getVisibility() == View.VISIBLE) {
                rows.add("[" + ((TextView) row.findViewById(R.id.layout_all_list_type)).getText() + "]");
            }
            rows.add(((TextView) row.findViewById(R.id.layout_all_list_name)).getText().toString());
        }
        return rows;
    }

    private String text(int id) {
        return ((TextView) device.view(id)).getText().toString();
    }

    /** A view shown in any window (popups and dialogs included). */
    private static View window(int id) {
        for (View w : WindowManagerGlobal.getInstance().getWindowViews()) {
            View v = w.findViewById(id);
            if (v != null && v.isShown()) {
                return v;
            }
        }
        return null;
    }

    /** Where the view draws its flowers (any graphics mode). */
    private static List<String> flowersAt(View v) {
        List<String> at = new ArrayList<>();
        v.draw(new Canvas(Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
                at.add(left + "," + top);
            }
        });
        return at;
    }
}
