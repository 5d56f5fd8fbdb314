/*
 * Checks the about screen: the version label, the logging switch reached by repeated quick taps on
 * that label, and that resuming the screen a second time still leaves a single receiver for user
 * changes.
 */
package com.belbero.activity.about;

import android.os.Looper;
import android.widget.TextView;

import com.belbero.AppTest;
import com.belbero.R;
import com.belbero.activity.login.LoginActivity;
import com.elratro.log.LogParams;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AboutActivityTest extends AppTest {

    /** About: the version shows; four quick taps on it toggle logging, three do not. */
    @Test
    public void versionAndFourTapsToggleLogging() {
        AboutActivity about = device.launch(AboutActivity.class);
        assertEquals("V 1.02", ((TextView) about.getWindow().getDecorView().findViewById(R.id.activity_about_tv_version)).getText().toString());
        // The starting logging state is read first, so the test holds either way and can restore
        // it at the end.
        boolean logging = LogParams.isAllowD();
        for (int i = 0; i < 3; i++) {
            device.tap(R.id.activity_about_tv_version);
        }
        // Moves the main looper's clock 1100 ms on, so delayed work from the taps runs before the
        // state is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(logging, LogParams.isAllowD());
        for (int i = 0; i < 4; i++) {
            device.tap(R.id.activity_about_tv_version);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(!logging, LogParams.isAllowD());
        assertEquals("LogUtils.isLogShow =" + !logging + ";", toast());
        // LogParams keeps the setting after this test, so it is put back to the value read at the
        // start.
        LogParams.setIsLogShow(logging);
    }

    /** Left for another screen and back (paused and resumed again): the screen listens for user changes once. */
    @Test
    public void resumedAgainListensOnce() {
        device.launch(AboutActivity.class);
        // Launching LoginActivity pauses and stops the about screen; finishing it lets Device
        // restart and resume it, the second resume counted below.
        device.launch(LoginActivity.class).finish();
        device.waitFor(AboutActivity.class);
        // Counts the registered receivers whose filter has the user-info action: exactly one after
        // two resumes.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(r -> r.getIntentFilter().hasAction("com.elratro.dataChanged.userInfo")).count());
    }
}
