/*
 * Drives the order form's vendor and product pickers through search and their used-item history.
 * Each picker is opened with the intent an order screen would build. The tests search, tap rows
 * and reopen pickers to check two things: vendor picks are remembered per order type, and clearing
 * the product history removes its database rows through a separately started ClearTask service.
 */
package com.bravoro.erp.workspace.poform;

import android.content.Intent;

import com.bravoro.erp.R;
import com.bravoro.erp.base.BaseExtra;
import com.bravoro.erp.workspace.poform.po.select.SelectPoProductActivity;
import com.bravoro.erp.workspace.poform.po.select.SelectPoVendorActivity;
import com.bravoro.erp.workspace.poform.po.select.extra.SelectPoProductExtra;
import com.bravoro.erp.workspace.poform.po.select.extra.SelectPoVendorExtra;
import com.bravoro.erp.workspace.poform.po.select.model.ProductHistoryItem;

import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SelectTest extends PoFormScreens {

    /** The intent an order screen starts a picker with (BaseActivity.simpleStartActivity). */
    private static Intent pickerIntent(Class<?> picker, BaseExtra extra) {
        // The extra name is static on BaseExtra, so it is set only when no earlier test or helper
        // has chosen one. The picker then reads the extra under the same key the intent was filled
        // with.
        if (BaseExtra.getExtraName() == null) {
            BaseExtra.setExtraName("extra");
        }
        return new Intent(RuntimeEnvironment.getApplication(), picker).putExtra(BaseExtra.getExtraName(), extra);
    }

    private static SelectPoVendorActivity vendorPicker(int poType) {
        return open(SelectPoVendorActivity.class, pickerIntent(SelectPoVendorActivity.class, new SelectPoVendorExtra(poType, 2, 0)));
    }

    /**
     * Picking a row must close the picker, which is asserted here. That close is what records the
     * vendor as used for this order type.
     */
    private static void pickVendor(int poType, String query, String vendor) {
        SelectPoVendorActivity picker = vendorPicker(poType);
        type(picker, R.id.et_selection_query, query);
        click(picker, R.id.tv_selection_query);
        waitText(picker, vendor);
        rowOf(picker, vendor).performClick();
        assertTrue(picker.isFinishing());
    }

    @Test
    public void usedVendorsAreKeptAndClearedPerOrderType() {
        // Type 3 search results list both matching vendors but not the one that belongs with type
        // 1.
        SelectPoVendorActivity search = vendorPicker(3);
        type(search, R.id.et_selection_query, "商家");
        click(search, R.id.tv_selection_query);
        waitText(search, "#V401");
        assertTrue(texts(search).contains("#V402"));
        assertFalse(texts(search).contains("鲜果供应商"));

        // Two picks under different order types. Only the type-3 pick should appear when a type-3
        // picker is reopened.
        pickVendor(3, "乙", "直采商家乙");
        pickVendor(1, "鲜果", "鲜果供应商");

        SelectPoVendorActivity replenishment = vendorPicker(3);
        waitText(replenishment, "直采商家乙");
        assertFalse(texts(replenishment).contains("鲜果供应商"));
        // Clearing removes the entry from the shown list at once.
        click(replenishment, R.id.tv_clear);
        assertFalse(texts(replenishment).contains("直采商家乙"));

        // The type-1 history survives the type-3 clear, so clearing is per order type.
        waitText(vendorPicker(1), "鲜果供应商");
        SelectPoVendorActivity again = vendorPicker(3);
        // The looper is settled before asserting absence, so a history load that is still pending
        // cannot make the check pass early.
        settle();
        assertFalse(texts(again).contains("直采商家乙"));
    }

    @Test
    public void productSearchKeepsAHistoryThatTheClearTaskDeletes() throws Exception {
        Intent intent = pickerIntent(SelectPoProductActivity.class, new SelectPoProductExtra("301", 1));
        SelectPoProductActivity picker = open(SelectPoProductActivity.class, intent);
        type(picker, R.id.et_selection_query, "西瓜");
        click(picker, R.id.tv_selection_query);
        waitFor(() -> "该商品不存在".equals(toast()));
        type(picker, R.id.et_selection_query, "香蕉");
        click(picker, R.id.tv_selection_query);
        waitText(picker, "P5002");

        SelectPoProductActivity reopened = open(SelectPoProductActivity.class, intent);
        waitFor(() -> texts(reopened).contains("西瓜") && texts(reopened).contains("香蕉"));
        click(reopened, R.id.tv_clear);
        assertFalse(texts(reopened).contains("西瓜"));

        // Clearing starts a ClearTask service. Robolectric does not run started services by
        // itself, so the test takes the intent and drives the service by hand.
        Intent clear = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(SelectPoProductActivity.ClearTask.class.getName(), clear.getComponent().getClassName());
        Robolectric.buildService(SelectPoProductActivity.ClearTask.class, clear).create().startCommand(0, 1);
        // The history rows live in LitePal's store, so the test waits until the banana row is gone
        // there before reopening.
        waitFor(() -> DataSupport.where("name=?", "香蕉").find(ProductHistoryItem.class).isEmpty());
        SelectPoProductActivity cleared = open(SelectPoProductActivity.class, intent);
        settle();
        assertFalse(texts(cleared).contains("香蕉"));
    }
}
