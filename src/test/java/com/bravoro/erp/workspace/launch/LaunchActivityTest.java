package com.bravoro.erp.workspace.launch;

import android.content.Intent;
import android.provider.Settings;

import com.bravoro.erp.ServerTest;
import com.bravoro.erp.workspace.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.UUID;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class LaunchActivityTest extends ServerTest {

    @Test
    public void aDeviceNotLoggedInIsSentToTheLoginScreen() {
        // A device the stand-in has never seen: GetCookie answers AIsLogin=0.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "launch-" + UUID.randomUUID());
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Intent[] next = new Intent[1];
        // The screen routes after a 100 ms timer, so the main looper's clock is moved on while waiting.
        waitFor(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            return (next[0] = shadowOf(launch).getNextStartedActivity()) != null;
        });
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
    }
}
