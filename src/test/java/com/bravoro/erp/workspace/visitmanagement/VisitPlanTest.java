/*
 * Drives the visit plan screen of module 30 and the all-stores screen against the test server. The
 * plan list groups visits under day labels built by day(offset) and loads 20 items per page; the
 * next page comes when the list is scrolled to its end. visitRow and dayCount scroll until a day's
 * label is drawn, then climb from a text view to its row or group. Tests move and delete visits
 * through a row's popup and a date dialog, open today's visit, and add recommended or any stores
 * to the plan, after which the lists reload from the first page.
 */
package com.bravoro.erp.workspace.visitmanagement;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bravoro.erp.R;
import com.bravoro.erp.workspace.storemanagement.StoreVisitTest;
import com.bravoro.erp.workspace.visitmanagement.plan.model.extra.AddPlanExtra;
import com.bravoro.erp.workspace.visitmanagement.plan.ui.AllVisitActivity;
import com.bravoro.erp.workspace.visitmanagement.plan.ui.VisitPlanActivity;
import com.bravoro.erp.workspace.visitmanagement.update.ui.AddPlanActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Module 30: my visit plan, the recommended visits and adding stores to the plan. */
public class VisitPlanTest extends StoreVisitTest {

    private static String day(int offset) {
        // LocalDate.toString gives the ISO year-month-day form, the text the plan shows on each
        // day group.
        return LocalDate.now().plusDays(offset).toString();
    }

    private VisitPlanActivity open() {
        VisitPlanActivity activity = Robolectric.buildActivity(VisitPlanActivity.class, moduleIntent(VisitPlanActivity.class, 30)).setup().get();
        waitFor(() -> itemCount(activity.findViewById(R.id.rv_visit)) > 0);
        return activity;
    }

    /** Opens the day group of the plan and returns the row of the store in it. */
    private static View visitRow(VisitPlanActivity activity, int dayOffset, String store) {
        RecyclerView plan = activity.findViewById(R.id.rv_visit);
        // Up to 40 scrolls of 200 pixels, stopping once the label is drawn; a label still missing
        // then fails clickText's assertion.
        for (int i = 0; find(plan, day(dayOffset)) == null && i < 40; i++) {
            plan.scrollBy(0, 200);
            settle();
        }
        // Tapping the day label expands the group so its store rows are drawn.
        clickText(plan, day(dayOffset));
        View row = find(plan, store);
        // Climbs from the store name to the view with id item_store; a store absent from that day
        // ends the test with a NullPointerException.
        while (row.getId() != R.id.item_store) {
            row = (View) row.getParent();
        }
        return row;
    }

    @Test
    public void myPlanIsPagedByDay() {
        VisitPlanActivity activity = open();
        RecyclerView plan = activity.findViewById(R.id.rv_visit);
        // One page of 20; scrolling to its last item makes the screen request the next page.
        assertEquals(20, itemCount(plan));
        assertTrue(visibleTexts(activity).contains(day(0)));
        plan.smoothScrollToPosition(19);
        waitFor(() -> itemCount(plan) > 20);

        // after a reschedule the plan restarts from its first page, and the next page follows it again
        reschedule(activity, 18, "鲜果汇", 19);
        waitFor(() -> itemCount(plan) == 20);
        // Back to the top first, so scrolling to position 19 again reaches the page's end and asks
        // for more.
        plan.scrollToPosition(0);
        settle();
        plan.smoothScrollToPosition(19);
        waitFor(() -> itemCount(plan) > 20);
    }

    /** Moves the store's visit of one day to another through the row's popup. */
    private static void reschedule(VisitPlanActivity activity, int dayOffset, String store, int newDayOffset) {
        // R.id.caozuo opens the row's popup; tv_modify brings up the date dialog, whose choice is
        // then confirmed.
        click(visitRow(activity, dayOffset, store).findViewById(R.id.caozuo));
        click(latestPopup().getContentView().findViewById(R.id.tv_modify));
        pickInDialog(day(newDayOffset));
        pickInDialog("确定");
    }

    @Test
    public void todaysVisitOpensTheFormAndAFutureOneIsRefused() {
        VisitPlanActivity activity = open();
        click(visitRow(activity, 0, "四季鲜"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddPlanActivity.class.getName(), intent.getComponent().getClassName());
        AddPlanExtra extra = (AddPlanExtra) intent.getSerializableExtra(com.bravoro.erp.base.BaseExtra.getExtraName());
        // The extra carries the visit number 3006, the one VisitFormTest opens for this store.
        assertEquals(3006, extra.getSysNo());

        // A visit of a later day does not open (the app says so in a toast).
        click(visitRow(activity, 1, "果多多"));
        // Nothing was started for the next day's visit.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** The number shown on the day group of the plan. */
    private static String dayCount(VisitPlanActivity activity, int dayOffset) {
        RecyclerView plan = activity.findViewById(R.id.rv_visit);
        // Back to the top, since earlier steps can leave the list anywhere, before the same label
        // search visitRow makes.
        plan.scrollToPosition(0);
        settle();
        for (int i = 0; find(plan, day(dayOffset)) == null && i < 40; i++) {
            plan.scrollBy(0, 200);
            settle();
        }
        // The day label's parent is the group that holds its count.
        View group = (View) find(plan, day(dayOffset)).getParent();
        return ((TextView) group.findViewById(R.id.tv_number)).getText().toString();
    }

    @Test
    public void rescheduleAndDeletePlannedVisits() {
        VisitPlanActivity activity = open();
        reschedule(activity, 11, "果小满", 12);
        // Day 12 is expected to hold one visit before the move, so it shows 2 after it and 1 after
        // the delete below.
        waitFor(() -> "2".equals(dayCount(activity, 12)));

        click(visitRow(activity, 12, "果小满").findViewById(R.id.caozuo));
        click(latestPopup().getContentView().findViewById(R.id.tv_delete));
        pickInDialog("确定");
        waitFor(() -> "1".equals(dayCount(activity, 12)));
    }

    @Test
    public void recommendedVisitsFilteredByKpiSourceAndAddedToThePlan() {
        VisitPlanActivity activity = open();
        RecyclerView recommended = activity.findViewById(R.id.recommend_visit);
        // This click is what loads the recommended list here.
        click(activity, R.id.tv_po_detail_product_list);
        waitFor(() -> itemCount(recommended) > 0);

        // With the recommended list showing, this button opens the filter drawer; in
        // addAnyStoreToThePlan it starts the all-stores screen instead.
        click(activity, R.id.fl_titlebar_right);
        clickText(activity.findViewById(R.id.id_source_tags), "拜访KPI");
        click(activity, R.id.drawer_right);
        // Exactly two recommended stores come from the KPI source.
        waitFor(() -> itemCount(recommended) == 2);
        assertTrue(visibleTexts(activity).contains("拜访KPI"));

        click(recommended.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_plan_item));
        click(activity, R.id.plan_right);
        pickInDialog(day(2));
        pickInDialog("确定");
        // More than the two filtered rows shows the list reloaded without the filter after the
        // store was added.
        waitFor(() -> itemCount(recommended) > 2);
    }

    @Test
    public void addAnyStoreToThePlan() {
        VisitPlanActivity activity = open();
        click(activity, R.id.fl_titlebar_right);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        AllVisitActivity all = Robolectric.buildActivity(AllVisitActivity.class, intent).setup().get();
        RecyclerView stores = all.findViewById(R.id.recommend_visit);
        waitFor(() -> itemCount(stores) > 0);
        stores.smoothScrollToPosition(19);
        // Scrolling to the end of the first page of 20 loads a second.
        waitFor(() -> itemCount(stores) > 20);
        stores.scrollToPosition(0);
        settle();
        click(stores.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_plan_item));
        click(all, R.id.plan_right);
        pickInDialog(day(3));
        pickInDialog("确定");
        waitFor(() -> "加入成功".equals(ShadowToast.getTextOfLatestToast()));
        // the list restarts from its first page, and the next page follows it again
        assertEquals(20, itemCount(stores));
        stores.smoothScrollToPosition(19);
        waitFor(() -> itemCount(stores) > 20);
    }
}
