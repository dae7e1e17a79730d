/*
 * Opens the message list of category type 11, waits for the "价格调整通知" row, and checks that its red
 * dot is visible. It then taps the row and checks that a MessageDetailActivity is started and that
 * the row's dot goes away. Last, it builds the detail screen from that same intent, checks the URL
 * its WebView loads, and fetches that URL from the test server to find the message text.
 */
package com.bravoro.erp.message;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.bravoro.erp.R;
import com.bravoro.erp.ServerTest;
import com.bravoro.erp.home.AreaCalls;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tall screen, so the lists lay out their rows. */
@Config(qualifiers = "w360dp-h1600dp")
public class MessageListTest extends ServerTest {

    @Test
    public void openingAMessageShowsItsPageAndMarksItRead() throws Exception {
        // the message centre opens a category's list with its type
        Intent category = new Intent(RuntimeEnvironment.getApplication(), MessageListActivity.class).putExtra("type", 11);
        // setup() takes the activity through create, start and resume, so the list's request is
        // already under way when the rows are looked up.
        MessageListActivity list = Robolectric.buildActivity(MessageListActivity.class, category).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_message);
        waitFor(() -> visibleTexts(list).contains("价格调整通知"));
        // The dot must start visible, or the later wait for GONE would prove nothing about opening
        // the message.
        assertEquals(View.VISIBLE, AreaCalls.row(rows, "价格调整通知").findViewById(R.id.message_red).getVisibility());

        click(AreaCalls.row(rows, "价格调整通知"));
        // The list starts the detail as a new activity, so the test reads the started intent from
        // the shadow instead of a view.
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), open.getComponent().getClassName());
        waitFor(() -> AreaCalls.row(rows, "价格调整通知").findViewById(R.id.message_red).getVisibility() == View.GONE);

        // The detail is built from the captured intent, so the sysNo in the loaded URL is the one
        // the list put in its extras.
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, open).setup().get();
        WebView page = detail.findViewById(R.id.message_detail_web);
        assertEquals("https://api.erp-backend.example/Message/Detail?sysNo=2008", shadowOf(page).getLastLoadedUrl());
        assertTrue(new String(fetch(shadowOf(page).getLastLoadedUrl()), UTF_8).contains("部分饮品下周起调价"));
    }
}
