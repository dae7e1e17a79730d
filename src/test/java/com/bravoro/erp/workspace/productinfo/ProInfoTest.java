/*
 * Checks the info-release list screen against the test server. It covers paging, opening an item's
 * detail page, and searching by title. Each test builds the list activity with a module code, then
 * follows the intents that the list starts to build the detail or search activities. Results are
 * checked either in the list's adapter or in the URL and page that the detail WebView loads.
 */
package com.bravoro.erp.workspace.productinfo;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.bravoro.erp.R;
import com.bravoro.erp.ServerTest;
import com.bravoro.erp.workspace.productinfo.ui.ProInfoDetailsActivity;
import com.bravoro.erp.workspace.productinfo.ui.ProInfoReleaseActivity;
import com.bravoro.erp.workspace.productinfo.ui.ProInfoSearchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProInfoTest extends ServerTest {

    private ProInfoReleaseActivity open(int moduleCode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProInfoReleaseActivity.class)
                .putExtra("moduleCode", moduleCode).putExtra("ht380k", false);
        // setup() runs the activity through create, start and resume, so the first page request is
        // already made when this returns.
        return Robolectric.buildActivity(ProInfoReleaseActivity.class, intent).setup().get();
    }

    @Test
    public void browsePageByPageAndOpenAnItem() throws Exception {
        ProInfoReleaseActivity a = open(500);
        RecyclerView list = (RecyclerView) a.findViewById(R.id.rv_release);
        // The first page holds 20 rows.
        waitFor(() -> list.getAdapter().getItemCount() == 20 && visibleTexts(a).contains("促销活动第1期"));

        // Scrolling to the last of the 20 rows and idling three seconds lets the scroll finish and
        // trigger the next page. That page brings the total to 25, so it adds 5 rows.
        list.smoothScrollToPosition(19);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> list.getAdapter().getItemCount() == 25);

        View row = list.getChildAt(0);
        // The test expects sysNo to be the adapter position plus one. The top row at position 0
        // maps to sysNo 1, and that number must appear in the detail URL and as "第1期" in the
        // fetched page.
        int sysNo = list.getChildAdapterPosition(row) + 1;
        click(row);
        Intent details = shadowOf(a).getNextStartedActivity();
        ProInfoDetailsActivity d = Robolectric.buildActivity(ProInfoDetailsActivity.class, details).setup().get();
        WebView page = (WebView) d.findViewById(R.id.wv_info_details);
        assertEquals("http://api.shop.example/InfoRelease/Detail?sysNo=" + sysNo, shadowOf(page).getLastLoadedUrl());
        // The URL is fetched from the test server directly, since the shadow WebView only records
        // it.
        assertTrue(new String(fetch(shadowOf(page).getLastLoadedUrl()), UTF_8).contains("第" + sysNo + "期"));
    }

    @Test
    public void searchShowsTheResultsInTheList() {
        ProInfoReleaseActivity a = open(300);
        RecyclerView list = (RecyclerView) a.findViewById(R.id.rv_release);
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        click(a.findViewById(R.id.fl_titlebar_right));
        Intent searchIntent = shadowOf(a).getNextStartedActivity();
        ProInfoSearchActivity s = Robolectric.buildActivity(ProInfoSearchActivity.class, searchIntent).setup().get();

        ((EditText) s.findViewById(R.id.et_info_title)).setText("没有这个标题");
        click(s.findViewById(R.id.tv_search));
        // A title with no match makes tv_result visible and leaves the search screen open.
        waitFor(() -> s.findViewById(R.id.tv_result).getVisibility() == View.VISIBLE);

        ((EditText) s.findViewById(R.id.et_info_title)).setText("促销");
        click(s.findViewById(R.id.tv_search));
        // A matching title closes the search screen. The 5 results then replace the list's rows in
        // the original list activity, whose list object is still held here.
        waitFor(s::isFinishing);
        assertEquals(5, list.getAdapter().getItemCount());
        waitFor(() -> visibleTexts(a).contains("促销活动第6期"));
    }
}
