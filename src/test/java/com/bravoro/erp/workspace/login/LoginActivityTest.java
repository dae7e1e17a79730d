/*
 * Exercises the login screen against the test server. A good staff login starts the main screen
 * and finishes the login screen. A wrong password shows the server's message in a toast. An empty
 * user ID is caught on the device with the inline error. A driver logs in with an SMS code that is
 * requested on the same screen.
 */
package com.bravoro.erp.workspace.login;

import android.content.Intent;
import android.widget.TextView;

import com.bravoro.erp.R;
import com.bravoro.erp.ServerTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;


import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends ServerTest {

    private LoginActivity activity;

    @Before
    public void openLoginScreen() {
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * The one-element array lets the lambda keep the intent it polled for. getNextStartedActivity
     * removes the intent from the queue, so a second call would return null.
     */
    private Intent nextStarted() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void staffLoginOpensTheMainScreen() {
        type(R.id.et_login_userid, "admin01");
        type(R.id.et_login_password, "erp123");
        type(R.id.et_login_username, "王经理");
        activity.findViewById(R.id.btn_login).performClick();
        assertEquals("com.bravoro.erp.ui.activity.MainActivity", nextStarted().getComponent().getClassName());
        // After starting the main screen, the login screen is finishing.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        type(R.id.et_login_userid, "admin01");
        type(R.id.et_login_password, "wrong");
        type(R.id.et_login_username, "王经理");
        activity.findViewById(R.id.btn_login).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("用户ID、密码或用户名错误", ShadowToast.getTextOfLatestToast());
        // A refused login leaves the login screen open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anEmptyUserIdIsRefusedBeforeAnyRequest() {
        type(R.id.et_login_password, "erp123");
        activity.findViewById(R.id.btn_login).performClick();
        settle();
        assertEquals(activity.getString(R.string.empty_sys_userid),
                ((TextView) activity.findViewById(R.id.tv_error_prompt)).getText().toString());
        // With no started activity, the check must have stopped the login before a request could
        // open another screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void driverLogsInWithTheSmsCode() {
        activity.findViewById(R.id.btn_login_driver).performClick();
        // ButterKnife's click listeners take one click per main-loop turn.
        shadowOf(getMainLooper()).idle();
        type(R.id.et_login_number, "13800000001");
        activity.findViewById(R.id.btn_verification).performClick();
        TextView sync = (TextView) activity.findViewById(R.id.tv_login_sync);
        // Any text in tv_login_sync marks the answer to the code request, and only then is the
        // countdown state checked.
        waitFor(() -> sync.getText().length() > 0);
        // The button counts down until a new code may be asked for.
        TextView button = (TextView) activity.findViewById(R.id.btn_verification);
        assertFalse(button.isEnabled());
        assertTrue(button.getText().toString().endsWith("秒"));
        // The expected code is read from the system property named after the phone number.
        type(R.id.et_login_code, System.getProperty("erp.sms.13800000001"));
        activity.findViewById(R.id.btn_login).performClick();
        assertEquals("com.bravoro.erp.workspace.driver.delivery.DeliveryActivityNew",
                nextStarted().getComponent().getClassName());
    }
}
