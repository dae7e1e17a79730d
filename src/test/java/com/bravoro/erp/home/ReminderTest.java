/*
 * Drives the reminder list and edit screens against the ERP server. Each test seeds or reads
 * reminders with direct HTTP calls from AreaCalls, opens the screens with Robolectric and acts on
 * their views. It then runs the main looper until the screen or the server reflects the change.
 * Reminder texts carry a nanoTime suffix, so rows left by other tests or earlier runs on the same
 * server never match. The cases cover a swipe-delete, a new reminder with time, photo and alarm,
 * an edit that drops a photo, and two saves that are refused.
 */
package com.bravoro.erp.home;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.bravoro.erp.R;
import com.bravoro.erp.ServerTest;
import com.bravoro.erp.entity.ReminderDetailItem;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tall screen, so the lists lay out their rows. */
@Config(qualifiers = "w360dp-h1600dp")
public class ReminderTest extends ServerTest {
    /**
     * Prefix of every reminder endpoint these tests call directly.
     */
    private static final String MEMO = "https://api.store.example/IAAcount/";

    /** Adds a reminder straight on the server; returns its SysNo. */
    private static int addReminder(String content) throws Exception {
        // The reminder goes as JSON in the MemorandumJson query parameter with content spliced in
        // as is, so content must not hold quotes or backslashes.
        JsonObject answer = AreaCalls.get(MEMO + "GetSaveMemorandum",
                "MemorandumJson", "{\"SysNo\":-999999,\"Content\":\"" + content + "\",\"ReminderTime\":\"1900-01-01\"}");
        // Throws if the envelope lacks a data object or its SysNo.
        return answer.getAsJsonObject("data").get("SysNo").getAsInt();
    }

    /**
     * Built from the same intent a workspace grid cell would send; setup() takes the activity
     * through create, start and resume.
     */
    private static ReminderListActivity openList() {
        return Robolectric.buildActivity(ReminderListActivity.class, AreaCalls.module(ReminderListActivity.class, 32)).setup().get();
    }

    @Test
    public void listShowsRemindersAndSwipeDeleteRemovesOne() throws Exception {
        String content = "删除测试" + System.nanoTime();
        addReminder(content);
        ReminderListActivity list = openList();
        RecyclerView rows = list.findViewById(R.id.home_reminder_list_rcv);
        // Rows come from a request to the server, so the test waits for the looper to deliver them
        // rather than reading the list at once.
        waitFor(() -> visibleTexts(list).contains(content));

        // a swipe to the left opens the row's delete button
        View row = AreaCalls.row(rows, content);
        // getTop is relative to the list, so x and y are in the coordinates the list's own touch
        // handling uses: its right edge less 10 px, at the row's centre.
        float y = row.getTop() + row.getHeight() / 2f;
        float x = rows.getWidth() - 10;
        long t = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of 40 px, 10 ms apart, carry the finger 400 px left by t+100. The lift at
        // t+120 lands on the last position.
        for (int step = 1; step <= 10; step++) {
            rows.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 10, MotionEvent.ACTION_MOVE, x - step * 40, y, 0));
        }
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x - 400, y, 0));
        // The row content slides by scrolling, so a positive scrollX shows the delete button was
        // revealed.
        assertTrue(row.getScrollX() > 0);
        click(row.findViewById(R.id.home_reminder_list_item_delete));

        // Deletion is checked twice: the row leaves the screen, and the server's first page no
        // longer contains the content.
        waitFor(() -> !visibleTexts(list).contains(content));
        assertFalse(AreaCalls.get(MEMO + "GetMemorandums", "PageIndex", "1").toString().contains(content));
    }

    @Test
    public void newReminderWithTimeAndPhotoIsSavedListedAndRings() throws Exception {
        // Storage is reported mounted before any screen opens, so the edit screen sees it from its
        // start.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ReminderListActivity list = openList();
        click(list.findViewById(R.id.fl_titlebar_right));
        Intent add = shadowOf(list).getNextStartedActivity();
        // A new reminder is opened with showType "0"; the edit screen is then built from that very
        // intent.
        assertEquals("0", add.getStringExtra("showType"));
        ReminderEditActivity edit = Robolectric.buildActivity(ReminderEditActivity.class, add).setup().get();

        String content = "新备忘" + System.nanoTime();
        ((EditText) edit.findViewById(R.id.reminder_content_et)).setText(content);
        ((Switch) edit.findViewById(R.id.reminder_switch)).setChecked(true);
        // The time icon opens the picker and confirming it fills the time field; the check only
        // pins the text's shape, since the picked moment depends on the clock.
        click(edit.findViewById(R.id.reminder_time_img));
        AreaCalls.clickText(edit, "确定");
        String time = ((TextView) edit.findViewById(R.id.reminder_time)).getText().toString();
        assertTrue(time, time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));

        // a photo: the camera writes the file, then the crop
        click(edit.findViewById(R.id.reminder_add_rl));
        Intent camera = shadowOf(edit).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // No camera runs, so the test itself writes a 40×40 JPEG to the path the capture intent
        // asked for.
        File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Both results carry null data; the screen must go on from the file alone, first to the
        // crop, then to adding one photo view.
        shadowOf(edit).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(edit).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, null);
        assertEquals(1, ((LinearLayout) edit.findViewById(R.id.reminder_img)).getChildCount());

        click(edit.findViewById(R.id.fl_titlebar_right));
        // Saving finishes the screen once the server answers, and only then is the toast shown.
        waitFor(edit::isFinishing);
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());

        // the alarm is set for the picked time, and the receiver vibrates when it fires
        AlarmManager alarms = (AlarmManager) edit.getSystemService(Context.ALARM_SERVICE);
        // The save must have scheduled an alarm. Firing it and idling the looper runs the
        // receiver, which has to vibrate for 200 ms.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        assertNotNull(alarm);
        shadowOf(alarms).fireAlarm(alarm);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Vibrator vibrator = (Vibrator) edit.getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(200, shadowOf(vibrator).getMilliseconds());

        // back on the list the new reminder shows; the server holds its time and photo
        ReminderListActivity again = openList();
        waitFor(() -> visibleTexts(again).contains(content));
        // The server's first page must hold the chosen time and a stored photo path.
        String saved = AreaCalls.get(MEMO + "GetMemorandums", "PageIndex", "1").toString();
        assertTrue(saved.contains(time));
        assertTrue(saved.contains("/Images/Memorandum/"));
    }

    /**
     * The reflective read of returnImages comes back untyped, so the cast to a list is unchecked.
     */
    @SuppressWarnings("unchecked")
    @Test
    public void editingReplacesTextAndSendsADeletedPhotoOnce() throws Exception {
        String content = "编辑前" + System.nanoTime();
        // Seeded with a three-byte photo, so the reminder starts with exactly one image item and a
        // fixed time.
        JsonObject answer = AreaCalls.saveReminder(
                "{\"SysNo\":-999999,\"Content\":\"" + content + "\",\"ReminderTime\":\"2030-01-02 08:30\"}", new byte[]{1, 2, 3});
        int sysNo = answer.getAsJsonObject("data").get("SysNo").getAsInt();
        ReminderListActivity list = openList();
        waitFor(() -> visibleTexts(list).contains(content));
        // Tapping the row's item area must start the edit screen with the reminder's SysNo.
        click(AreaCalls.row(list.findViewById(R.id.home_reminder_list_rcv), content)
                .findViewById(R.id.home_reminder_list_item));
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(sysNo, open.getIntExtra("sysNo", 0));

        ReminderEditActivity edit = Robolectric.buildActivity(ReminderEditActivity.class, open).setup().get();
        EditText text = edit.findViewById(R.id.reminder_content_et);
        // The detail loads asynchronously, so the test waits until the text field holds the
        // content.
        waitFor(() -> content.contentEquals(text.getText()));
        assertEquals("2030-01-02 08:30", ((TextView) edit.findViewById(R.id.reminder_time)).getText().toString());
        LinearLayout photos = edit.findViewById(R.id.reminder_img);
        assertEquals(1, photos.getChildCount());

        // Removing the photo drops its view at once and records one entry marked IsDelete "1" in
        // returnImages, to be sent with the save.
        click(photos.getChildAt(0).findViewById(R.id.reminder_delete));
        assertEquals(0, photos.getChildCount());
        Field returned = ReminderEditActivity.class.getDeclaredField("returnImages");
        returned.setAccessible(true);
        List<ReminderDetailItem> sent = (List<ReminderDetailItem>) returned.get(edit);
        assertEquals(1, sent.size());
        assertEquals("1", sent.get(0).getIsDelete());

        text.setText(content + "已改");
        click(edit.findViewById(R.id.fl_titlebar_right));
        waitFor(edit::isFinishing);
        // After the save the server holds the new text and no image items.
        JsonObject saved = AreaCalls.get(MEMO + "GetMemorandumDetail", "SysNo", String.valueOf(sysNo)).getAsJsonObject("data");
        assertEquals(content + "已改", saved.get("Content").getAsString());
        assertEquals(0, saved.getAsJsonArray("Items").size());
    }

    @Test
    public void savingAReminderThatCouldNotBeLoadedAsksForTheNetwork() {
        // With no active network, the existing reminder opened by showType "1" can't load its
        // detail.
        setNetwork(null);
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ReminderEditActivity.class)
                .putExtra("showType", "1").putExtra("sysNo", 1);
        ReminderEditActivity edit = Robolectric.buildActivity(ReminderEditActivity.class, open).setup().get();
        // Saving then shows the network message through Toaster, and the screen stays open.
        click(edit.findViewById(R.id.fl_titlebar_right));
        waitFor(() -> "网络连接失败，请检查网络".equals(toasterText()));
        assertFalse(edit.isFinishing());
    }

    @Test
    public void emptyReminderIsRefusedWithTheServersMessage() {
        // The intent gets its component only through setClass below; with no content typed, the
        // save must bring the server's refusal text and leave the screen open.
        Intent add = new Intent().putExtra("showType", "0");
        ReminderEditActivity edit = Robolectric.buildActivity(ReminderEditActivity.class,
                add.setClass(org.robolectric.RuntimeEnvironment.getApplication(), ReminderEditActivity.class)).setup().get();
        click(edit.findViewById(R.id.fl_titlebar_right));
        waitFor(() -> "备忘内容不能为空".equals(toasterText()));
        assertFalse(edit.isFinishing());
    }
}
