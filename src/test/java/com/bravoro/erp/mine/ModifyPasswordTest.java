/*
 * Drives the password-change screen against the test server. One test shows that the server
 * refuses a wrong old password with its own message, and that after a good change the next login
 * accepts only the new password. The other test shows that local checks refuse bad input with a
 * toast and leave the screen open. Logins go straight through LoginLogic, and their results come
 * back as LoginEvents on the default EventBus, so a Logins subscriber must be registered before
 * logIn is used. The finally block changes the password back to the one the other tests log in
 * with.
 */
package com.bravoro.erp.mine;

import android.widget.EditText;

import com.bravoro.erp.R;
import com.bravoro.erp.ServerTest;

import com.bravoro.erp.util.MD5Uitls;
import com.bravoro.erp.workspace.login.model.LoginLogic;
import com.bravoro.erp.workspace.login.model.event.LoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ModifyPasswordTest extends ServerTest {
    /** Receives the login results the app posts. */
    public static class Logins {
        /**
         * Results in the order they arrive; logIn reads the one at the index equal to the size it
         * saw before its request.
         */
        final List<LoginEvent> events = new ArrayList<>();

        @Subscribe
        public void onLogin(LoginEvent event) {
            events.add(event);
        }
    }

    /**
     * Reports whether a login with this plain password succeeds, sending it MD5-hashed. Counting
     * first lets repeated logins each read their own result: with 2 events held, it waits for a
     * third and reads index 2.
     */
    private static boolean logIn(ModifyPasswordActivity screen, Logins logins, String password) {
        int before = logins.events.size();
        new LoginLogic(screen).sysLogin("sales02", MD5Uitls.md5(password), "李销售", "0");
        waitFor(() -> logins.events.size() > before);
        return logins.events.get(before).isSuccess();
    }

    @Test
    public void aChangedPasswordIsTheOneTheNextLoginTakes() {
        ModifyPasswordActivity screen = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        Logins logins = new Logins();
        EventBus.getDefault().register(logins);
        // A change needs a logged-in session, so the test first logs in with the original
        // password.
        assertTrue(logIn(screen, logins, "sale456"));
        try {
            // a refused change shows the server's message
            tryChange(screen, "wrong1", "next789", "next789");
            waitFor(() -> "原密码错误".equals(toasterText()));
            // Clearing the toasts means the next wait can only be met by the toast of the second
            // attempt.
            ShadowToast.reset();
            tryChange(screen, "sale456", "next789", "next789");
            waitFor(() -> "密码修改成功!".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(screen.isFinishing());
            // Once changed, the old password must fail and the new one must work.
            assertFalse(logIn(screen, logins, "sale456"));
            assertTrue(logIn(screen, logins, "next789"));
        } finally {
            // put the account back as the other tests know it
            if (logIn(screen, logins, "next789")) {
                ShadowToast.reset();
                // The screen has already finished, so the change back calls the logic directly
                // with both passwords hashed.
                new LoginLogic(screen).modifyPassword(MD5Uitls.md5("next789"), MD5Uitls.md5("sale456"));
                waitFor(() -> "密码修改成功!".equals(ShadowToast.getTextOfLatestToast()));
            }
        }
    }


    /**
     * Fills the three fields, taps confirm and returns the latest toast, so a message shown at
     * once by the local checks can be compared straight away.
     */
    private static String tryChange(ModifyPasswordActivity screen, String old, String fresh, String confirm) {
        ((EditText) screen.findViewById(R.id.mine_old_secret_et)).setText(old);
        ((EditText) screen.findViewById(R.id.mine_new_secret_et)).setText(fresh);
        ((EditText) screen.findViewById(R.id.mine_ensure_new_secret_et)).setText(confirm);
        click(screen.findViewById(R.id.mine_confirm_modify));
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void badInputIsRefusedBeforeAnyRequest() {
        ModifyPasswordActivity screen = Robolectric.buildActivity(ModifyPasswordActivity.class).setup().get();
        assertEquals("原密码不能为空!", tryChange(screen, "", "abc123", "abc123"));
        assertEquals("新密码不能为空!", tryChange(screen, "old123", "abc123", ""));
        assertEquals("两次密码输入不一致!", tryChange(screen, "old123", "abc123", "abc124"));
        // A new password of letters only gets the format message, and so does a two-character one
        // on the next line.
        assertEquals("输入密码格式不正确!", tryChange(screen, "old123", "abcdef", "abcdef"));
        assertEquals("输入密码格式不正确!", tryChange(screen, "old123", "a1", "a1"));
        assertEquals("新旧密码不能一致!", tryChange(screen, "abc123", "abc123", "abc123"));
        // No refused input closes the screen.
        assertFalse(screen.isFinishing());
    }
}
