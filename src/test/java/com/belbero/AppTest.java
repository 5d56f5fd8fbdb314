/*
 * Gives every test the seeded StandInServer state and a new Device, and afterwards closes the
 * activities and clears the app's singletons, so one test's Application is not seen by the next.
 * login drives the app's own API classes through a listener that records a success and fails the
 * test on any failure. server posts a form directly to the same server so tests can check its
 * state, and toast reads the latest toast text.
 */
package com.belbero;

import com.belbero.utils.manage.apiManage.ApiManage;
import com.elratro.db.dbInfo.MyUserDbInfo;
import com.elratro.db.dbInfo.UserInfo;
import com.elratro.httpBaseJavabean.DataListContainer;
import com.elratro.httpBaseJavabean.OnHttpListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicReference;

import standin.StandInServer;

/** The tests' common ground: the stand-in server in its seeded state, a device, and a login. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Device device;

    @Before
    public void startServer() {
        // The server is started, then its data is put back to the seeded state, so writes from an
        // earlier test do not carry into this one.
        StandInServer.start();
        StandInServer.reset();
        device = new Device();
    }

    @After
    public void endProcess() {
        // close runs before newProcess so the activities are destroyed while the singletons they
        // use still hold their values.
        device.close();
        Device.newProcess();
    }

    /** Logs in by phone and code through the app's own API classes (they keep the user in SQLite). */
    protected UserInfo login(final String phone) {
        // Holds the data of the latest success, with null meaning no answer yet.
        final AtomicReference<Object> got = new AtomicReference<>();
        ApiManage.onGetVerif_Api(listener(got, "phone", phone));
        device.waitFor(() -> got.get() != null, 10000);
        // Cleared between the two requests; otherwise the second wait would end at once on the
        // first answer.
        got.set(null);
        // The code is taken from StandInServer.codeFor for the same phone the verification request
        // just used.
        ApiManage.onUserPhoneLogin_Api(listener(got, "phone", phone, "verificationCode", StandInServer.codeFor(phone)));
        device.waitFor(() -> got.get() != null, 10000);
        // The result is read from the app's database, where the API classes keep the logged-in
        // user, not from the response.
        return MyUserDbInfo.getInstance().getUserInfo();
    }

    private static <T> OnHttpListener<T> listener(final AtomicReference<Object> got, final String... params) {
        return new OnHttpListener<T>() {
            public void onRequest(Map<String, Object> map) {
                // params are read as name, value pairs: ("phone", p) puts phone=p into the request
                // map.
                for (int i = 0; i < params.length; i += 2) {
                    map.put(params[i], params[i + 1]);
                }
            }

            public void onResponse(String result) {
            }

            public void onSuccess(T data, DataListContainer<T> dataList) {
                got.set(data);
            }

            public void onFailed(String message, int code) {
                // A failure is thrown as an AssertionError from inside the listener callback.
                throw new AssertionError(message);
            }
        };
    }

    /** Asks the stand-in server directly, as the app does (a signed form POST): its answer, to see its state. */
    protected static String server(String path, String... params) {
        try {
            // The body starts with sign=test, then each pair with its value URL-encoded as UTF-8
            // and its name as given: ("userId", "7") gives sign=test&userId=7.
            StringBuilder body = new StringBuilder("sign=test");
            for (int i = 0; i < params.length; i += 2) {
                body.append('&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(StandInServer.baseUrl() + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
                // The \A delimiter makes next() return the whole response as one token; an empty
                // body makes Scanner.next throw NoSuchElementException.
                return in.useDelimiter("\\A").next();
            }
        } catch (java.io.IOException e) {
            // An IOException, including one from getInputStream on an HTTP error status, is
            // rethrown unchecked so callers need no throws clause.
            throw new RuntimeException(e);
        }
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
