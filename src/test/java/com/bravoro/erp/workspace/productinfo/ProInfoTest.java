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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProInfoTest extends ServerTest {

    private ProInfoReleaseActivity open(int moduleCode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProInfoReleaseActivity.class)
                .putExtra("moduleCode", moduleCode).putExtra("ht380k", false);
        return Robolectric.buildActivity(ProInfoReleaseActivity.class, intent).setup().get();
    }

    private static RecyclerView list(ProInfoReleaseActivity a) {
        RecyclerView list = (RecyclerView) a.findViewById(R.id.rv_release);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void browsePageByPageAndOpenAnItem() {
        ProInfoReleaseActivity a = open(500);
        waitFor(() -> list(a).getAdapter().getItemCount() == 20);
        assertTrue(visibleTexts(a).contains("促销活动第1期"));

        RecyclerView list = list(a);
        list.scrollToPosition(19);
        list(a);
        waitFor(() -> list(a).getAdapter().getItemCount() == 25);

        list.scrollToPosition(0);
        list(a).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent details = shadowOf(a).getNextStartedActivity();
        assertEquals(ProInfoDetailsActivity.class.getName(), details.getComponent().getClassName());
        ProInfoDetailsActivity d = Robolectric.buildActivity(ProInfoDetailsActivity.class, details).setup().get();
        WebView page = (WebView) d.findViewById(R.id.wv_info_details);
        assertEquals("http://api.shop.example/InfoRelease/Detail?sysNo=1", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void searchShowsTheResultsInTheList() {
        ProInfoReleaseActivity a = open(300);
        waitFor(() -> list(a).getAdapter().getItemCount() == 20);
        a.findViewById(R.id.fl_titlebar_right).performClick();
        Intent searchIntent = shadowOf(a).getNextStartedActivity();
        ProInfoSearchActivity s = Robolectric.buildActivity(ProInfoSearchActivity.class, searchIntent).setup().get();

        ((EditText) s.findViewById(R.id.et_info_title)).setText("没有这个标题");
        s.findViewById(R.id.tv_search).performClick();
        waitFor(() -> s.findViewById(R.id.tv_result).getVisibility() == View.VISIBLE);

        ((EditText) s.findViewById(R.id.et_info_title)).setText("促销");
        s.findViewById(R.id.tv_search).performClick();
        waitFor(s::isFinishing);
        assertEquals(5, list(a).getAdapter().getItemCount());
        assertTrue(visibleTexts(a).contains("促销活动第6期"));
    }
}
