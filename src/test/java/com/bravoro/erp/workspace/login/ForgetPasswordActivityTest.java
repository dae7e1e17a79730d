/*
 * Drives the password recovery screen with Robolectric against the test server. One case reaches
 * it from the login screen and checks the email address shown after the request. The other checks
 * that an empty user name is refused on the device.
 */
package com.bravoro.erp.workspace.login;

import android.widget.TextView;

import com.bravoro.erp.R;
import com.bravoro.erp.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ForgetPasswordActivityTest extends ServerTest {

    @Test
    public void theUsersMailAddressIsShown() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_forget_secret).performClick();
        // The recovery screen is built from the intent the login screen started, so it gets the
        // same extras as a real tap.
        ForgetPasswordActivity activity = Robolectric.buildActivity(ForgetPasswordActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        ((TextView) activity.findViewById(R.id.login_user_name_et)).setText("sales02");
        activity.findViewById(R.id.login_get_secret).performClick();
        TextView email = (TextView) activity.findViewById(R.id.login_email_tv);
        // The answer arrives asynchronously, so the test polls until the address view becomes
        // shown.
        waitFor(() -> email.isShown());
        assertEquals("密码已发送至您的邮箱：li.sales@erp.example", email.getText().toString());
        assertTrue(visibleTexts(activity).contains("找回密码"));
    }

    @Test
    public void anEmptyUserNameIsRefusedBeforeAnyRequest() {
        ForgetPasswordActivity activity = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        activity.findViewById(R.id.login_get_secret).performClick();
        // Only settle is used here, not waitFor, because the refusal is expected without any
        // server round trip.
        settle();
        assertEquals("用户名不能为空!", toasterText());
        assertFalse(activity.findViewById(R.id.login_email_tv).isShown());
    }
}
