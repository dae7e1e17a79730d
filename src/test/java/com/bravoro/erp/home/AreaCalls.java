package com.bravoro.erp.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bravoro.erp.R;
import com.bravoro.erp.ServerTest;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import static org.junit.Assert.fail;

/** Helpers of the home area's tests: a direct call to the stand-in server, and finding views. */
public final class AreaCalls {
    private AreaCalls() {
    }

    /** GETs url (params as name, value pairs) from the stand-in server and returns its envelope. */
    public static JsonObject get(String url, String... params) throws Exception {
        StringBuilder query = new StringBuilder("?DeviceID=area-test");
        for (int i = 0; i < params.length; i += 2) {
            query.append('&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url + query).openConnection();
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return JsonParser.parseString(new String(out.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
        } finally {
            connection.disconnect();
        }
    }

    /** POSTs a reminder with one photo as multipart, as the app saves one; returns the envelope. */
    public static JsonObject saveReminder(String memorandumJson, byte[] photo) throws Exception {
        String boundary = "areatest" + System.nanoTime();
        HttpURLConnection connection = (HttpURLConnection) new URL(
                "http://api.store.example/IAAcount/GetSaveMemorandum?DeviceID=area-test").openConnection();
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"MemorandumJson\"\r\n\r\n"
                + memorandumJson + "\r\n--" + boundary + "\r\nContent-Disposition: form-data; name=\"Image1\"; "
                + "filename=\"xiezhen1.jpg\"\r\nContent-Type: image/jpeg\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        body.write(photo);
        body.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        connection.getOutputStream().write(body.toByteArray());
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return JsonParser.parseString(new String(out.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
        } finally {
            connection.disconnect();
        }
    }

    /** The intent a workspace grid cell starts its module with. */
    public static Intent module(Class<? extends Activity> screen, int moduleCode) {
        return new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen)
                .putExtra("moduleCode", moduleCode).putExtra("ht380k", false);
    }

    /** The shown row of the list whose text views include text; fails if there is none. */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasText(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        fail("no row shows " + text);
        return null;
    }

    public static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The text of the view with that id inside a row. */
    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * On a performance screen's month tab: turns the month wheel to its first month and confirms it, then
     * reopens the wheel (on its middle month, this month) and confirms that.
     */
    public static void pickMonthTwice(View tab) {
        ServerTest.click(tab.findViewById(R.id.workspace_static_date_current_time_ll));
        // as a finger turning the wheel does: the new position is reported
        ReflectionHelpers.callInstanceMethod(NumberPicker.class, tab.findViewById(R.id.workspace_picker), "setValueInternal",
                ClassParameter.from(int.class, 0), ClassParameter.from(boolean.class, true));
        ServerTest.click(tab.findViewById(R.id.workspace_picker_tv));
        ServerTest.click(tab.findViewById(R.id.workspace_static_date_current_time_ll));
        ServerTest.click(tab.findViewById(R.id.workspace_picker_tv));
    }

    /** Whether a shown view has exactly this text. */
    public static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    /** Clicks the shown view with exactly this text (e.g. a picker's 确定). */
    public static void clickText(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            fail("nothing shows " + text);
        }
        ServerTest.click(view);
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
