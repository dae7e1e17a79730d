package com.bravoro.erp.workspace.driver;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.bravoro.erp.R;
import com.bravoro.erp.ServerTest;
import com.bravoro.erp.ShadowNativeMemoryChunk;
import com.bravoro.erp.workspace.driver.statistical.StatisticalTablesActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** What the driver tests share: opening screens as the app does, tapping, dialogs, the stand-in's own calls. */
// A phone-sized screen: the order screen keeps its table between a header and three rows of totals. The payment
// code image is kept in the image pipeline's native memory, a Java array here.
@Config(qualifiers = "w360dp-h740dp", shadows = ShadowNativeMemoryChunk.class,
        instrumentedPackages = "com.facebook.imagepipeline.memory")
public abstract class DriverTest extends ServerTest {

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The delivery order screen as a task row opens it. */
    protected static StatisticalTablesActivity openOrder(int raSysNo, int customerSysNo, String status) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StatisticalTablesActivity.class)
                .putExtra("RASysNo", raSysNo + "")
                .putExtra("CustomerAddressSysNo", (customerSysNo * 10 + 1) + "")
                .putExtra("status", status);
        StatisticalTablesActivity order = open(StatisticalTablesActivity.class, intent);
        waitFor(() -> text(order, R.id.tv_should_pay).length() > 0);
        return order;
    }

    /** The screen the activity started last, waiting for it. */
    protected static Intent started(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for a shown dialog holding the view id and taps that view; returns the dialog's texts. */
    protected static String tapInDialog(int id) {
        Dialog[] dialog = new Dialog[1];
        waitFor(() -> (dialog[0] = ShadowDialog.getLatestDialog()) != null && dialog[0].isShowing()
                && dialog[0].findViewById(id) != null);
        StringBuilder texts = new StringBuilder();
        collect(dialog[0].getWindow().getDecorView(), texts);
        click(dialog[0].findViewById(id));
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        if (view instanceof TextView) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The text of the app's own toast (Toaster's SuperToast, shown after a short delay). */
    protected static String superToast() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        return toasterText();
    }

    /** The rows the order screen's table shows. */
    protected static ListView tableRows(Activity order) {
        return (ListView) order.findViewById(R.id.linkage_table).findViewById(R.id.lv_content);
    }

    /** A call made outside the app (another device, the billing service); returns the answer's body. */
    protected static String outsideCall(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
