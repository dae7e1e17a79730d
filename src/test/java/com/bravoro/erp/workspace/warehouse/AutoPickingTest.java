/*
 * Tests the automatic picking screen of module 12 against the test server. The first two tests
 * call the server's register-product endpoint so product 10004 has waiting tasks, open the screen
 * and tap refresh until a task shows. One marks a task done and steps back and forth through the
 * history; one fails the finish with the network off and restores it. The last refreshes with no
 * network and reads the dialog's message. setNetwork returns the previous network info, which lets
 * a test bring it back.
 */
package com.bravoro.erp.workspace.warehouse;

import android.content.Intent;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.bravoro.erp.R;
import com.bravoro.erp.ServerTest;
import com.bravoro.erp.workspace.warehouse.picking.autopicking.AutoPickingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AutoPickingTest extends ServerTest {

    private AutoPickingActivity open() {
        // Built by hand, like StoreVisitTest's moduleIntent, since this class extends ServerTest
        // directly.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AutoPickingActivity.class)
                .putExtra("moduleCode", 12).putExtra("ht380k", false);
        return Robolectric.buildActivity(AutoPickingActivity.class, intent).setup().get();
    }

    private static String text(AutoPickingActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void nextTaskMarkDoneAndBrowseTheHistory() throws Exception {
        // Puts a product with waiting tasks in the picking range, whatever other tests left there.
        fetch("http://api.example/IARegisterProduct/GetAddRegisterProduct?proSysNo=10004");
        AutoPickingActivity a = open();
        click(a.findViewById(R.id.tv_error_refresh));
        waitFor(() -> !text(a, R.id.tv_picking_code).isEmpty());
        assertEquals("正常", text(a, R.id.tv_picking_status));
        // Location and quantity of the first task, to find it again in the history.
        String first = text(a, R.id.tv_picking_location) + text(a, R.id.tv_picking_number);

        click(a.findViewById(R.id.tv_picking_done));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_dialog_confirm));
        // The previous button is enabled only once the finish is acknowledged, and the next task
        // then shows.
        waitFor(() -> a.findViewById(R.id.tv_picking_previous).isEnabled());
        assertEquals("正常", text(a, R.id.tv_picking_status));

        click(a.findViewById(R.id.tv_picking_previous));
        assertEquals(first, text(a, R.id.tv_picking_location) + text(a, R.id.tv_picking_number));
        // Stepping back shows the first task, now marked as picked.
        assertEquals("已拣货", text(a, R.id.tv_picking_status));
        click(a.findViewById(R.id.tv_history_next));
        assertEquals("正常", text(a, R.id.tv_picking_status));
    }

    @Test
    public void aFinishThatFailsLeavesTheTaskToPickAgain() throws Exception {
        fetch("http://api.example/IARegisterProduct/GetAddRegisterProduct?proSysNo=10004");
        AutoPickingActivity a = open();
        click(a.findViewById(R.id.tv_error_refresh));
        waitFor(() -> !text(a, R.id.tv_picking_code).isEmpty());

        // The old network info is kept to restore it after the failed finish.
        NetworkInfo network = setNetwork(null);
        click(a.findViewById(R.id.tv_picking_done));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_dialog_confirm));
        settle();
        // The failed finish leaves the screen on the refresh panel.
        assertTrue(a.findViewById(R.id.tv_error_refresh).isShown());

        // the history shows the task still open; one step past it comes back to the refresh panel
        click(a.findViewById(R.id.tv_error_details));
        assertEquals("正常", text(a, R.id.tv_picking_status));
        click(a.findViewById(R.id.tv_history_next));
        assertTrue(a.findViewById(R.id.tv_error_refresh).isShown());

        setNetwork(network);
        click(a.findViewById(R.id.tv_error_refresh));
        // With the network back, a refresh loads the task again, ready to be marked done.
        waitFor(() -> a.findViewById(R.id.tv_picking_done).isShown());
    }

    @Test
    public void withoutNetworkTheRefreshSaysSo() {
        setNetwork(null);
        AutoPickingActivity a = open();
        click(a.findViewById(R.id.tv_error_refresh));
        settle();
        TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_desc);
        // The refresh tap raises a dialog rather than loading anything.
        assertEquals("网络连接失败，请检查网络", message.getText().toString());
    }
}
