package com.bravoro.erp;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravoro.erp.network.request.RequestManager;
import com.bravoro.erp.util.Toaster;
import com.github.johnpersano.supertoasts.SuperToast;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import erpserver.ErpServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Base of the tests that drive the app's screens against the stand-in ERP server. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    @Before
    public void startServer() throws Exception {
        ErpServer.start();
        // Screens of earlier tests stay registered on the process-wide bus; each test starts with a fresh one.
        reset("org.greenrobot.eventbus.EventBus", "defaultInstance", null);
        // So are the toast queue and the app's one toast, whose window may be gone with an earlier test,
        // and the HTTP client, whose pooled connections an earlier test's screens may have cancelled.
        reset("com.github.johnpersano.supertoasts.ManagerSuperToast", "mManagerSuperToast", null);
        reset("com.bravoro.erp.util.Toaster", "sSuperToast", null);
        Toaster.init();
        reset("com.bravoro.erp.network.request.RequestManager", "sAsyncHttpClient", null);
        // A tap that ended a test leaves ButterKnife's click guard shut.
        reset("butterknife.internal.DebouncingOnClickListener", "enabled", true);
        // The server keeps a login per device: each test is a new device.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID,
                "device-" + System.nanoTime());
    }

    /** Requests still out when a test ends would answer into the next test's setup: they are cancelled. */
    @After
    public void cancelRequests() {
        RequestManager.cancelAllRequests(null);
        shadowOf(getMainLooper()).idle();
    }

    private static void reset(String type, String field, Object value) throws Exception {
        ReflectionHelpers.setStaticField(Class.forName(type), field, value);
    }

    /** Runs the main looper (its clock moving on with the real time) until cond holds, failing after 15 seconds. */
    public static void waitFor(BooleanSupplier cond) {
        long deadline = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting");
            }
            sleep(20);
        }
    }

    /** Runs the main looper for about half a second, letting requests come back. */
    protected static void settle() {
        for (int i = 0; i < 25; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            sleep(20);
        }
        shadowOf(getMainLooper()).idle();
    }

    /** Clicks a view, then lets the main looper run (the app's click handlers take one click per frame). */
    public static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /**
     * A pull on the list, ending in the refresh handler that the screen hands to the frame (the pull's release
     * animation never ends under the test's paused clock).
     */
    protected static void pullToRefresh(PtrFrameLayout frame) {
        ReflectionHelpers.<PtrHandler>getField(frame, "mPtrHandler").onRefreshBegin(frame);
    }

    /** What the stand-in server answers at this address: a page or a picture that the app shows. */
    protected static byte[] fetch(String address) throws IOException {
        try (InputStream in = new URL(address).openStream()) {
            return in.readAllBytes();
        }
    }

    /** Sets the device's network (null: none) and returns the one it had. */
    protected static NetworkInfo setNetwork(NetworkInfo network) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo before = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(network);
        return before;
    }

    /** The text of the app's own toast (Toaster's one SuperToast, which shows the server's messages), "" before any. */
    protected static String toasterText() {
        SuperToast toast = ReflectionHelpers.getStaticField(Toaster.class, "sSuperToast");
        return toast == null || toast.getText() == null ? "" : toast.getText().toString();
    }

    /** The texts of every shown TextView of the activity, one per line. */
    protected static String visibleTexts(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
