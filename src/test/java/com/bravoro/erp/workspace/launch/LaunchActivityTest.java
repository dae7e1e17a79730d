/*
 * Checks where the launch screen sends the user. With no session it opens the login screen, a
 * staff session leads to the main screen and a driver session to the delivery home. A failed start
 * request sends even a logged-in user to the login screen. routeAfter logs in, waits until the
 * AIsLogin cookie has been stored and then builds a fresh launch screen. The failing request is
 * put in place through a Router override and removed in finally, so later tests see the normal
 * endpoint.
 */
package com.bravoro.erp.workspace.launch;

import android.app.Activity;

import com.bravoro.erp.ui.activity.MainActivity;
import com.bravoro.erp.util.MD5Uitls;
import com.bravoro.erp.workspace.driver.delivery.DeliveryActivityNew;
import com.bravoro.erp.workspace.login.model.LoginLogic;

import android.content.Intent;
import android.provider.Settings;

import com.bravoro.erp.ServerTest;
import com.bravoro.erp.workspace.login.LoginActivity;

import org.junit.Test;

import erpserver.Router;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class LaunchActivityTest extends ServerTest {

    @Test
    public void aDeviceNotLoggedInIsSentToTheLoginScreen() {
        // A fresh device without a session cookie.
        assertEquals(LoginActivity.class.getName(), route());
    }

    /** The screen that the launch screen opens (it routes after a 100 ms timer; waitFor moves the clock on). */
    private static String route() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Intent[] next = new Intent[1];
        // Polled until the launch screen's timer has fired and an intent is recorded.
        waitFor(() -> (next[0] = shadowOf(launch).getNextStartedActivity()) != null);
        return next[0].getComponent().getClassName();
    }

    /**
     * A new cookie store is read on each poll, so the check sees what the app saved and not a copy
     * from an earlier read.
     */
    private static String routeAfter(Runnable login) {
        login.run();
        settle();
        waitFor(() -> new com.loopj.android.http.PersistentCookieStore(RuntimeEnvironment.getApplication())
                .getCookies().toString().contains("AIsLogin"));
        return route();
    }

    @Test
    public void aStaffDeviceStartsOnTheMainScreenAndADriverOnTheDeliveries() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LoginLogic staff = new LoginLogic(host);
        assertEquals(MainActivity.class.getName(), routeAfter(
                () -> staff.sysLogin("admin01", MD5Uitls.md5("erp123"), "王经理", "0")));

        // Gives the device a new, random ANDROID_ID before the driver logs in.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "driver-" + UUID.randomUUID());
        LoginLogic driver = new LoginLogic(host);
        // Cleared so that the wait below sees the code from this request and not one from an
        // earlier test.
        System.clearProperty("erp.sms.13800000001");
        driver.getVerificationCode("13800000001");
        waitFor(() -> System.getProperty("erp.sms.13800000001") != null);
        assertEquals(DeliveryActivityNew.class.getName(), routeAfter(
                () -> driver.login("13800000001", MD5Uitls.md5(System.getProperty("erp.sms.13800000001")), "0")));
    }

    @Test
    public void aFailedStartRequestGoesToTheLoginScreenEvenWhenLoggedIn() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new LoginLogic(host).sysLogin("admin01", MD5Uitls.md5("erp123"), "王经理", "0");
        waitFor(() -> new com.loopj.android.http.PersistentCookieStore(RuntimeEnvironment.getApplication())
                .getCookies().toString().contains("AIsLogin"));
        // Answers the cookie request with status 500 and no body (length −1).
        Router.overrides().put("/iaacount/getcookie", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        try {
            assertEquals(LoginActivity.class.getName(), route());
        } finally {
            // Removed even if the assertion fails, so the override cannot leak into other tests.
            Router.overrides().remove("/iaacount/getcookie");
        }
    }
}
