/*
 * Checks the purchase-order filter screen end to end. The tests open it from the order list, set
 * the PO number, vendor, start date (through the calendar screen) and status (through a dialog),
 * then apply it. The list must then show only matching rows, either from the server or from local
 * drafts. Drafts show up only for the signed-in buyer, so another buyer's draft on the device
 * stays hidden.
 */
package com.bravoro.erp.workspace.purchasing;

import android.widget.ListView;

import com.bravoro.erp.R;
import com.bravoro.erp.database.PoDao;
import com.bravoro.erp.workspace.purchasing.filter.calendar.CalendarActivity;
import com.bravoro.erp.workspace.purchasing.filter.ui.FilterActivity;
import com.bravoro.erp.workspace.purchasing.order.model.PoDetail;
import com.bravoro.erp.workspace.purchasing.order.model.PoListItem;
import com.bravoro.erp.workspace.purchasing.order.ui.PoManagementActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FilterActivityTest extends PurchasingTest {

    @Test
    public void filterQueriesTheServerWithVendorDateAndStatus() {
        PoManagementActivity list = Robolectric.buildActivity(PoManagementActivity.class).setup().get();
        ListView table = (ListView) list.findViewById(R.id.lv_content);
        waitFor(() -> table.getAdapter().getCount() > 0);

        click(list, R.id.iv_filter);
        FilterActivity filter = follow(FilterActivity.class);
        settle();

        type(filter, R.id.et_purchase_unit, "PO2026");
        click(filter, R.id.tv_operator_left);
        // The left operator button resets the form, emptying the PO field and returning the status
        // to its default "全部".
        assertEquals("", text(filter, R.id.et_purchase_unit));
        assertEquals("全部", text(filter, R.id.tv_filter_status));

        type(filter, R.id.et_supplier_name, "华东");
        click(filter, R.id.tv_order_time_from);
        CalendarActivity calendar = follow(CalendarActivity.class);
        Calendar now = Calendar.getInstance();
        // This counts the calendar pages to go back from the current month to the target month;
        // Calendar months are zero-based, so NOVEMBER is 10. Years count 12 months each, so a
        // current month two months after the target gives 2 taps on "<".
        int monthsBack = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) - (2026 * 12 + Calendar.NOVEMBER);
        for (int i = 0; i < monthsBack; i++) {
            clickText(calendar.getWindow().getDecorView(), "<");
        }
        // Tapping a day closes the calendar and writes the date to the from field as yyyy-MM-dd.
        clickText(calendar.getWindow().getDecorView(), "5");
        assertTrue(calendar.isFinishing());
        assertEquals("2026-11-05", text(filter, R.id.tv_order_time_from));

        click(filter, R.id.ll_filter_status);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "初始");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals("初始", text(filter, R.id.tv_filter_status));

        click(filter, R.id.tv_operator_right);
        assertTrue(filter.isFinishing());
        // A result set smaller than the unfiltered list page, and containing the expected order,
        // shows that the server applied the filter.
        waitFor(() -> pois(table).contains("PO20260011") && pois(table).size() < 10);
        for (int i = 0; i < table.getAdapter().getCount(); i++) {
            PoListItem item = (PoListItem) table.getAdapter().getItem(i);
            assertEquals(1, item.getStatus());
            assertTrue(item.getVendorName().contains("华东"));
            // The comparison works on strings because yyyy-MM-dd text sorts in date order, so a
            // later or equal creation time compares as >= 0.
            assertTrue(item.getCreateTime().compareTo("2026-11-05") >= 0);
        }
    }

    @Test
    public void filteringOnUnsubmittedShowsOnlyTheMatchingLocalDrafts() {
        saveDraft(4801, "华北饮品有限公司", 801, line(7001, "矿泉水", 24, 2));
        saveDraft(4802, "广东日化供应商", 803, line(7005, "洗发水", 45, 1), line(7006, "沐浴露", 38, 2));
        // another buyer's draft on this device, for the same vendor
        PoDetail other = saveDraft(4803, "广东日化供应商", 803, line(7005, "洗发水", 45, 3));
        // Changing the user after saveDraft and writing the row back makes this draft belong to a
        // different buyer than the signed-in one.
        other.setUserID("buyer02");
        PoDao.getInstance().getPoDetailDao().update(other);
        PoManagementActivity list = Robolectric.buildActivity(PoManagementActivity.class).setup().get();
        ListView table = (ListView) list.findViewById(R.id.lv_content);
        // Two of the three drafts are listed, next to a server page of 10. The draft whose user
        // was changed is not shown.
        waitFor(() -> table.getAdapter().getCount() == 2 + 10);

        click(list, R.id.iv_filter);
        FilterActivity filter = follow(FilterActivity.class);
        settle();
        type(filter, R.id.et_supplier_name, "广东日化供应商");
        click(filter, R.id.ll_filter_status);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "未提交");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        click(filter, R.id.tv_operator_right);

        // Only 4802 remains. 4801 has another vendor, and 4803 has the right vendor but another
        // buyer.
        waitFor(() -> table.getAdapter().getCount() == 1);
        PoListItem draft = (PoListItem) table.getAdapter().getItem(0);
        assertEquals(4802, draft.getSysNo());
        assertEquals("广东日化供应商", draft.getVendorName());
    }

    /**
     * Collects each row's PO number in adapter order, so checks can look for one order and count
     * the rows.
     */
    private static List<String> pois(ListView table) {
        List<String> pois = new ArrayList<>();
        for (int i = 0; i < table.getAdapter().getCount(); i++) {
            pois.add(((PoListItem) table.getAdapter().getItem(i)).getPoID());
        }
        return pois;
    }
}
