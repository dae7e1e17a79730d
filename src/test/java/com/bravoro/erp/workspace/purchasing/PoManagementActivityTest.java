/*
 * Checks how the purchase-order list merges local drafts with server pages. The signed-in buyer's
 * draft comes first, followed by one server page of 10 rows. "Load more" appends further pages,
 * and tapping the title reloads back to the first page. Tapping a server row starts the detail
 * screen with that order's number and status in its extra.
 */
package com.bravoro.erp.workspace.purchasing;

import android.widget.ListView;

import com.bravoro.erp.R;
import com.bravoro.erp.workspace.purchasing.order.model.PoListItem;
import com.bravoro.erp.workspace.purchasing.order.model.PoStatus;
import com.bravoro.erp.workspace.purchasing.order.model.extra.PoDetailExtra;
import com.bravoro.erp.workspace.purchasing.order.ui.PoDetailActivity;
import com.bravoro.erp.workspace.purchasing.order.ui.PoManagementActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PoManagementActivityTest extends PurchasingTest {

    @Test
    public void listsLocalDraftsFirstThenServerPages() {
        saveDraft(4242, "本地草稿供应商", 801, line(7001, "矿泉水", 24, 2));
        PoManagementActivity activity = Robolectric.buildActivity(PoManagementActivity.class).setup().get();
        ListView table = (ListView) activity.findViewById(R.id.lv_content);
        waitFor(() -> table.getAdapter().getCount() > 1);

        // One draft plus a full server page of 10.
        assertEquals(1 + 10, table.getAdapter().getCount());
        PoListItem draft = (PoListItem) table.getAdapter().getItem(0);
        assertEquals(PoStatus.LOCAL.getID(), draft.getStatus());
        assertEquals("本地草稿供应商", draft.getVendorName());
        assertTrue(visibleTexts(activity).contains("未提交"));

        click(activity, R.id.tv_load_more);
        // Load more appends rows, so the count grows past 11.
        waitFor(() -> table.getAdapter().getCount() > 11);

        click(activity, R.id.tv_titlebar_title);
        // The title tap reloads the first page, bringing the count back to the draft plus 10.
        waitFor(() -> table.getAdapter().getCount() == 11);

        // A server row opens the order's detail screen with its status and number.
        table.getChildAt(1).findViewById(R.id.tv_text).performClick();
        PoListItem first = (PoListItem) table.getAdapter().getItem(1);
        PoDetailExtra extra = (PoDetailExtra) started(PoDetailActivity.class).getSerializableExtra(PoDetailExtra.getExtraName());
        assertEquals(first.getSysNo(), extra.getPoSysNo());
        assertEquals(first.getStatus(), extra.getStatus());
    }
}
