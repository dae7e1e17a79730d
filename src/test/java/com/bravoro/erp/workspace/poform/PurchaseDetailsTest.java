/*
 * Builds a new purchase order from the list's add button. It picks a vendor on a separate screen,
 * an area in a panel, an arrival date in a dialog and a product on a separate screen, then saves
 * and submits the order. Each picker screen is opened from the intent the details screen started,
 * and tapping a picker row brings its choice back to the details screen. A second test checks the
 * line dialog's cost and quantity checks and that an edited order must be saved before it can be
 * submitted.
 */
package com.bravoro.erp.workspace.poform;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.bravoro.erp.R;
import com.bravoro.erp.workspace.poform.po.podetails.PurchaseDetailsActivity;
import com.bravoro.erp.workspace.poform.po.polist.PoListActivity;
import com.bravoro.erp.workspace.poform.po.select.SelectPoProductActivity;
import com.bravoro.erp.workspace.poform.po.select.SelectPoVendorActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PurchaseDetailsTest extends PoFormScreens {

    private static String text(PurchaseDetailsActivity details, int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }

    /** Fills the open line dialog and confirms it. */
    private static void editLine(String cost, String qty, int rate) {
        View dialog = dialogRoot();
        ((TextView) dialog.findViewById(R.id.et_product_cost)).setText(cost);
        ((TextView) dialog.findViewById(R.id.et_product_sum)).setText(qty);
        // A negative rate leaves the tax rate spinner untouched. That either triggers the
        // missing-rate refusal or keeps the rate the line already has.
        if (rate >= 0) {
            ((Spinner) dialog.findViewById(R.id.et_product_rate)).setSelection(rate);
        }
        tapInDialog("确定");
    }

    @Test
    public void newPurchaseOrderIsFilledSavedAndSubmitted() {
        PoListActivity list = open(PoListActivity.class, module(PoListActivity.class, 24));
        click(list, R.id.iv_titlebar_add);
        PurchaseDetailsActivity details = follow(list, PurchaseDetailsActivity.class);
        // A new order shows 新建 until it is saved.
        waitText(details, "新建");

        click(details, R.id.tv_po_details_vendor);
        SelectPoVendorActivity vendors = follow(details, SelectPoVendorActivity.class);
        type(vendors, R.id.et_selection_query, "鲜果");
        click(vendors, R.id.tv_selection_query);
        waitText(vendors, "北京鲜果有限公司");
        // The query finds the vendor by its full name, but the row is tapped by the short name it
        // shows.
        rowOf(vendors, "鲜果供应商").performClick();
        waitText(details, "鲜果供应商");

        click(details, R.id.tv_po_details_warehouse);
        waitText(details, "仓区选择");
        // The warehouse tap opens an area panel on the details screen. Confirming its default
        // gives 北京仓 and A区.
        tap(details, "确定");
        assertEquals("北京仓", text(details, R.id.tv_po_details_warehouse));
        assertEquals("A区", text(details, R.id.tv_po_details_area));

        // The dates come with an answer of their own, maybe after the order's; the dialog shows those come by the tap.
        waitFor(() -> !ReflectionHelpers.<List<?>>getField(details, "mDateList").isEmpty());
        click(details, R.id.tv_po_details_arrival_time);
        // The dialog's first shown text must look like a date, so the first line is a selectable
        // arrival date.
        waitFor(() -> dialogTexts().matches("(?s)\\d{4}-\\d{2}-\\d{2}.*"));
        String date = dialogTexts().split("\n")[0];
        tapInDialog(date);
        assertEquals(date, text(details, R.id.tv_po_details_arrival_time));

        click(details, R.id.iv_po_details_add);
        SelectPoProductActivity products = follow(details, SelectPoProductActivity.class);
        type(products, R.id.et_selection_query, "苹果");
        click(products, R.id.tv_selection_query);
        waitText(products, "红富士苹果");
        rowOf(products, "红富士苹果").performClick();
        waitText(details, "红富士苹果");

        // without a rate the line is left as it was
        rowOf(details, "红富士苹果").performClick();
        // The quantity shown now is kept to prove that the refused edit changed nothing.
        String shownSum = ((TextView) dialogRoot().findViewById(R.id.et_product_sum)).getText().toString();
        editLine("58.5", "3", -1);
        assertEquals("请选择税率", toast());
        tapInDialog("取消");
        rowOf(details, "红富士苹果").performClick();
        assertEquals(shownSum, ((TextView) dialogRoot().findViewById(R.id.et_product_sum)).getText().toString());
        // Rate index 1 is picked, so the line is accepted. It shows 3 boxes and 58.5 × 3 = 175.50.
        editLine("58.5", "3", 1);
        assertEquals("3", text(details, R.id.tv_po_details_box_qty));
        assertEquals("175.50", text(details, R.id.tv_po_details_unit_cost));

        tap(details, "保存");
        waitFor(() -> "保存成功".equals(toast()));
        // Saving gives the order a numeric number and the status 初始.
        assertTrue(text(details, R.id.tv_po_details_poid).matches("\\d+"));
        assertEquals("初始", text(details, R.id.tv_po_details_status));

        tap(details, "提交审核");
        tapInDialog("提交审核");
        // After submission the status becomes 待审核 and the approval action appears.
        waitFor(() -> "待审核".equals(text(details, R.id.tv_po_details_status)));
        assertTrue(texts(details).contains("审核通过"));
    }

    @Test
    public void lineEditsCheckCostAndQuantityAndBlockSubmittingUnsavedChanges() {
        PoListActivity list = open(PoListActivity.class, module(PoListActivity.class, 24));
        waitText(list, "1001001");
        rowOf(list, "1001001").findViewById(R.id.ll_item_po_list).performClick();
        PurchaseDetailsActivity details = follow(list, PurchaseDetailsActivity.class);
        waitText(details, "红富士苹果");
        // The loaded order's line starts at 585.00.
        assertEquals("585.00", text(details, R.id.tv_po_details_unit_cost));

        rowOf(details, "红富士苹果").performClick();
        // An empty cost is refused first.
        editLine("", "3", -1);
        assertEquals("请输入含税采购单价", toast());
        // A zero quantity is refused even with a valid cost.
        editLine("3.333333", "0", -1);
        assertEquals("采购数量必须大于0", toast());
        // The line keeps its existing rate, so the edit is accepted: 3.333333 × 3 = 9.999999,
        // shown as 10.00.
        editLine("3.333333", "3", -1);
        assertEquals("10.00", text(details, R.id.tv_po_details_unit_cost));
        assertTrue(texts(details).contains("10.00元"));

        tap(details, "提交审核");
        // The edit exists only on the screen, so submission is refused until the order is saved.
        assertEquals("请先保存再提交审核", toast());
    }
}
