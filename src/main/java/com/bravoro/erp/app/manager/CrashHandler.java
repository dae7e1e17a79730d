/*
 * Installs itself as the process-wide default uncaught-exception handler, wrapping whichever
 * handler was set before. On a crash it first sets the crash flag in the preferences, then writes
 * the thread name and stack trace to a timestamped file. Any failure in those steps is logged and
 * swallowed, so the earlier handler still runs and ends the app as usual.
 */
package com.bravoro.erp.app.manager;

import com.bravoro.erp.app.MainApp;
import com.bravoro.erp.app.data.PreferencesData;
import com.bravoro.erp.util.Logger;
import com.bravoro.erp.util.TimeUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * Keeps a crash report (files/crash/crash-<time>.txt) and marks the crash in the preferences, then
 * lets the system's handler end the app as usual.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private final Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashHandler(Thread.UncaughtExceptionHandler defaultHandler) {
        mDefaultHandler = defaultHandler;
    }

    public static void init() {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // The instanceof check lets init be called more than once: without it, a second call would
        // wrap this handler in another one, and each crash would be recorded twice.
        if (!(current instanceof CrashHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(current));
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            PreferencesData.setRecentCrashed(true);
            saveReport(thread, ex);
        } catch (Throwable t) {
            Logger.e("CrashHandler", t);
        }
        // Null when no default handler was set before init; the crash is then recorded but nothing
        // further is done here.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }

    private void saveReport(Thread thread, Throwable ex) throws Exception {
        File dir = new File(MainApp.getInstance().getFilesDir(), "crash");
        // If the folder can't be made, no report is written, but the crash flag set before this
        // call stays set.
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        String time = TimeUtils.getFormatDate(System.currentTimeMillis(), TimeUtils.CRASH_HANDLER_TIME_PATTERN);
        PrintWriter writer = new PrintWriter(new FileWriter(new File(dir, "crash-" + time + ".txt")));
        try {
            writer.println("thread: " + thread.getName());
            ex.printStackTrace(writer);
        } finally {
            writer.close();
        }
    }
}
