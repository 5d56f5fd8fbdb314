package com.belbero.activity.hotTopicDetail;

import com.belbero.AppTest;
import com.belbero.app.BaseApplication;

import org.junit.Test;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.StandInServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PushBindTest extends AppTest {

    /** Job 28: the app starts JPush and keeps its registration id; hot topics binds it to the logged-in user. */
    @Test
    public void hotTopicsBindsRegistrationIdToUser() throws Exception {
        String regId = BaseApplication.getClientId();
        assertFalse(regId == null || regId.isEmpty());
        String userId = login("13800000028").userId;
        device.launch(HotTopicDetailActivity.class);
        device.run(1500);
        // what the server now keeps for the user
        HttpURLConnection c = (HttpURLConnection) new URL(StandInServer.baseUrl() + "user/getUserInfo").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("sign=x&userId=" + userId).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("\"clientId\":\"" + regId + "\""));
        }
    }
}
