/*
 * Logs in as a staff user through the real login screen, then opens MainActivity from the intent
 * the login starts, so main gets whatever extras login sets. It checks the main screen's four
 * tabs: the home cards, the workspace module grid, the message categories, and the mine tab with
 * its version, password and logout entries. Most screens a tab opens are checked only through the
 * class and extras of the next started intent; module 35's screen is built as well, to see the
 * department list that main loaded. A separate test checks that two back presses on the login
 * screen kill the process.
 */
package com.bravoro.erp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Process;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bravoro.erp.R;
import com.bravoro.erp.ServerTest;
import com.bravoro.erp.home.AreaCalls;
import com.bravoro.erp.home.ReminderListActivity;
import com.bravoro.erp.message.MessageListActivity;
import com.bravoro.erp.mine.ModifyPasswordActivity;
import com.bravoro.erp.workspace.customer.CtmPerformanceActivity;
import com.bravoro.erp.workspace.department.DptPerformanceActivity;
import com.bravoro.erp.workspace.driver.delivery.DeliveryActivity;
import com.bravoro.erp.workspace.login.LoginActivity;
import com.bravoro.erp.workspace.poform.po.polist.PoListActivity;
import com.bravoro.erp.workspace.poform.report.ui.PoReportActivity;
import com.bravoro.erp.workspace.poform.salesview.ui.SalesViewActivity;
import com.bravoro.erp.workspace.productinfo.ui.ProInfoReleaseActivity;
import com.bravoro.erp.workspace.report.ui.CustomerSalesReportActivity;
import com.bravoro.erp.workspace.report.ui.SalesPerformanceReportActivity;
import com.bravoro.erp.workspace.report.ui.VisitExecutionReportActivity;
import com.bravoro.erp.workspace.sale.SalePerformanceActivity;
import com.bravoro.erp.workspace.sale.price.SalePriceApplyActivity;
import com.bravoro.erp.workspace.storemanagement.StoreManageActivity;
import com.bravoro.erp.workspace.visitmanagement.plan.ui.VisitPlanActivity;
import com.bravoro.erp.workspace.warehouse.picking.autopicking.AutoPickingActivity;
import com.bravoro.erp.workspace.warehouse.picking.pickquery.PickingQueryActivity;
import com.bravoro.erp.workspace.warehouse.picking.setting.PickingSettingActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's four tabs, reached by a staff login as the app reaches them. */
@Config(qualifiers = "w411dp-h1500dp")
public class MainActivityTest extends ServerTest {
    /**
     * Set by loginAndOpenMain and left null by the back-press test, which never opens main;
     * closeMain checks for that.
     */
    private ActivityController<MainActivity> main;

    /**
     * Enters user id, password and name, taps login and requires MainActivity to be the next
     * screen started.
     */
    private MainActivity loginAndOpenMain() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_userid)).setText("admin01");
        ((EditText) login.findViewById(R.id.et_login_password)).setText("erp123");
        ((EditText) login.findViewById(R.id.et_login_username)).setText("王经理");
        login.findViewById(R.id.btn_login).performClick();
        Intent next = nextStarted(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        main = Robolectric.buildActivity(MainActivity.class, next).setup();
        return main.get();
    }

    @After
    public void closeMain() {
        if (main != null) {
            // Takes main through pause, stop and destroy in lifecycle order, so one test's main
            // screen does not outlive it.
            main.pause().stop().destroy();
        }
    }

    /**
     * Waits until the activity has started another one and returns that intent.
     * getNextStartedActivity removes the intent it returns, so the one-slot array keeps the value
     * the lambda read instead of calling it again.
     */
    private static Intent nextStarted(final Activity activity) {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Waits until the list is shown and its adapter holds at least atLeast items, then settles so
     * the rows are laid out before positions are read.
     */
    private static RecyclerView filledList(Activity activity, int id, int atLeast) {
        final RecyclerView list = (RecyclerView) activity.findViewById(id);
        waitFor(() -> list.isShown() && list.getAdapter() != null && list.getAdapter().getItemCount() >= atLeast);
        settle();
        return list;
    }

    /**
     * Settling after the click lets the work the click starts run before anything is checked.
     */
    private static void tap(View view) {
        view.performClick();
        settle();
    }

    @Test
    public void homeCardsOpenTheReminderListAndThePerformanceScreens() {
        MainActivity activity = loginAndOpenMain();
        RecyclerView cards = filledList(activity, R.id.home_rcv, 3);
        // Maps each card view type to the screen it opens. Every tapped card removes its entry, so
        // a type that repeats or is not listed fails on the null, and anything left at the end is
        // a card the home list lacked.
        Map<Integer, Class<?>> opens = new LinkedHashMap<>();
        opens.put(1, ReminderListActivity.class);
        opens.put(2, SalePerformanceActivity.class);
        opens.put(3, DptPerformanceActivity.class);
        for (int position = 0; position < cards.getAdapter().getItemCount(); position++) {
            int type = cards.getAdapter().getItemViewType(position);
            View card = cards.findViewHolderForAdapterPosition(position).itemView;
            // Only cards other than type 1 show the store counts.
            if (type != 1) {
                // the store and new-customer counts show in the card, each right of its label
                for (int id : new int[]{R.id.home_sale_store, R.id.home_new_store}) {
                    View count = card.findViewById(id);
                    View label = card.findViewById(id == R.id.home_sale_store ? R.id.home_sale_store_tv : R.id.home_new_store_tv);
                    // Each count must have width, end inside its parent and start at or right of
                    // its label's right edge; a long label that pushed the count out would fail
                    // here.
                    assertTrue(count.getWidth() > 0 && count.getRight() <= ((View) count.getParent()).getWidth()
                            && label.getRight() <= count.getLeft());
                }
            }
            // A type 1 card shows either the reminder or, when that is hidden, the add row, and
            // the test taps whichever is shown; the other cards are tapped on their sale item.
            View target = type == 1 ? (card.findViewById(R.id.home_reminder).isShown()
                    ? card.findViewById(R.id.home_reminder) : card.findViewById(R.id.home_reminder_add_rl))
                    : card.findViewById(R.id.home_sale_item);
            tap(target);
            assertEquals(opens.remove(type).getName(), nextStarted(activity).getComponent().getClassName());
        }
        assertTrue("cards not shown: " + opens, opens.isEmpty());
    }

    @Test
    public void everyModuleOfTheWorkspaceOpensItsScreenWithItsExtras() {
        MainActivity activity = loginAndOpenMain();
        tap(activity.findViewById(R.id.erp_workspace));
        RecyclerView grid = filledList(activity, R.id.workspace_rcv, 1);
        // Module codes mapped to the screen each opens: 300 and 500 share a screen, as do 22 and
        // 23, and 24 and 25. Each opened module removes its entry, so whatever is left when the
        // loop ends is a module the grid lacks.
        Map<Integer, Class<?>> expected = new LinkedHashMap<>();
        expected.put(1, DeliveryActivity.class);
        expected.put(2, SalesViewActivity.class);
        expected.put(10, PickingSettingActivity.class);
        expected.put(11, PickingQueryActivity.class);
        expected.put(12, AutoPickingActivity.class);
        expected.put(20, StoreManageActivity.class);
        expected.put(30, VisitPlanActivity.class);
        expected.put(100, SalesPerformanceReportActivity.class);
        expected.put(200, VisitExecutionReportActivity.class);
        expected.put(300, ProInfoReleaseActivity.class);
        expected.put(400, CustomerSalesReportActivity.class);
        expected.put(500, ProInfoReleaseActivity.class);
        expected.put(22, PoReportActivity.class);
        expected.put(23, PoReportActivity.class);
        expected.put(24, PoListActivity.class);
        expected.put(25, PoListActivity.class);
        expected.put(32, ReminderListActivity.class);
        expected.put(33, DptPerformanceActivity.class);
        expected.put(34, SalePerformanceActivity.class);
        expected.put(35, CtmPerformanceActivity.class);
        expected.put(36, SalePriceApplyActivity.class);
        RecyclerView.Adapter adapter = grid.getAdapter();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // Each cell is created and bound straight from the adapter instead of found in the
            // layout, so positions beyond the visible rows are tapped too.
            RecyclerView.ViewHolder cell = adapter.createViewHolder(grid, adapter.getItemViewType(position));
            adapter.bindViewHolder(cell, position);
            tap(cell.itemView);
            Intent opened = shadowOf(activity).getNextStartedActivity();
            if (opened == null) {
                continue; // module 37 has no screen: its cell is empty
            }
            // The module code comes in the "moduleCode" extra; a missing one reads as -1, which is
            // not a key here, so the assertion below fails.
            Class<?> screen = expected.remove(opened.getIntExtra("moduleCode", -1));
            assertNotNull("unexpected module " + opened.getIntExtra("moduleCode", -1), screen);
            assertEquals(screen.getName(), opened.getComponent().getClassName());
            // The default passed is true, so this passes only when the extra is present and false.
            assertFalse(opened.getBooleanExtra("ht380k", true));
            if (screen == CtmPerformanceActivity.class) {
                // the department list that the main screen loaded fills module 35's 部门 picker
                CtmPerformanceActivity ctm = Robolectric.buildActivity(CtmPerformanceActivity.class, opened).setup().get();
                // Opening the 部门 picker and confirming it must fill the field with a department
                // from the list main loaded.
                tap(ctm.findViewById(R.id.workspace_drawer_biz_tv));
                AreaCalls.clickText(ctm, "确定");
                assertEquals("华东区上海一部", ((TextView) ctm.findViewById(R.id.workspace_drawer_biz_tv)).getText().toString());
            }
        }
        assertTrue("modules not in the grid: " + expected.keySet(), expected.isEmpty());
    }

    @Test
    public void messageTabShowsTheCategoriesAndOpensOne() {
        MainActivity activity = loginAndOpenMain();
        tap(activity.findViewById(R.id.erp_msg));
        // At least four categories are needed, because the loop below reads positions 0 to 3.
        RecyclerView categories = filledList(activity, R.id.rv_message, 4);
        StringBuilder titles = new StringBuilder();
        boolean unreadDot = false;
        // The titles are joined in position order, so the assertion checks the order of the first
        // four categories as well as their text.
        for (int position = 0; position < 4; position++) {
            View row = categories.findViewHolderForAdapterPosition(position).itemView;
            titles.append(((TextView) row.findViewById(R.id.message_type_title)).getText());
            // The check passes if any of the four rows shows the unread dot.
            unreadDot |= row.findViewById(R.id.message_red).getVisibility() == View.VISIBLE;
        }
        assertEquals("系统通知协同工作商品资讯公司公告", titles.toString());
        assertTrue(unreadDot);
        tap(categories.findViewHolderForAdapterPosition(0).itemView);
        Intent opened = nextStarted(activity);
        assertEquals(MessageListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(11, opened.getIntExtra("type", 0)); // the first category, system notices
    }

    @Test
    public void mineTabShowsTheVersionOpensPasswordAndLogsOut() {
        MainActivity activity = loginAndOpenMain();
        tap(activity.findViewById(R.id.erp_mine));
        assertTrue(visibleTexts(activity).contains("当前版本：1.0.0"));
        // The password entry opens ModifyPasswordActivity.
        tap(activity.findViewById(R.id.mine_modify_secret));
        assertEquals(ModifyPasswordActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        tap(activity.findViewById(R.id.mine_logout));
        // Logout first asks for confirmation in a dialog.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        tap(ask.findViewById(R.id.bt_dialog_confirm));
        final Intent[] login = new Intent[1];
        // The login intent is read from the application's shadow rather than the activity's.
        waitFor(() -> (login[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), login[0].getComponent().getClassName());
    }

    @Test
    public void backTwiceOnTheLoginScreenEndsTheApp() {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        login.get().onBackPressed();
        // One back press leaves the process alive; only the second one kills it.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        login.get().onBackPressed();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
