package com.elratro.app;

import com.belbero.AppTest;
import com.belbero.activity.about.AboutActivity;
import com.belbero.activity.agreement.AgreementActivity;
import com.elratro.db.dbInfo.UserInfo;
import com.elratro.phone.PhoneInfo;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

public class AbsBaseApplicationTest extends AppTest {

    /** A guest is "yk_" + the device id; a logged-in user is his own id. */
    @Test
    public void guestIdThenUserId() {
        device.launch(AboutActivity.class);
        assertEquals("yk_" + PhoneInfo.mStrDeviceId, AbsBaseApplication.getUserId_2());
        UserInfo user = login("13800000001");
        assertEquals(user.userId, AbsBaseApplication.getUserId_2());
    }

    /** Screens are started from the top of the stack; when it finishes, the one below is on top again. */
    @Test
    public void currentContextIsTheTopActivity() {
        AboutActivity about = device.launch(AboutActivity.class);
        AgreementActivity agreement = device.launch(AgreementActivity.class);
        assertSame(agreement, AbsBaseApplication.getCurrentContext());
        agreement.finish();
        device.run(50);
        assertSame(about, AbsBaseApplication.getCurrentContext());
    }
}
