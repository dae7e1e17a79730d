package com.bravoro.erp.workspace.report;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.bravoro.erp.R;
import com.bravoro.erp.ServerTest;
import com.bravoro.erp.app.data.MemoryData;
import com.bravoro.erp.ui.activity.MainActivity;
import com.bravoro.erp.util.ListUtils;
import com.bravoro.linkagetable.model.IRowItemData;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static com.bravoro.erp.ServerTest.click;

/** Drives the report screens' parts the same way for the three reports. */
final class ReportScreens {
    private ReportScreens() {
    }

    /** Opens the screen as the workspace grid does, once the main screen has loaded the department list. */
    static <T extends Activity> T open(Class<T> screen, int moduleCode) {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ServerTest.waitFor(() -> !ListUtils.isEmpty(MemoryData.getReportDptList()));
        // its tabs are fragments the app keeps once: closed here, the next test's main screen can show them
        main.pause().stop().destroy();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("moduleCode", moduleCode).putExtra("ht380k", false);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The cell texts of every table row, the totals row last. */
    static List<List<String>> rows(Activity a) {
        List<List<String>> rows = new ArrayList<>();
        ListView content = (ListView) a.findViewById(R.id.lv_content);
        for (int i = 0; content.getAdapter() != null && i < content.getAdapter().getCount(); i++) {
            rows.add(((IRowItemData) content.getAdapter().getItem(i)).getTextList());
        }
        return rows;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The last view under root showing exactly this text (the top one where several do). */
    static TextView find(View root, String text) {
        TextView found = null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            found = (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView inChild = find(((ViewGroup) root).getChildAt(i), text);
                found = inChild != null ? inChild : found;
            }
        }
        return found;
    }

    /** Whether the column (a cell index of the rows) is sorted, leaving out the totals row. */
    static boolean sorted(List<List<String>> rows, int column, boolean ascending) {
        for (int i = 1; i < rows.size() - 1; i++) {
            double before = Double.parseDouble(rows.get(i - 1).get(column).replace("%", ""));
            double after = Double.parseDouble(rows.get(i).get(column).replace("%", ""));
            if (ascending ? before > after : before < after) {
                return false;
            }
        }
        return rows.size() > 2;
    }

    /** Opens the drawer and picks the date offered under this label in the date dialog. */
    static void pickDate(Activity a, String dateLabel) {
        click(a, R.id.iv_filter);
        click(a, R.id.tv_date);
        Dialog dates = ShadowDialog.getLatestDialog();
        click(find(dates.getWindow().getDecorView(), dateLabel));
    }

    /**
     * Filters in the drawer by a date and the department the picker offers first (the first
     * department with its first sub-department).
     */
    static void filter(Activity a, String dateLabel) {
        pickDate(a, dateLabel);
        click(a, R.id.tv_department);
        click(find(a.getWindow().getDecorView(), "确定"));
        click(a, R.id.drawer_right);
    }
}
