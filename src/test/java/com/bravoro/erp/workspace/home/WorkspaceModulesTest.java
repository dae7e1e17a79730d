/*
 * Logs in a staff user through LoginLogic, then asks HomeLogic for the user info. Each step is
 * awaited through the events the app posts on the default EventBus, which Results collects in
 * arrival order. The user info must fill the shared user data, the login type and the authority
 * codes. The module grid built from those authorities is then checked: a reminders cell is bound
 * in a one-item adapter and tapped to see which screen it starts and with what extras.
 */
package com.bravoro.erp.workspace.home;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;

import com.bravoro.erp.ServerTest;
import com.bravoro.erp.app.data.MemoryData;
import com.bravoro.erp.app.manager.AuthorityManager;
import com.bravoro.erp.home.ReminderListActivity;
import com.bravoro.erp.util.MD5Uitls;
import com.bravoro.erp.workspace.app.logic.AuthorityAndModuleLogic;
import com.bravoro.erp.workspace.login.model.LoginLogic;
import com.bravoro.erp.workspace.login.model.event.LoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WorkspaceModulesTest extends ServerTest {

    /** Receives what the app posts for the login and the user info. */
    public static class Results {
        /**
         * Index 0 is expected to hold the login event and index 1 the user-info event, as they
         * arrive.
         */
        final List<Object> events = new ArrayList<>();

        @Subscribe
        public void onLogin(LoginEvent event) {
            events.add(event);
        }

        @Subscribe
        public void onUserInfo(HomeEvent event) {
            events.add(event);
        }
    }

    @Test
    public void userInfoFillsTheAuthoritiesAndACellOpensItsModule() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Results results = new Results();
        // Registered before the login call, so the first post cannot be missed.
        EventBus.getDefault().register(results);
        new LoginLogic(host).sysLogin("admin01", MD5Uitls.md5("erp123"), "王经理", "0");
        // The login must finish before the user info is requested; the next call depends on its
        // session.
        waitFor(() -> results.events.size() == 1);

        new HomeLogic(host).getUserInfo();
        waitFor(() -> results.events.size() == 2);
        assertTrue(((HomeEvent) results.events.get(1)).isSuccess());
        assertEquals("王经理", MemoryData.getErpUserInfo().getUserName());
        // The staff login through sysLogin leaves login type 2.
        assertEquals(2, MemoryData.getLoginType());
        assertTrue(AuthorityManager.getInstance().getAvailableAuthorityCode().contains(29052));

        // the grid: a cell opens its screen with the module code; the price audit code (37) has no screen and no cell
        List<HomeModule> modules = new AuthorityAndModuleLogic().getAvailableModules();
        assertFalse(modules.contains(null));
        HomeModule reminders = null;
        // Keeps the last module with code 32; the assertion below only needs one to exist.
        for (HomeModule module : modules) {
            if (module.getModuleCode() == 32) {
                reminders = module;
            }
        }
        assertNotNull(reminders);
        List<HomeModule> cells = new ArrayList<>();
        cells.add(reminders);
        // A one-item adapter, so position 0 is the reminders cell. View type 0 is passed to create
        // its holder.
        HomeAdapter adapter = new HomeAdapter(host, cells);
        FrameLayout parent = new FrameLayout(host);
        HomeAdapter.ModuleHolder cell = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(cell, 0);
        assertEquals("备忘录", cell.name.getText().toString());
        // The cell starts its screen from the host activity, so the host's shadow records the
        // intent.
        click(cell.itemView);
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(ReminderListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(32, opened.getIntExtra("moduleCode", 0));
        // The default given is true, so this passes only if the extra is present and false.
        assertFalse(opened.getBooleanExtra("ht380k", true));
    }
}
