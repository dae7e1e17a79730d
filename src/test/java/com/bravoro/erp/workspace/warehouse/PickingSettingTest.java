package com.bravoro.erp.workspace.warehouse;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.bravoro.erp.R;
import com.bravoro.erp.ServerTest;
import com.bravoro.erp.workspace.warehouse.picking.setting.PickingSettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PickingSettingTest extends ServerTest {

    private PickingSettingActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PickingSettingActivity.class)
                .putExtra("moduleCode", 10).putExtra("ht380k", false);
        return Robolectric.buildActivity(PickingSettingActivity.class, intent).setup().get();
    }

    /** A barcode as the handheld's scanner broadcasts it. */
    private static void scan(PickingSettingActivity a, String barcode) {
        a.sendBroadcast(new Intent("urovo.rcv.message").putExtra("barocode", barcode.getBytes())
                .putExtra("length", barcode.length()).putExtra("barcodeType", (byte) 0));
    }

    private static String listed(PickingSettingActivity a) {
        RecyclerView list = (RecyclerView) a.findViewById(R.id.rv_picking_setting);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return visibleTexts(a);
    }

    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.bt_dialog_confirm).performClick();
    }

    @Test
    public void aScanAddsTheProductBeforeTheFirstA_oneIsDeleted_allAreCleared() {
        PickingSettingActivity a = open();
        settle();
        scan(a, "10007A20261215");
        waitFor(() -> listed(a).contains("海天酱油500ml"));
        assertTrue(listed(a).contains("10007"));

        RecyclerView list = (RecyclerView) a.findViewById(R.id.rv_picking_setting);
        int row = list.getAdapter().getItemCount() - 1;
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_picking_setting_delete).performClick();
        confirm();
        waitFor(() -> !listed(a).contains("海天酱油500ml"));

        a.findViewById(R.id.fl_titlebar_right).performClick();
        confirm();
        waitFor(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void anUnknownProductShowsTheServersMessage() {
        PickingSettingActivity a = open();
        settle();
        scan(a, "99999");
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_desc) != null);
        TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_desc);
        assertEquals("商品99999不存在", message.getText().toString());
        assertFalse(listed(a).contains("99999"));
    }
}
