/*
 * Gives screen logic classes helpers bound to one Context: EventBus posting, two loading dialogs,
 * soft keyboard control, a single-button message dialog and the handling of request results. Both
 * dialogs and the InputMethodManager are created in the constructor and reused; the show methods
 * rebuild a dialog only if its field has been set to null. The delayed keyboard variants post to a
 * Handler and wait SOFT_INPUT_SHOWING_DELAY ms. handleRequestEvent tries, in order, the server
 * error, then the caller's failure text, then a no-network string.
 */
package com.bravoro.erp.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bravoro.erp.R;
import com.bravoro.erp.base.event.RequestEvent;
import com.bravoro.erp.network.response.ErrorInfo;
import com.bravoro.erp.ui.dialog.LoadingDialog;
import com.bravoro.erp.ui.dialog.PageLoadingDialog;
import com.bravoro.erp.ui.dialog.PurchaseDialog;
import com.bravoro.erp.util.StringUtils;
import com.bravoro.erp.util.Toaster;
import com.bravoro.erp.workspace.app.model.SingleDialogInfo;

import org.greenrobot.eventbus.EventBus;

public class BaseLogic {
    protected Context mContext;
    protected Dialog mLoadingDialog;
    protected Dialog mPageLoadingDialog;
    protected InputMethodManager mInputMethodManager;
    /**
     * Delay in milliseconds used by the three delayed keyboard methods when showImmediately is
     * false.
     */
    public static final int SOFT_INPUT_SHOWING_DELAY = 350;
    /**
     * Handed to every LoadingDialog and PageLoadingDialog this class builds, both in the
     * constructor and when a show method rebuilds one.
     */
    protected boolean finishHostOnCanceled;

    public BaseLogic(Context context) {
        this(context, false);
    }

    public BaseLogic(Context context, boolean finishHostOnCanceled) {
        mContext = context;
        this.finishHostOnCanceled = finishHostOnCanceled;
        mLoadingDialog = new LoadingDialog(mContext, finishHostOnCanceled);
        mPageLoadingDialog = new PageLoadingDialog(mContext, finishHostOnCanceled);
        // Looked up once here; every keyboard helper below uses this manager without a null check.
        mInputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Delivery goes through the default EventBus, so only subscribers registered on that instance
     * receive the event.
     */
    public void postEvent(Object event) {
        EventBus.getDefault().post(event);
    }

    @Deprecated
    public void showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mContext, finishHostOnCanceled);
        }
        mLoadingDialog.show();
    }

    @Deprecated
    public void dismissLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    public void showPageLoadingDialog() {
        if (mPageLoadingDialog == null) {
            mPageLoadingDialog = new PageLoadingDialog(mContext, finishHostOnCanceled);
        }
        mPageLoadingDialog.show();
    }

    public void dismissPageLoadingDialog() {
        if (mPageLoadingDialog != null) {
            mPageLoadingDialog.dismiss();
        }
    }

    public void showSoftInput(View view) {
        // 显示输入法
        mInputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    public void hideSoftInputFromWindow(Activity activity) {
        // 隐藏输入法
        View view = activity.getCurrentFocus();
        if (view != null) {
            // Without a focused view there is no window token to pass, so the call does nothing.
            mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 如果输入法显示，则隐藏；如果没显示，则显示
     */
    public void toggleSoftInput() {
        mInputMethodManager.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
    }

    /**
     * showImmediately为false时，延迟SOFT_INPUT_SHOWING_DELAY毫秒后显示输入法
     */
    public void showSoftInput(final View view, boolean showImmediately) {
        if (showImmediately) {
            showSoftInput(view);
        } else {
            // new Handler() binds to the calling thread's Looper, so the delayed variants must be
            // called from a thread that has one, usually the main thread; the Runnable holds the
            // view until it runs.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showSoftInput(view);
                }
            }, SOFT_INPUT_SHOWING_DELAY);
        }
    }

    public void hideSoftInputFromWindow(final Activity activity, boolean showImmediately) {
        if (showImmediately) {
            hideSoftInputFromWindow(activity);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideSoftInputFromWindow(activity);
                }
            }, SOFT_INPUT_SHOWING_DELAY);
        }
    }

    public void toggleSoftInput(boolean showImmediately) {
        if (showImmediately) {
            toggleSoftInput();
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    toggleSoftInput();
                }
            }, SOFT_INPUT_SHOWING_DELAY);
        }
    }

    /**
     * Returns what InputMethodManager.isActive() reports, which by itself does not say the
     * keyboard is visible.
     */
    protected boolean isSoftInputActive() {
        return mInputMethodManager.isActive();
    }

    public void showSingleDialog(String msg) {
        showSingleDialog(new SingleDialogInfo(msg), null);
    }

    /**
     * A null info shows nothing; without a listener, the button just dismisses the shared
     * PurchaseDialog instance.
     */
    public void showSingleDialog(SingleDialogInfo info, View.OnClickListener onClickListener) {
        if (info != null) {
            if (onClickListener == null) {
                onClickListener = new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        PurchaseDialog.getInstance().dismissDialog();
                    }
                };
            }
            PurchaseDialog.getInstance().commitError(mContext, info.getTitle(), info.getMsg(), info.getCode(),
                    info.getBtn(), onClickListener);
        }
    }

    public void handleRequestEvent(RequestEvent requestEvent) {
        handleRequestEvent(requestEvent, null, null);
    }

    public void handleRequestEvent(RequestEvent requestEvent, String failureMsg) {
        handleRequestEvent(requestEvent, null, failureMsg);
    }

    /**
     * Example: an error message of "timeout" with no dialog info shows a long toast of "timeout";
     * an empty error message with a null failureMsg falls through to the request_no_network
     * string.
     */
    public void handleRequestEvent(RequestEvent requestEvent, SingleDialogInfo singleDialogInfo, String failureMsg) {
        ErrorInfo errorInfo = requestEvent.getErrorInfo();
        if (errorInfo != null) {
            String errorMsg = errorInfo.getErrorMsg();
            if (!StringUtils.isEmpty(errorMsg)) {
                // When dialog info is supplied, the dialog shows that info instead, and the
                // server's message itself is not displayed.
                if (singleDialogInfo != null) {
                    showSingleDialog(singleDialogInfo, null);
                } else {
                    Toaster.showLongToast(errorInfo.getErrorMsg());
                }
                // Returning here keeps the fallback toasts below from also appearing.
                return;
            }
        }
        // Reached when there is no ErrorInfo or its message is empty.
        if (!StringUtils.isEmpty(failureMsg)) {
            Toaster.showLongToast(failureMsg);
        } else {
            Toaster.showLongToast(R.string.request_no_network);
        }
    }

}
