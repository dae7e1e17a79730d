/*
 * Walks the order lists as a user would. On the purchase list, it filters orders and uses a row
 * action to move an order to another status tab. It also checks that a row whose order was voided
 * on its details screen shows the server's refusal. Finally it edits, saves and voids a
 * replenishment order. Module code 24 opens the purchase list and 25 the replenishment list, both
 * in PoListActivity.
 */
package com.bravoro.erp.workspace.poform;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.bravoro.erp.R;
import com.bravoro.erp.workspace.poform.po.podetails.PurchaseDetailsActivity;
import com.bravoro.erp.workspace.poform.po.podetails.ReplenishmentDetailsActivity;
import com.bravoro.erp.workspace.poform.po.polist.PoListActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class PoListTest extends PoFormScreens {

    /**
     * Reads a view inside one row, so values come from the right order rather than from the first
     * match on the screen.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void purchaseOrdersFilterByPoidAndARowActionMovesTheOrderToItsNewStatusTab() {
        PoListActivity list = open(PoListActivity.class, module(PoListActivity.class, 24));
        waitText(list, "1001001");
        assertTrue(texts(list).contains("采购单管理"));
        // the preselected 1个月 leaves out an order 200 days old
        assertFalse(texts(list).contains("1001006"));

        click(list, R.id.iv_titlebar_filter);
        // 清空 after picking a purchaser searches all purchasers again
        TextView purchaser = list.findViewById(R.id.drawer_content).findViewById(R.id.tv_po_list_purchase_name);
        // The purchaser field is filled by an answer of its own, so it is tapped only once it has
        // text.
        waitFor(() -> purchaser.length() > 0);
        purchaser.performClick();
        tapInDialog("李采购");
        click(list, R.id.drawer_left);
        type(list, R.id.et_po_list_purchase_sysno, "1001008");
        click(list, R.id.drawer_right);
        // Both conditions are needed. The old order being gone shows the list was reloaded, and
        // the new one being present shows the filtered result arrived.
        waitFor(() -> !texts(list).contains("1001001") && texts(list).contains("1001008"));
        View row = rowOf(list, "1001008");
        // Six items totalling ¥351.00. In this first tab a row's right action is 作废.
        assertEquals("共6件 ¥351.00", text(row, R.id.tv_po_list_total));
        assertEquals("作废", text(row, R.id.tv_po_list_right));

        // The left action submits the order for review. After the dialog is confirmed, the order
        // leaves this tab.
        row.findViewById(R.id.tv_po_list_left).performClick();
        tapInDialog("提交审核");
        waitFor(() -> !texts(list).contains("1001008"));

        ((TabLayout) list.findViewById(R.id.tl_po_list)).getTabAt(1).select();
        // The submitted order now lists under tab 1, whose row actions are approval and rejection.
        waitText(list, "1001008");
        View moved = rowOf(list, "1001008");
        assertEquals("审核通过", text(moved, R.id.tv_po_list_left));
        assertEquals("驳回", text(moved, R.id.tv_po_list_right));
    }

    @Test
    public void anActionOnARowChangedElsewhereShowsTheServersRefusal() {
        PoListActivity list = open(PoListActivity.class, module(PoListActivity.class, 24));
        waitText(list, "1001007");
        // The list stays alive under the details screen, so its row still shows the status it had
        // before the void.
        rowOf(list, "1001007").findViewById(R.id.ll_item_po_list).performClick();
        PurchaseDetailsActivity details = follow(list, PurchaseDetailsActivity.class);
        waitText(details, "初始");
        tap(details, "作废");
        tapInDialog("作废");
        waitText(details, "已作废");
        // A voided order no longer offers 保存.
        assertNull(find(details.getWindow().getDecorView(), "保存"));

        // The stale row still offers submission, so the request reaches the server, which refuses
        // it for the voided order.
        rowOf(list, "1001007").findViewById(R.id.tv_po_list_left).performClick();
        tapInDialog("提交审核");
        waitFor(() -> "当前状态不能提交审核".equals(toast()));
        assertTrue(texts(list).contains("1001007"));
    }

    @Test
    public void replenishmentOrderIsEditedSavedAndVoided() {
        PoListActivity list = open(PoListActivity.class, module(PoListActivity.class, 25));
        waitText(list, "3001002");
        assertTrue(texts(list).contains("补货单管理"));
        // Purchase order 1001001 is absent from the replenishment list.
        assertFalse(texts(list).contains("1001001"));

        rowOf(list, "3001002").findViewById(R.id.ll_item_po_list).performClick();
        ReplenishmentDetailsActivity details = follow(list, ReplenishmentDetailsActivity.class);
        waitText(details, "联营商家甲");
        assertTrue(texts(details).contains("8 箱"));

        rowOf(details, "联营酸奶").performClick();
        // For this order the line dialog hides the cost field, so only the quantity is changed.
        assertEquals(View.GONE, dialogRoot().findViewById(R.id.ll_product_cost).getVisibility());
        ((TextView) dialogRoot().findViewById(R.id.et_product_sum)).setText("12");
        tapInDialog("确定");
        // The line goes from 8 boxes to 12 boxes.
        waitText(details, "12 箱");

        tap(details, "保存");
        waitFor(() -> "保存成功".equals(toast()));
        tap(details, "作废");
        tapInDialog("作废");
        waitText(details, "已作废");
        assertNull(find(details.getWindow().getDecorView(), "保存"));
    }
}
