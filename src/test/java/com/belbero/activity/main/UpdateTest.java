/*
 * Drives the app-update flow under Robolectric. Reaching MainActivity from the hot-topic screen
 * starts a silent version check. Its popup, and the one raised by the menu's own check, are read
 * through the shadow application's latest PopupWindow. Tapping update records a start of
 * DownLoadApkService; the test then builds and starts that service itself and pumps the main
 * looper until the installer intent appears. The second test sets the installed versionName so no
 * popup or service appears, then calls UpDateApp_Utils directly with a forced update.
 */
package com.belbero.activity.main;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belbero.AppTest;
import com.belbero.R;
import com.belbero.activity.hotTopicDetail.HotTopicDetailActivity;
import com.belbero.api.apiData.UpdateClient;
import com.belbero.service.DownLoadApkService;
import com.belbero.service.UpdateService_Tag;
import com.belbero.widget.pop.updateApp.UpDateApp_Utils;
import com.elratro.sdCard.SDCard;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UpdateTest extends AppTest {

    /** App update: the main screen's silent check (mobile data) asks; 取消 closes; the menu's check asks again; 更新 downloads the apk and opens the installer. */
    @Test
    public void silentAndMenuCheckThenDownloadAndInstall() throws Exception {
        openMain();
        // The check answers asynchronously, so the test waits up to 10 s for a popup rather than
        // asserting at once.
        assertTrue(device.waitFor(() -> app().getLatestPopupWindow() != null, 10000));
        PopupWindow silent = app().getLatestPopupWindow();
        assertTrue(silent.isShowing());
        assertEquals("1.03", text(R.id.layout_update_app_version_code));
        assertTrue(text(R.id.layout_update_app_version_message).startsWith("1.修复已知问题"));
        popView(R.id.layout_update_app_tv_cancle).performClick();
        // The cancel button must dismiss this same PopupWindow instance, which is kept for the
        // identity check further down.
        assertFalse(silent.isShowing());

        ((MainActivity) device.current()).toggle();
        device.tap(R.id.frag_left_menu_version);
        // The dismissed silent popup stays the latest one until another is shown, so an identity
        // comparison tells the new popup from the old.
        assertTrue(device.waitFor(() -> app().getLatestPopupWindow() != silent, 10000));
        popView(R.id.layout_update_app_tv_update).performClick();
        // The shadow only records the service intent. It is checked here for the target class and
        // for the UpdateClient serialized under UpdateService_Tag.UpdateData.
        Intent service = app().getNextStartedService();
        assertEquals(DownLoadApkService.class.getName(), service.getComponent().getClassName());
        assertEquals("1.03", ((UpdateClient) service.getSerializableExtra(UpdateService_Tag.UpdateData)).androidVersion);

        // the device's part: the system starts the service; its download ends in the installer
        Robolectric.buildService(DownLoadApkService.class, service).create().startCommand(0, 1);
        // Stays null until the download started by the service finishes and launches the installer
        // activity.
        Intent install = null;
        for (int i = 0; i < 1000 && install == null; i++) { // not device.run: it would drop the outside intent
            // idleFor runs work posted to the main looper, and the real sleep gives the download
            // thread time. That allows about 20 s over 1000 rounds; on timeout install is still
            // null and the next line throws.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            install = app().peekNextStartedActivity();
            Thread.sleep(10);
        }
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        // The apk must land in the update temp directory and be non-empty.
        assertEquals(SDCard.FILE_tempUpDateApp, apk.getParentFile());
        assertTrue(apk.length() > 0);
    }

    /** No popup when the version is current; a forced update ("2") hides 取消, and 关闭 still closes it. */
    @Test
    public void currentVersionNoPopupForcedHidesCancel() {
        // Sets the versionName the app reads for itself to the 1.03 the server reports, so the
        // check finds nothing newer.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "1.03";
        MainActivity main = openMain();
        // Gives the silent check 1.5 s to answer before both nulls confirm that neither a popup
        // nor the download service was started.
        device.run(1500);
        assertNull(app().getLatestPopupWindow());
        assertNull(app().peekNextStartedService());

        UpdateClient forced = new Gson().fromJson("{\"isupdate\":\"2\",\"androidVersion\":\"1.04\"}", UpdateClient.class);
        // Shows the popup directly on the main activity, anchored to its main layout, without a
        // server check.
        new UpDateApp_Utils(main, main.getWindow().getDecorView().findViewById(R.id.activity_main_layout)).updateApp(forced, true);
        assertEquals("1.04", text(R.id.layout_update_app_version_code));
        assertEquals(View.GONE, popView(R.id.layout_update_app_tv_cancle).getVisibility());
        popView(R.id.layout_update_app_close).performClick();
        // The forced popup is now the latest one, and its close button must dismiss it even though
        // cancel is hidden.
        assertFalse(app().getLatestPopupWindow().isShowing());
    }

    /** Hot topics, then 全部, as a user reaches the main screen. */
    private MainActivity openMain() {
        device.launch(HotTopicDetailActivity.class);
        // One second lets the hot-topic screen load before its left text button leads to
        // MainActivity.
        device.run(1000);
        device.tap(R.id.web_title_bar_leftText);
        return device.waitFor(MainActivity.class);
    }

    /**
     * The shadow application records popups, started services and started activities.
     */
    private static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    private static View popView(int id) {
        // Looks only in the most recently shown popup; with none shown yet, getLatestPopupWindow
        // gives null and this throws.
        return app().getLatestPopupWindow().getContentView().findViewById(id);
    }

    private static String text(int id) {
        return ((TextView) popView(id)).getText().toString();
    }
}
