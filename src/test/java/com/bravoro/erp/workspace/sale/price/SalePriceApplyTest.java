/*
 * Robolectric tests of the sale price application list, opened as a workspace module with code 36
 * and awaited until its first 20 rows arrive. Scrolling to position 19, the last of the page, asks
 * for the next page, which brings the count to 25. The second test takes the network away for that
 * request, then restores it and checks that the page is asked for again.
 */
package com.bravoro.erp.workspace.sale.price;

import android.content.Intent;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;

import com.bravoro.erp.R;
import com.bravoro.erp.ServerTest;
import com.bravoro.erp.home.AreaCalls;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertTrue;

/** A tall screen, so the lists lay out their rows. */
@Config(qualifiers = "w360dp-h1600dp")
public class SalePriceApplyTest extends ServerTest {

    /** The screen as the workspace opens it, once its first page of 20 is in. */
    private static SalePriceApplyActivity openFirstPage() {
        Intent open = AreaCalls.module(SalePriceApplyActivity.class, 36);
        SalePriceApplyActivity screen = Robolectric.buildActivity(SalePriceApplyActivity.class, open).setup().get();
        RecyclerView list = screen.findViewById(R.id.sale_price_apply_recyclerview);
        // The adapter count is awaited, not the laid-out rows, so openFirstPage returns only once
        // the whole first page is in.
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        return screen;
    }

    @Test
    public void priceApplicationsLoadPageByPage() {
        SalePriceApplyActivity screen = openFirstPage();
        RecyclerView list = screen.findViewById(R.id.sale_price_apply_recyclerview);
        String shown = visibleTexts(screen);
        // The texts are also the assertion message, so a failure shows what was on screen.
        assertTrue(shown, shown.contains("可乐330ml") && shown.contains("上海站") && shown.contains("待审核"));

        list.scrollToPosition(19);
        waitFor(() -> list.getAdapter().getItemCount() == 25);
    }

    @Test
    public void aPageThatFailedToLoadIsAskedForAgain() {
        RecyclerView list = openFirstPage().findViewById(R.id.sale_price_apply_recyclerview);
        // setNetwork(null) takes the network away and returns the previous one, which is restored
        // below.
        NetworkInfo network = setNetwork(null);
        list.scrollToPosition(19);
        // The failed page shows the network toast, and the count stays at 20.
        waitFor(() -> "网络连接失败，请检查网络".equals(toasterText()));

        setNetwork(network);
        // The list scrolls back to the top and settles before scrolling down again, so the end is
        // reached anew and the load runs a second time.
        list.scrollToPosition(0);
        settle();
        list.scrollToPosition(19);
        waitFor(() -> list.getAdapter().getItemCount() == 25);
    }
}
