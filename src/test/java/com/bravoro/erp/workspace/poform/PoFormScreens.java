package com.bravoro.erp.workspace.poform;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravoro.erp.ServerTest;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Opening, reading and tapping the order screens the way a user does. */
public abstract class PoFormScreens extends ServerTest {

    /** The intent the home module grid starts a module's screen with. */
    protected static Intent module(Class<? extends Activity> screen, int moduleCode) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("moduleCode", moduleCode);
        intent.putExtra("ht380k", false);
        return intent;
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the screen that {@code from} started last, with the intent it started it with. */
    protected static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return open(screen, next);
    }

    /** Lays the window out so lists bind their rows, and returns its shown texts. */
    protected static String texts(Activity activity) {
        layout(activity.getWindow().getDecorView());
        return visibleTexts(activity);
    }

    protected static String dialogTexts() {
        View root = dialogRoot();
        layout(root);
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    protected static View dialogRoot() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog.getWindow().getDecorView();
    }

    protected static void layout(View root) {
        // a tall window, so every row of the short lists here gets bound (DrawerLayout needs exact sizes)
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 6000);
    }

    /** Taps the shown view whose text is exactly {@code text}. */
    protected static void tap(Activity activity, String text) {
        layout(activity.getWindow().getDecorView());
        tapIn(activity.getWindow().getDecorView(), text);
    }

    protected static void tapInDialog(String text) {
        layout(dialogRoot());
        tapIn(dialogRoot(), text);
    }

    protected static void tapIn(View root, String text) {
        View view = find(root, text);
        assertNotNull("nothing shows " + text, view);
        view.performClick();
        settle();
    }

    /** The shown TextView with exactly this text, else null. */
    protected static View find(View view, String text) {
        return find(view, text, true);
    }

    /** As find, also among views not shown (a closed drawer's, which slides in only as it is drawn). */
    protected static View find(View view, String text, boolean shownOnly) {
        if (shownOnly && !view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View hit = find(((ViewGroup) view).getChildAt(i), text, shownOnly);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** The row (list item view) that shows this text, found by walking up from the text. */
    protected static View rowOf(Activity activity, String text) {
        layout(activity.getWindow().getDecorView());
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no row shows " + text, view);
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void waitText(Activity activity, String text) {
        waitFor(() -> texts(activity).contains(text));
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static void collect(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
