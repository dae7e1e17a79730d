/*
 * Robolectric test that a date picked in DateSelectActivity comes back to the customer detail
 * screen that asked for it. Tapping the detail screen's date row starts the picker, with the
 * current time in its "time" extra. The picker is built from that same recorded intent, and
 * tapping day "1" finishes it. The first day of the current month then shows in the detail
 * screen's date text.
 */
package com.bravoro.erp.workspace.sale;

import android.content.Intent;
import android.widget.TextView;

import com.bravoro.erp.R;
import com.bravoro.erp.ServerTest;
import com.bravoro.erp.home.AreaCalls;
import com.bravoro.erp.util.DateUtils;
import com.bravoro.erp.workspace.customer.CtmDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DateSelectTest extends ServerTest {

    @Test
    public void aPickedDateReloadsTheScreenThatAskedForIt() {
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), CtmDetailActivity.class)
                .putExtra("salesmanSysNo", "501").putExtra("customerAddressSysNo", "9001");
        CtmDetailActivity products = Robolectric.buildActivity(CtmDetailActivity.class, detail).setup().get();
        click(products.findViewById(R.id.workspace_static_date_current_time_ll));
        Intent ask = shadowOf(products).getNextStartedActivity();
        // The picker is asked with the date the detail screen currently shows.
        assertEquals(DateUtils.getCurrentTime(), ask.getStringExtra("time"));

        // Robolectric only records the started intent, so the picker is built by hand from it.
        DateSelectActivity picker = Robolectric.buildActivity(DateSelectActivity.class, ask).setup().get();
        AreaCalls.clickText(picker, "1");
        assertTrue(picker.isFinishing());
        // The first 8 characters keep the year, the month and the trailing dash, so "2026-12-14"
        // becomes "2026-12-01".
        String first = DateUtils.getCurrentTime().substring(0, 8) + "01";
        TextView day = products.findViewById(R.id.workspace_static_date_current_time);
        // The same detail instance is read, so the new text shows the picked date went back to the
        // screen that opened the picker.
        assertEquals(first, day.getText().toString());
    }
}
