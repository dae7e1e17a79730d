package com.bravoro.erp.workspace.warehouse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.bravoro.erp.R;
import com.bravoro.erp.ServerTest;
import com.bravoro.erp.workspace.warehouse.picking.pickquery.PickingQueryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

public class PickingQueryTest extends ServerTest {

    @Test
    public void listsTheProductsWaitingToBePickedButNotRegistered() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PickingQueryActivity.class)
                .putExtra("moduleCode", 11).putExtra("ht380k", false);
        PickingQueryActivity a = Robolectric.buildActivity(PickingQueryActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) a.findViewById(R.id.rv_picking_query);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertTrue(visibleTexts(a).contains("10005\n伊利纯牛奶250ml"));
    }
}
