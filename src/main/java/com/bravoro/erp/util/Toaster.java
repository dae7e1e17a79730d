/*
 * Shows short or long green SuperToast messages through a single shared SuperToast instance that
 * init builds from the application context. Every show method funnels into showSuperToast, either
 * straight away or 150 ms later through ToastHandler. Resource-id overloads resolve the string
 * through the stored context. init must run before any show call.
 */
package com.bravoro.erp.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.bravoro.erp.app.MainApp;
import com.github.johnpersano.supertoasts.SuperToast;

public class Toaster {

    public static final int TOAST_DURATION_SHORT = 1500;
    public static final int TOAST_DURATION_LONG = 3500;
    public static final SuperToast.Animations TOAST_ANIMATIONS = SuperToast.Animations.SCALE;
    public static final int TOAST_BACKGROUND = SuperToast.Background.GREEN;

    /**
     * Both are set only by init and stay null before it runs.
     */
    private static Context sContext;
    private static SuperToast sSuperToast;
    /**
     * Created during class initialization with the no-argument Handler constructor, so it is bound
     * to the Looper of the thread that first uses Toaster.
     */
    private static ToastHandler sToastHandler = new ToastHandler();

    /**
     * The null check keeps the first SuperToast when init is called again.
     */
    public static void init() {
        if (sSuperToast == null) {
            sContext = MainApp.getInstance();
            sSuperToast = new SuperToast(sContext);
            sSuperToast.setAnimations(TOAST_ANIMATIONS);
            sSuperToast.setBackground(TOAST_BACKGROUND);
        }
    }

    /**
     * The text is always replaced, but duration and show are applied only when nothing is showing.
     * A toast that is already visible therefore changes its text and keeps its original duration.
     */
    public static void showSuperToast(CharSequence toastTxt, int duration) {
        sSuperToast.setText(toastTxt);

        if (!sSuperToast.isShowing()) {
            sSuperToast.setDuration(duration);
            sSuperToast.show();
        }
    }

    /**
     * With noDelay false, the toast is queued on ToastHandler and shown 150 ms later.
     */
    public static void showToast(CharSequence toastTxt, int duration, boolean noDelay) {
        if (noDelay) {
            showSuperToast(toastTxt, duration);
        } else {
            sToastHandler.showDelayedSuperToast(toastTxt, duration);
        }
    }

    public static void showShortToast(CharSequence toastTxt) {
        showShortToast(toastTxt, false);
    }

    /**
     * The id is resolved through sContext, which init sets.
     */
    public static void showShortToast(int resId) {
        showShortToast(sContext.getResources().getString(resId));
    }

    public static void showLongToast(CharSequence toastTxt) {
        showLongToast(toastTxt, false);
    }

    public static void showLongToast(int resId) {
        showLongToast(sContext.getResources().getString(resId));
    }

    public static void showShortToast(CharSequence toastTxt, boolean noDelay) {
        showToast(toastTxt, TOAST_DURATION_SHORT, noDelay);
    }

    public static void showShortToast(int resId, boolean noDelay) {
        showShortToast(sContext.getResources().getString(resId), noDelay);
    }

    public static void showLongToast(CharSequence toastTxt, boolean noDelay) {
        showToast(toastTxt, TOAST_DURATION_LONG, noDelay);
    }

    public static void showLongToast(int resId, boolean noDelay) {
        showLongToast(sContext.getResources().getString(resId), noDelay);
    }

    private static class ToastHandler extends Handler {

        private static final int DELAYED_TOAST = 100;
        private static final int DELAYED_TIME_MILLS = 150;

        /**
         * The text travels in obj and the duration in arg1, so handleMessage can rebuild the call.
         */
        public void showDelayedSuperToast(CharSequence toastTxt, int duration) {
            Message msg = obtainMessage();
            msg.what = DELAYED_TOAST;
            msg.obj = toastTxt;
            msg.arg1 = duration;
            sendMessageDelayed(msg, DELAYED_TIME_MILLS);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DELAYED_TOAST:
                    showSuperToast((CharSequence) msg.obj, msg.arg1);
                    break;
            }
        }
    }

}
