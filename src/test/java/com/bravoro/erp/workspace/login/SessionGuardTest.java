/*
 * Logs in as staff before each test, then checks two ways a session ends on the device. A login of
 * the same account under another device ID makes this device's next request bounce to the login
 * screen with a toast. An explicit logout also returns to the login screen, with its own message.
 */
package com.bravoro.erp.workspace.login;

import android.content.Intent;
import android.widget.TextView;

import com.bravoro.erp.R;
import com.bravoro.erp.ServerTest;
import com.bravoro.erp.util.MD5Uitls;
import com.bravoro.erp.workspace.login.model.LoginLogic;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The session guard (CookieLogic, run on every answer): the login cookies of the login host end the session on the
 * device and send the user to the login screen with the reason.
 */
public class SessionGuardTest extends ServerTest {

    private LoginActivity login;

    @Before
    public void logInAsStaff() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_login_userid)).setText("admin01");
        ((TextView) login.findViewById(R.id.et_login_password)).setText("erp123");
        ((TextView) login.findViewById(R.id.et_login_username)).setText("王经理");
        login.findViewById(R.id.btn_login).performClick();
        // Waiting for the main screen's start means the login answer has been handled before any
        // test sends another request.
        waitFor(() -> shadowOf(login).getNextStartedActivity() != null);
    }

    /**
     * Reads the application's queue of started activities, not the login activity's. It polls
     * because the redirect follows an asynchronous answer.
     */
    private Intent loginScreenStarted() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void aLoginElsewhereEndsTheSessionHere() throws Exception {
        // The same account logs in on another device.
        HttpURLConnection other = (HttpURLConnection) new URL("http://api.erp.example/IAAcount/SysLogin?UserID=admin01&MD5PWD="
                + MD5Uitls.md5("erp123") + "&UserName=" + URLEncoder.encode("王经理", "UTF-8")
                + "&DeviceID=other-" + UUID.randomUUID()).openConnection();
        // Reading the whole body makes the other device's login complete before this device sends
        // anything. The random device ID makes that login come from a different device.
        try (InputStream in = other.getInputStream()) {
            in.readAllBytes();
        }
        // A password change is just a request from this device, sent with the MD5 of the old and
        // new password. Its answer is what sends the user back to the login screen.
        new LoginLogic(login).modifyPassword(MD5Uitls.md5("erp123"), MD5Uitls.md5("new-secret"));
        assertEquals(LoginActivity.class.getName(), loginScreenStarted().getComponent().getClassName());
        assertEquals("您的账号已经在别处登录，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loggingOutReturnsToTheLoginScreen() {
        new LoginLogic(login).logout();
        assertEquals(LoginActivity.class.getName(), loginScreenStarted().getComponent().getClassName());
        assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast());
    }
}
