/*
 * Exercises the sales view for a self-support login. Selected products are attached to an existing
 * purchase order, or a new order is created from the selection with a picked vendor. On the vendor
 * tab that new order is a replenishment order. The tests also save a product memo and open a
 * product's details. Each test opens module 2 afresh through openSalesView and waits for its first
 * product row.
 */
package com.bravoro.erp.workspace.poform;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.bravoro.erp.R;
import com.bravoro.erp.app.data.MemoryData;
import com.bravoro.erp.workspace.poform.po.podetails.PurchaseDetailsActivity;
import com.bravoro.erp.workspace.poform.po.podetails.ReplenishmentDetailsActivity;
import com.bravoro.erp.workspace.poform.po.select.SelectPoVendorActivity;
import com.bravoro.erp.workspace.poform.salesview.ui.SalesProductDetailsActivity;
import com.bravoro.erp.workspace.poform.salesview.ui.SalesViewActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SalesViewTest extends PoFormScreens {

    /** Module 2 of the home grid, for a self-support login. */
    private static SalesViewActivity openSalesView() {
        MemoryData.setLoginType(2);
        SalesViewActivity sales = open(SalesViewActivity.class, module(SalesViewActivity.class, 2));
        waitText(sales, "红富士苹果");
        return sales;
    }

    private static String text(SalesViewActivity sales, int id) {
        return ((TextView) sales.findViewById(id)).getText().toString();
    }

    private static void select(SalesViewActivity sales, String product) {
        rowOf(sales, product).findViewById(R.id.iv_sales_item_select).performClick();
        // Settling after each tap lets the selection counters be read after the tap is handled.
        settle();
    }

    /**
     * Searches the picker by query, waits for the vendor to show and taps its row.
     */
    private static void pickVendor(SelectPoVendorActivity picker, String query, String vendor) {
        type(picker, R.id.et_selection_query, query);
        click(picker, R.id.tv_selection_query);
        waitText(picker, vendor);
        rowOf(picker, vendor).performClick();
    }

    @Test
    public void selectedProductsAreAttachedToAnOpenPurchaseOrder() {
        SalesViewActivity sales = openSalesView();
        // Before anything is selected the counters show only totals: 3 products and 19 boxes.
        assertEquals("/3", text(sales, R.id.tv_sales_view_product_total));
        assertEquals("/19", text(sales, R.id.tv_sales_view_box_total));
        select(sales, "红富士苹果");
        select(sales, "东北大米");
        assertEquals("2", text(sales, R.id.tv_sales_view_product_select));
        // The two chosen rows account for 16 of the 19 boxes.
        assertEquals("16", text(sales, R.id.tv_sales_view_box_select));

        click(sales, R.id.tv_sales_view_attach);
        // The attach dialog lists purchase orders from an answer of its own, so the test waits for
        // one to show.
        waitFor(() -> dialogTexts().contains("1001001"));
        assertTrue(dialogTexts().contains("请选择要附加的采购单"));
        ((View) find(dialogRoot(), "1001001").getParent()).performClick();
        // Tapping the parent of the order number's view picks that order's row before confirming.
        tapInDialog("确定");

        // The details screen opens with the chosen order, its existing lines and the attached
        // products.
        PurchaseDetailsActivity details = follow(sales, PurchaseDetailsActivity.class);
        waitText(details, "东北大米");
        assertTrue(texts(details).contains("1001001"));
        assertTrue(texts(details).contains("红富士苹果"));
    }

    @Test
    public void aPurchaseOrderIsCreatedForTheSelectionWithAPickedVendor() {
        SalesViewActivity sales = openSalesView();
        select(sales, "东北大米");
        click(sales, R.id.tv_sales_view_create);
        // The vendor picker is started by the sales view, and so is the new order's details screen
        // once a vendor is picked.
        pickVendor(follow(sales, SelectPoVendorActivity.class), "粮油", "粮油供应商");

        PurchaseDetailsActivity details = follow(sales, PurchaseDetailsActivity.class);
        waitText(details, "东北大米");
        assertTrue(texts(details).contains("粮油供应商"));
        // 北京仓 is filled in even though no warehouse was picked in this flow.
        assertTrue(texts(details).contains("北京仓"));
        assertTrue(texts(details).contains("新建"));
    }

    @Test
    public void vendorTabCreatesAReplenishmentWhoseLinesTakeAnEmptyBoxCount() {
        SalesViewActivity sales = openSalesView();
        ((TabLayout) sales.findViewById(R.id.tl_sales_view)).getTabAt(1).select();
        waitText(sales, "直采鸡蛋");
        // On tab 1 the create button reads 新建补货单.
        assertEquals("新建补货单", text(sales, R.id.tv_sales_view_create));
        select(sales, "直采鸡蛋");
        click(sales, R.id.tv_sales_view_create);
        pickVendor(follow(sales, SelectPoVendorActivity.class), "商家", "直采商家乙");

        ReplenishmentDetailsActivity details = follow(sales, ReplenishmentDetailsActivity.class);
        waitText(details, "直采鸡蛋");
        rowOf(details, "直采鸡蛋").performClick();
        View dialog = dialogRoot();
        // The quantity shown now is kept to prove that the refused edit changed nothing.
        String shownSum = ((TextView) dialog.findViewById(R.id.et_product_sum)).getText().toString();
        ((TextView) dialog.findViewById(R.id.et_product_cost)).setText("5");
        ((TextView) dialog.findViewById(R.id.et_product_sum)).setText("12.5");
        // a fraction of a box is refused as typed; without a rate the line is left as it was
        ((TextView) dialog.findViewById(R.id.et_product_box)).setText("1.5");
        tapInDialog("确定");
        assertEquals("请选择税率", toast());
        tapInDialog("取消");
        rowOf(details, "直采鸡蛋").performClick();
        dialog = dialogRoot();
        assertEquals(shownSum, ((TextView) dialog.findViewById(R.id.et_product_sum)).getText().toString());
        ((TextView) dialog.findViewById(R.id.et_product_cost)).setText("5");
        ((TextView) dialog.findViewById(R.id.et_product_sum)).setText("12.5");
        ((Spinner) dialog.findViewById(R.id.et_product_rate_repl)).setSelection(1);
        // With rate 1, 12.5 at a cost of 5 gives 62.50. The box field was left empty, so the row
        // shows 0 boxes.
        tapInDialog("确定");
        waitText(details, "12.5斤(0箱)");
        assertTrue(texts(details).contains("62.50元"));
        assertTrue(texts(details).contains("¥ 62.50(含税)"));
    }

    @Test
    public void aProductMemoIsSavedAndShownOnItsRow() {
        SalesViewActivity sales = openSalesView();
        rowOf(sales, "红富士苹果").findViewById(R.id.iv_sales_item_note).performClick();
        ((TextView) dialogRoot().findViewById(R.id.et_dialog_memo)).setText("明日到货");
        // Confirming the dialog brings the memo back onto the apple row.
        dialogRoot().findViewById(R.id.bt_dialog_confirm).performClick();
        waitText(sales, "明日到货");

        // A freshly opened sales view still shows the memo, so it outlives the first screen.
        waitText(openSalesView(), "明日到货");
    }

    @Test
    public void tappingARowShowsTheProductsDetails() {
        SalesViewActivity sales = openSalesView();
        // Tapping the row body, not its select or note icons, opens the product details screen.
        rowOf(sales, "红富士苹果").findViewById(R.id.item_sales_layout).performClick();
        SalesProductDetailsActivity details = follow(sales, SalesProductDetailsActivity.class);
        // 应季补货 marks that the details answer has arrived before the other texts are read.
        waitText(details, "应季补货");
        String shown = texts(details);
        assertTrue(shown.contains("商品详情"));
        assertTrue(shown.contains("10kg/箱"));
        assertTrue(shown.contains("5箱"));
        assertTrue(shown.contains("20箱"));
        assertTrue(shown.contains("7日销量35箱"));
    }
}
