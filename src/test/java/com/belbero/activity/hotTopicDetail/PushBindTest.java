package com.belbero.activity.hotTopicDetail;

import com.belbero.AppTest;
import com.belbero.app.BaseApplication;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PushBindTest extends AppTest {

    /** Push: the app starts JPush and keeps its registration id; hot topics binds it to the logged-in user. */
    @Test
    public void hotTopicsBindsRegistrationIdToUser() {
        String regId = BaseApplication.getClientId();
        assertFalse(regId == null || regId.isEmpty());
        String userId = login("13800000028").userId;
        device.launch(HotTopicDetailActivity.class);
        device.run(1500);
        // what the server now keeps for the user
        assertTrue(server("user/getUserInfo", "userId", userId).contains("\"clientId\":\"" + regId + "\""));
    }
}
