/*
 * Walks the order detail screen through its life cycle against the test server and the local draft
 * database. The tests create a draft and list it, then audit, cancel the audit and abandon a
 * server order. They also cover a refused action, submitting and deleting drafts, updating an
 * initial order, and leaving without a vendor. The screens are opened with openOrder or followed
 * from the intents the app starts. The tests wait on the result dialog, toast or view state, and
 * the draft tables are checked afterwards.
 */
package com.bravoro.erp.workspace.purchasing;

import android.widget.ListView;

import com.bravoro.erp.R;
import com.bravoro.erp.app.data.MemoryData;
import com.bravoro.erp.database.PoDao;
import com.bravoro.erp.workspace.purchasing.order.model.PoDetail;
import com.bravoro.erp.workspace.purchasing.order.model.PoListItem;
import com.bravoro.erp.workspace.purchasing.order.model.PoStatus;
import com.bravoro.erp.workspace.purchasing.order.ui.PoDetailActivity;
import com.bravoro.erp.workspace.purchasing.order.ui.PoInfoFragment;
import com.bravoro.erp.workspace.purchasing.order.ui.PoManagementActivity;
import com.bravoro.erp.workspace.purchasing.vendorselection.VendorSelectionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PoDetailActivityTest extends PurchasingTest {

    @Test
    public void newOrderWithVendorAndStockIsSavedAsALocalDraftAndListed() throws Exception {
        PoManagementActivity list = Robolectric.buildActivity(PoManagementActivity.class).setup().get();
        ListView table = (ListView) list.findViewById(R.id.lv_content);
        waitFor(() -> table.getAdapter().getCount() > 0);
        click(list, R.id.iv_new_order);
        PoDetailActivity detail = follow(PoDetailActivity.class);
        // Lets the screen's delayed drawing run before reading the title and the buyer name shown
        // on it.
        idleFor(400);
        assertEquals("创建采购单", text(detail, R.id.tv_titlebar_title));
        assertEquals("测试采购", text(detail, R.id.tv_user));

        click(detail, R.id.tv_select_vendor);
        VendorSelectionActivity vendors = follow(VendorSelectionActivity.class);
        type(vendors, R.id.et_selection_query, "华北");
        click(vendors, R.id.tv_selection_query);
        waitFor(() -> rows(vendors, R.id.rcv_selection) > 0);
        clickText(vendors.findViewById(R.id.rcv_selection), "华北饮品有限公司");
        // Tapping a vendor row closes the selection screen and writes the vendor name back into
        // the order.
        assertTrue(vendors.isFinishing());
        assertEquals("华北饮品有限公司", text(detail, R.id.tv_vendor_name));

        // Each test starts with the site list cleared, so the stock popup can only be used once
        // the screen has loaded it again.
        waitFor(() -> MemoryData.getPoSiteList() != null);
        click(detail, R.id.tv_stock);
        // Confirming the popup without changing anything accepts its first choice. The stock field
        // then shows that choice and product adding becomes possible.
        fragment(detail, PoInfoFragment.class).stockPopupWindow.getContentView().findViewById(R.id.area_btnSure).performClick();
        assertEquals("华北,北京仓,A区", text(detail, R.id.tv_stock));
        assertTrue(detail.findViewById(R.id.tv_add_product).isEnabled());

        type(detail, R.id.et_inner_comments, "急需");
        click(detail, R.id.tv_operator_right);
        assertEquals("保存成功!", toast());
        // After the first save the title bar's right action becomes visible.
        assertTrue(detail.findViewById(R.id.tv_titlebar_right).isShown());

        detail.onBackPressed();
        assertTrue(detail.isFinishing());
        // The list now starts with the new draft, stored with the LOCAL status. Its note comes
        // from the inner comments field and its stock number from the popup choice.
        PoListItem first = (PoListItem) table.getAdapter().getItem(0);
        assertEquals(PoStatus.LOCAL.getID(), first.getStatus());
        assertEquals("华北饮品有限公司", first.getVendorName());
        PoDetail saved = PoDao.getInstance().getPoDetailDao().queryForId(first.getSysNo());
        assertEquals("急需", saved.getNote());
        assertEquals(11, saved.getStockSysNo());
    }

    @Test
    public void auditCancelAuditAndAbandonMoveTheOrderThroughItsStates() {
        PoDetailActivity detail = openOrder(1, 3001);
        assertEquals("PO20260001", text(detail, R.id.tv_po_id));
        assertEquals("修改采购单", text(detail, R.id.tv_titlebar_title));
        assertEquals("审核", text(detail, R.id.tv_operator_left));

        click(detail, R.id.tv_operator_left);
        confirmDialog();
        // Each successful action ends in a one-button dialog. Waiting on its message means the
        // server reply has been handled before the buttons are checked.
        waitFor(() -> dialogMessage().equals("审核成功!"));
        assertEquals("取消审核", text(detail, R.id.tv_operator_full));
        assertTrue(detail.findViewById(R.id.tv_operator_full).isShown());

        click(detail, R.id.tv_operator_full);
        confirmDialog();
        waitFor(() -> dialogMessage().equals("取消审核成功!"));
        assertEquals("审核", text(detail, R.id.tv_operator_left));
        assertTrue(detail.findViewById(R.id.tv_operator_left).isShown());

        assertEquals("作废", text(detail, R.id.tv_titlebar_right));
        assertTrue(detail.findViewById(R.id.tv_titlebar_right).isShown());
        click(detail, R.id.tv_titlebar_right);
        confirmDialog();
        waitFor(() -> dialogMessage().equals("作废订单成功!"));
        // An abandoned order has no operator bar, and the screen turns into a read-only detail
        // view.
        assertFalse(detail.findViewById(R.id.fl_operator).isShown());
        assertEquals("采购单详情", text(detail, R.id.tv_titlebar_title));
    }

    @Test
    public void aRefusedActionShowsTheServersMessage() throws Exception {
        PoDetailActivity detail = openOrder(5, 3010);
        assertEquals("取消审核", text(detail, R.id.tv_operator_full));
        // Meanwhile another device cancels the audit of the same order.
        try (InputStream in = new URL("http://api.erp.example/IAPO/GetCancelAudit?SysNo=3010").openStream()) {
            in.read();
        }

        click(detail, R.id.tv_operator_full);
        confirmDialog();
        // toast() declares Exception, so any failure inside the lambda is rethrown as an
        // AssertionError that fails the test.
        waitFor(() -> {
            try {
                return toast().equals("只有待收货的采购单可以取消审核");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void submittingADraftMakesItAServerOrderAndDropsTheDraft() {
        saveDraft(4300, "华北饮品有限公司", 801, line(7001, "矿泉水", 24, 3));
        PoDetailActivity detail = openOrder(PoStatus.LOCAL.getID(), 4300);
        assertEquals("删除", text(detail, R.id.tv_titlebar_right));
        // 3 × 24 gives the 72.0 shown as the order amount.
        assertEquals("72.0", text(detail, R.id.tv_amount));

        // Cancelling the confirmation leaves the draft as it was, under its own number.
        click(detail, R.id.tv_operator_left);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_purchase_dialog_left).performClick();
        // Backing out of the confirmation leaves the draft under its own local number.
        assertEquals(4300, detail.getPoDetail().getSysNo());

        click(detail, R.id.tv_operator_left);
        confirmDialog();
        waitFor(() -> dialogMessage().equals("提交订单成功!"));
        idleFor(100);
        assertTrue(text(detail, R.id.tv_po_id).startsWith("PO"));
        assertEquals("审核", text(detail, R.id.tv_operator_left));
        // After the submit the order has a server PO number, and its local draft rows are gone
        // from both the detail and the product tables.
        assertTrue(PoDao.getInstance().getPoDetailDao().queryForEq("sys_no", 4300).isEmpty());
        assertTrue(PoDao.getInstance().getPoProductDao().queryForEq("po_sys_no", 4300).isEmpty());
    }

    @Test
    public void updatingAnInitialOrderSendsTheChangesOnlyWhenThereAreSome() throws Exception {
        PoDetailActivity detail = openOrder(1, 3002);
        assertEquals("更新", text(detail, R.id.tv_operator_right));
        click(detail, R.id.tv_operator_right);
        // With nothing changed, the update is refused locally and nothing is sent.
        assertEquals("订单信息没有改变,无须更新", toast());

        type(detail, R.id.et_outer_comments, "周五前送达");
        click(detail, R.id.tv_operator_right);
        waitFor(() -> dialogMessage().equals("更新成功!"));
        detail.finish();

        PoDetailActivity again = openOrder(1, 3002);
        // Reopening loads the order from the server again, so the comment shows the update was
        // stored there.
        assertEquals("周五前送达", text(again, R.id.et_outer_comments));
    }

    @Test
    public void deletingADraftRemovesItFromTheDevice() throws Exception {
        saveDraft(4400, "华东食品贸易公司", 802, line(7003, "薯片", 80, 1));
        PoDetailActivity detail = openOrder(PoStatus.LOCAL.getID(), 4400);
        click(detail, R.id.tv_titlebar_right);
        confirmDialog();
        assertEquals("删除成功!", toast());
        assertTrue(detail.isFinishing());
        // Deletion removes the draft row from the local database as well as closing the screen.
        assertTrue(PoDao.getInstance().getPoDetailDao().queryForEq("sys_no", 4400).isEmpty());
    }

    @Test
    public void saveAndLeaveRefusedByTheFormKeepsTheScreen() {
        PoDetailActivity detail = Robolectric.buildActivity(PoDetailActivity.class,
                intentFor(PoDetailActivity.class, new com.bravoro.erp.workspace.purchasing.order.model.extra.PoDetailExtra(true)))
                .setup().get();
        idleFor(400);
        type(detail, R.id.et_inner_comments, "未选供应商");
        detail.onBackPressed();
        // Confirming the leave prompt tries to save. The form refuses because no vendor is chosen,
        // shows that message, and the screen stays open.
        confirmDialog();
        assertEquals("请选择供应商", dialogMessage());
        assertFalse(detail.isFinishing());
    }
}
