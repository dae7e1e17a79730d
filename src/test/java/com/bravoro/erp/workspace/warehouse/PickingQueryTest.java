/*
 * Opens the picking query screen through Robolectric with module code 11 and waits until one
 * visible text holds a product's code and its name, the code on the line above the name.
 */
package com.bravoro.erp.workspace.warehouse;

import android.content.Intent;

import com.bravoro.erp.ServerTest;
import com.bravoro.erp.workspace.warehouse.picking.pickquery.PickingQueryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PickingQueryTest extends ServerTest {

    @Test
    public void listsTheProductsWaitingToBePickedButNotRegistered() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PickingQueryActivity.class)
                .putExtra("moduleCode", 11).putExtra("ht380k", false);
        // setup() takes the activity through create, start and resume, so the screen is live
        // before the wait begins.
        PickingQueryActivity a = Robolectric.buildActivity(PickingQueryActivity.class, intent).setup().get();
        waitFor(() -> visibleTexts(a).contains("10005\n伊利纯牛奶250ml"));
    }
}
