/*
 * Robolectric tests of the store management screen, opened through moduleIntent and awaited until
 * its store list has rows. They check distance text from a set position, paging and
 * pull-to-refresh, the drawer filter by status, name and phone, and the details screen with its
 * call and edit actions. Position, item counts, pulls and dialog picks come from helpers of the
 * StoreVisitTest base class.
 */
package com.bravoro.erp.workspace.storemanagement;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.bravoro.erp.R;
import com.bravoro.erp.app.data.MemoryData;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Module 20: the store list, its filter and the store details. */
public class StoreManageTest extends StoreVisitTest {

    private StoreManageActivity open() {
        StoreManageActivity activity = Robolectric.buildActivity(StoreManageActivity.class, moduleIntent(StoreManageActivity.class, 20)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_store);
        // open returns only once rows are in, so each test starts from a loaded list.
        waitFor(() -> itemCount(list) > 0);
        return activity;
    }

    @Test
    public void browseStoresPagedWithDistanceRefreshAndLoadMore() {
        // The position is set before opening, so rows show distances in "km" rather than "未定位";
        // MemoryData then holds the latitude as the string "22.5405".
        setPosition(22.5405, 113.9305);
        StoreManageActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rv_store);
        assertEquals(20, itemCount(list));
        assertEquals("22.5405", MemoryData.getLat());
        assertTrue(visibleTexts(activity), visibleTexts(activity).contains("km") && !visibleTexts(activity).contains("未定位"));

        // Scrolling to the 20th row reaches the end of the first page and brings more rows.
        list.smoothScrollToPosition(19);
        waitFor(() -> itemCount(list) > 20);

        pullToRefresh(activity.findViewById(R.id.store_ptr_frame));
        // The refresh leaves only the first 20 rows.
        waitFor(() -> itemCount(list) == 20);
    }

    @Test
    public void filterByStatusAndName() {
        StoreManageActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rv_store);
        click(activity, R.id.iv_titlebar_filter);
        // 有效 and 待审核 are on by default: leave only 无效.
        click(activity, R.id.tv_ct_valid);
        click(activity, R.id.tv_ct_wait_valid);
        click(activity, R.id.tv_ct_not_valid);
        click(activity, R.id.drawer_right);
        // With only "无效" on, 6 stores match.
        waitFor(() -> itemCount(list) == 6);
        assertTrue(visibleTexts(activity).contains("鲜果汇"));

        // "drawer_left" is pressed before the name is typed; the name filter then narrows the list
        // to the single store "鲜果园".
        click(activity, R.id.drawer_left);
        ((EditText) activity.findViewById(R.id.et_store_name)).setText("鲜果园");
        click(activity, R.id.drawer_right);
        waitFor(() -> itemCount(list) == 1);
        assertTrue(visibleTexts(activity).contains("鲜果园"));
    }

    @Test
    public void filterRefusesABadPhoneNumber() {
        StoreManageActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_phone)).setText("12345");
        // Five digits fail the phone check, and the toast is read at once, with no wait.
        click(activity, R.id.drawer_right);
        assertEquals("请输入合法的手机号", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storeDetailsShowTheStoreAndOfferItsPhoneAndEdit() {
        StoreManageActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.rv_store);
        // The first row's holder must exist, so this relies on open having waited for rows.
        click(list.findViewHolderForAdapterPosition(0).itemView);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoreDetailsActivity.class.getName(), intent.getComponent().getClassName());

        StoreDetailsActivity details = Robolectric.buildActivity(StoreDetailsActivity.class, intent).setup().get();
        TextView name = details.findViewById(R.id.tv_store_name);
        // The store name filling in shows that the details have loaded.
        waitFor(() -> name.getText().length() > 0);
        String texts = visibleTexts(details);
        assertTrue(texts, texts.contains("门店资料明细") && texts.contains("正常状态") && texts.contains("经理"));

        click(details, R.id.ll_contact);
        // The call waits for a "确定" in a dialog before the ACTION_CALL intent starts.
        pickInDialog("确定");
        assertEquals(Intent.ACTION_CALL, shadowOf(details).getNextStartedActivity().getAction());

        clickText(details.getWindow().getDecorView(), "编辑");
        assertEquals(StoreUpdateActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        // Opening the editor leaves the details screen running.
        assertFalse(details.isFinishing());
    }
}
