/*
 * Drives the picking setting screen (module code 10) through Robolectric. Helpers open the screen,
 * feed it barcodes in the broadcast the handheld scanner sends, and press confirm on the latest
 * dialog. One test scans a product, deletes that row, then clears the whole list from the title
 * bar, confirming each step. The other test scans an unknown code and expects the dialog message
 * for a missing product, with no row added.
 */
package com.bravoro.erp.workspace.warehouse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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

public class PickingSettingTest extends ServerTest {

    private PickingSettingActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PickingSettingActivity.class)
                .putExtra("moduleCode", 10).putExtra("ht380k", false);
        PickingSettingActivity a = Robolectric.buildActivity(PickingSettingActivity.class, intent).setup().get();
        settle();
        return a;
    }

    /** A barcode as the handheld's scanner broadcasts it. */
    private static void scan(PickingSettingActivity a, String barcode) {
        // "length" is the string's char count, which equals the byte count of getBytes() only for
        // single-byte barcodes such as the ASCII codes these tests send.
        a.sendBroadcast(new Intent("urovo.rcv.message").putExtra("barocode", barcode.getBytes())
                .putExtra("length", barcode.length()).putExtra("barcodeType", (byte) 0));
    }

    private static void confirm() {
        // Acts on whichever dialog was shown last, so call it right after the click that opens the
        // dialog to be confirmed.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_dialog_confirm));
    }

    @Test
    public void aScanAddsTheProductBeforeTheFirstA_oneIsDeleted_allAreCleared() {
        PickingSettingActivity a = open();
        RecyclerView list = (RecyclerView) a.findViewById(R.id.rv_picking_setting);
        scan(a, "10007A20261215");
        waitFor(() -> visibleTexts(a).contains("10007\n海天酱油500ml"));

        // The scanned product is expected as the last row, at itemCount - 1. That row must already
        // be laid out, or findViewHolderForAdapterPosition returns null.
        View added = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView;
        click(added.findViewById(R.id.tv_picking_setting_delete));
        confirm();
        waitFor(() -> !visibleTexts(a).contains("海天酱油500ml"));

        // The title bar's right button clears every row once its dialog is confirmed. The wait
        // checks the adapter count rather than the texts, so any leftover row fails it.
        click(a.findViewById(R.id.fl_titlebar_right));
        confirm();
        waitFor(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void anUnknownProductShowsTheServersMessage() {
        PickingSettingActivity a = open();
        scan(a, "99999");
        // The answer to the scan arrives asynchronously, so this waits until the latest dialog has
        // a description view before reading it.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_desc) != null);
        TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_desc);
        assertEquals("商品99999不存在", message.getText().toString());
        // The unknown code must appear nowhere on screen, which shows no row was added for it.
        assertFalse(visibleTexts(a).contains("99999"));
    }
}
