/*
 * Robolectric tests of the vendor and supplier picker screen, each opened through open with a
 * VendorSupplierExtra carrying the mode constant. The first test runs a search with no match, then
 * a search with one match, picks that row, and reopens the screen to check the pick is listed
 * without any search. The second test opens supplier mode and submits an empty query. Rows are
 * counted on the rcv_selection list, and results are awaited with waitFor rather than asserted at
 * once.
 */
package com.bravoro.erp.workspace.purchasing;

import com.bravoro.erp.R;
import com.bravoro.erp.workspace.purchasing.order.model.extra.VendorSupplierExtra;
import com.bravoro.erp.workspace.purchasing.vendorselection.VendorSelectionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class VendorSelectionActivityTest extends PurchasingTest {

    @Test
    public void chosenVendorsAreOfferedFirstNextTime() throws Exception {
        VendorSelectionActivity first = open(VendorSelectionActivity.VENDOR);
        // A first opening expects no rows before any search; the same check on the second opening
        // expects 1, the vendor picked below.
        assertEquals(0, rows(first, R.id.rcv_selection));
        type(first, R.id.et_selection_query, "不存在的供应商");
        click(first, R.id.tv_selection_query);
        // The try turns any exception from toast() into an AssertionError, so a failure while
        // reading the toast fails the test instead of escaping the condition.
        waitFor(() -> {
            try {
                return toast().equals("您搜索的数据不存在，请重新搜索");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        type(first, R.id.et_selection_query, "广东");
        click(first, R.id.tv_selection_query);
        waitFor(() -> rows(first, R.id.rcv_selection) == 1);
        idleFor(50);
        assertTrue(visibleTexts(first).contains("#803"));
        clickText(first.findViewById(R.id.rcv_selection), "广东日化供应商");
        // A tap on a row finishes the screen, and that pick is what the second opening expects to
        // find.
        assertTrue(first.isFinishing());

        VendorSelectionActivity next = open(VendorSelectionActivity.VENDOR);
        // With no new search, the reopened screen lists exactly the one vendor chosen above, so
        // the choice outlives the first activity.
        assertEquals(1, rows(next, R.id.rcv_selection));
        idleFor(50);
        assertTrue(visibleTexts(next).contains("广东日化供应商"));
    }

    @Test
    public void suppliersAreSearchedSeparatelyFromVendors() {
        VendorSelectionActivity suppliers = open(VendorSelectionActivity.SUPPLIER);
        assertTrue(visibleTexts(suppliers).contains("供货商挑选"));
        // An empty query is still submitted; in supplier mode the result is 2 rows, searched apart
        // from the vendor results of the other test.
        type(suppliers, R.id.et_selection_query, "");
        click(suppliers, R.id.tv_selection_query);
        waitFor(() -> rows(suppliers, R.id.rcv_selection) == 2);
        idleFor(50);
        assertTrue(visibleTexts(suppliers).contains("北京饮品配送中心"));
    }

    /**
     * Builds the screen through Robolectric's full setup lifecycle, with the mode passed in the
     * extra; type is a VendorSelectionActivity constant such as VENDOR or SUPPLIER.
     */
    private static VendorSelectionActivity open(int type) {
        return Robolectric.buildActivity(VendorSelectionActivity.class,
                intentFor(VendorSelectionActivity.class, new VendorSupplierExtra(type))).setup().get();
    }
}
