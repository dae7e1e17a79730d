/*
 * Activity, fragment and process helpers that work from the application instance or a given
 * Context.
 */
package com.bravoro.erp.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Process;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.bravoro.erp.app.MainApp;

import java.util.List;

public class ComponentUtils {

    /**
     * Starts the activity as the only one of a new task, closing every other screen.
     */
    public static void clearTaskStartActivity(Class<?> clazz) {
        // With the application context rather than an activity, FLAG_ACTIVITY_NEW_TASK is
        // required, and CLEAR_TASK only works together with it.
        Context context = MainApp.getInstance();
        Intent intent = new Intent(context, clazz);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * True when the activity hosts no fragment.
     */
    public static boolean noFragmentChildren(FragmentActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        if (fragments != null) {
            // Null slots in the list are skipped, so only a non-null fragment makes the result
            // false.
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * True in the app's main process (not in a service or library process of the app).
     */
    public static boolean isMyAppProcess(Context context) {
        String processName = null;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing ActivityManager or process list leaves processName null, which leads to the
        // fallback below.
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    processName = info.processName;
                }
            }
        }
        // Application.getProcessName exists only from API 28, so older devices return false when
        // the list gave no match.
        if (processName == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        }
        // The main process takes the package name as its name, and other processes of the app get
        // a suffixed name; a null name gives false.
        return context.getPackageName().equals(processName);
    }
}
