/*
 * Runs an automatic picking screen: the refresh button asks AutoPickingLogic for the current task,
 * and each result comes back as an AutoPickingEvent that either fills the task panel or falls back
 * to the error panel. Every task that arrives is copied into mPickingHistory with a picked status,
 * and positionHistory indexes that list while the user steps through earlier tasks in a grey
 * history mode. mBean holds the latest task received, which the done button finishes through a
 * second request whose reply carries the next task. isFromError records whether browsing began
 * from the error panel, which changes where stepping past the end leads.
 */
package com.bravoro.erp.workspace.warehouse.picking.autopicking;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bravoro.erp.R;
import com.bravoro.erp.network.response.ErrorInfo;
import com.bravoro.erp.ui.activity.TitleBarActivity;
import com.bravoro.erp.ui.dialog.DialogWarning;
import com.bravoro.erp.util.Toaster;
import com.bravoro.erp.workspace.warehouse.picking.autopicking.model.AutoPickingBean;
import com.bravoro.erp.workspace.warehouse.picking.autopicking.model.AutoPickingEvent;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class AutoPickingActivity extends TitleBarActivity {

    @Bind(R.id.ll_picking_layout)
    LinearLayout llPickingLayout;
    @Bind(R.id.ll_picking_error)
    LinearLayout llPickingError;
    @Bind(R.id.tv_error_details)
    TextView tvErrorDetails;
    @Bind(R.id.tv_error_refresh)
    TextView tvErrorRefresh;
    @Bind(R.id.ll_picking_start)
    LinearLayout llPickingStart;
    @Bind(R.id.tv_picking_code)
    TextView tvPickingCode;
    @Bind(R.id.tv_picking_name)
    TextView tvPickingName;
    @Bind(R.id.tv_picking_number)
    TextView tvPickingNumber;
    @Bind(R.id.tv_picking_location)
    TextView tvPickingLocation;
    @Bind(R.id.tv_picking_status)
    TextView tvPickingStatus;
    @Bind(R.id.ll_picking_control)
    LinearLayout llPickingControl;
    @Bind(R.id.tv_picking_previous)
    TextView tvPickingPrevious;
    @Bind(R.id.tv_picking_done)
    TextView tvPickingDone;
    @Bind(R.id.ll_history_control)
    LinearLayout llHistoryControl;
    @Bind(R.id.tv_history_previous)
    TextView tvHistoryPrevious;
    @Bind(R.id.tv_history_next)
    TextView tvHistoryNext;

    /**
     * Created in initRequests; both network calls on this screen go through it.
     */
    private AutoPickingLogic logic;
    /**
     * Latest task the server returned; the done button and the return from history mode read it,
     * and unlike its copy in mPickingHistory it is not marked as picked.
     */
    private AutoPickingBean.DataBean mBean;
    private List<AutoPickingBean.DataBean> mPickingHistory;
    /**
     * Index into mPickingHistory of the entry shown in history mode; stepping forward onto index
     * total - 1 leaves history mode in normal browsing, while browsing from the error panel shows
     * that last entry and leaves one step later.
     */
    private int positionHistory;
    /**
     * Cached size of mPickingHistory, refreshed only in addToHistory.
     */
    private int total;
    private boolean isFromError;


    @Override
    public int getLayoutResID() {
        return R.layout.activity_picking;
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setTitle(R.string.picking_name);
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        // Must exist before the refresh button can be pressed, since onClick calls logic directly.
        logic = new AutoPickingLogic(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Entries are only appended by addToHistory and never removed.
        mPickingHistory = new ArrayList<>();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Details and previous stay disabled until addToHistory has stored tasks (one for details,
        // two for previous), which keeps the history handlers from reading an empty list.
        tvErrorDetails.setBackgroundResource(R.mipmap.detail_btn_un_bg);
        tvErrorDetails.setEnabled(false);
        tvPickingPrevious.setBackgroundResource(R.mipmap.detail_btn_un_bg);
        tvPickingPrevious.setEnabled(false);
    }

    @Subscribe
    public void onEventMainThread(AutoPickingEvent event) {
        // 网络失败时没有错误信息，按无网络提示
        if (event.getErrorInfo() == null) event.setErrorInfo(new ErrorInfo("-1", getString(R.string.request_no_network)));
        // The type is the second argument AutoPickingLogic passes: PICKING_REFRESH is the refresh request, PICKING_FINISH is
        // the finish request.
        switch (event.getType()) {
            case AutoPickingEvent.PICKING_REFRESH:
                // Error code "0" marks success; a success with null data means no task is
                // assigned, so the error panel stays up with a toast instead of a dialog.
                if (event.getErrorInfo().getErrorCode().equals("0")) {
                    if (event.getResponse().getData() != null) {
                        // mBean is replaced by each task that arrives, so a later done press
                        // finishes this task.
                        mBean = event.getResponse().getData();
                        showPickingDetails(event.getResponse().getData());
                        addToHistory(event.getResponse().getData());
                        showPicking();
                    } else {
                        showNotStart();
                        Toaster.showShortToast("您当前没有拣货任务,请添加之后再次点击刷新!");
                    }
                } else {
                    showNotStart();
                    DialogWarning.getInstance().showPickingOneButtonWarnDialog(this, String.valueOf(event.getErrorInfo().getErrorMsg()), null);
                }
                break;
            case AutoPickingEvent.PICKING_FINISH:
                if (event.getErrorInfo().getErrorCode().equals("0")) {
                    // A successful finish returns the next task, which goes through the same path
                    // as a refresh; null data means nothing is left to pick.
                    if (event.getResponse().getData() != null) {
                        mBean = event.getResponse().getData();
                        showPickingDetails(event.getResponse().getData());
                        addToHistory(event.getResponse().getData());
                        showPicking();
                    } else {
                        showNotStart();
                    }
                } else {
                    // The finish did not go through, so the current task's history entry keeps the
                    // live status.
                    mPickingHistory.get(mPickingHistory.size() - 1).setStatus(mBean.getStatus());
                    showNotStart();
                    DialogWarning.getInstance().showPickingOneButtonWarnDialog(this, String.valueOf(event.getErrorInfo().getErrorMsg()), null);
                }
                break;
        }
    }

    /**
     * showPicking and showNotStart switch between the task panel and the error panel; only
     * showNotStart also resets the theme and title.
     */
    private void showPicking() {
        llPickingError.setVisibility(View.GONE);
        llPickingStart.setVisibility(View.VISIBLE);
    }

    private void showNotStart() {
        llPickingError.setVisibility(View.VISIBLE);
        llPickingStart.setVisibility(View.GONE);
        setBackgroundNormal();
    }

    private void showPickingDetails(AutoPickingBean.DataBean bean) {
        tvPickingCode.setText(String.valueOf(bean.getProductID()));
        tvPickingName.setText(String.valueOf(bean.getProductName()));
        tvPickingNumber.setText(String.valueOf(bean.getUnPickNumber()));
        tvPickingLocation.setText(String.valueOf(bean.getPosition1()));
        tvPickingStatus.setText(String.valueOf(bean.getStatus()));
    }

    private void addToHistory(AutoPickingBean.DataBean bean) {
        // This runs after showPickingDetails has rendered the bean, so the live view keeps the
        // status it arrived with. Only later history views show the marked status. The history
        // keeps its own copy, so the live task (mBean) is not marked before it is done.
        bean = new Gson().fromJson(new Gson().toJson(bean), AutoPickingBean.DataBean.class);
        bean.setStatus("已拣货");
        tvErrorDetails.setBackgroundResource(R.mipmap.detail_btn_bg);
        tvErrorDetails.setEnabled(true);
        mPickingHistory.add(bean);
        // Example: after the third task arrives total is 3, and the previous button then opens
        // history at index 1, the task before the current one.
        total = mPickingHistory.size();
        if (total <= 1) {
            tvPickingPrevious.setBackgroundResource(R.mipmap.detail_btn_un_bg);
            tvPickingPrevious.setEnabled(false);
        } else {
            tvPickingPrevious.setBackgroundResource(R.mipmap.detail_btn_bg);
            tvPickingPrevious.setEnabled(true);
        }
    }

    @OnClick({R.id.tv_error_details, R.id.tv_error_refresh, R.id.tv_picking_previous,
            R.id.tv_picking_done, R.id.tv_history_previous, R.id.tv_history_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_error_details:
                // Browsing from the error panel starts at the oldest entry, index 0, and
                // setHistoryPickingControl(false) then disables the history previous button.
                isFromError = true;
                tvPickingPrevious.setBackgroundResource(R.mipmap.detail_btn_un_bg);
                tvPickingPrevious.setEnabled(false);
                positionHistory = 0;
                showPicking();
                showPickingOrHistoryControl(true);
                setHistoryPickingControl(false);
                break;
            case R.id.tv_error_refresh:
                logic.getRefreshPickingData();
                break;
            case R.id.tv_picking_previous:
                // With one entry the only history item is the current task's copy; otherwise total
                // - 2 skips that copy and opens the task before it, e.g. total 4 opens index 2.
                if (total == 1) {
                    positionHistory = 0;
                    showPickingOrHistoryControl(true);
                    setHistoryPickingControl(false);
                } else {
                    positionHistory = total - 2;
                    showPickingOrHistoryControl(true);
                    setHistoryPickingControl(false);
                }
                break;
            case R.id.tv_picking_done:
                // The finish request is sent only after the user confirms in the dialog; it uses
                // mBean's identifiers, so a task must have arrived before done is pressed.
                DialogWarning.getInstance().showPickingWarningDialog(AutoPickingActivity.this, "您是否确认该商品已拣货完成?", null, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        logic.getFinishPickingData(String.valueOf(mBean.getRASysNos()), String.valueOf(mBean.getProductSysNo()));
                        DialogWarning.getInstance().dismissDialog();
                    }
                });
                break;
            case R.id.tv_history_previous:
                // The index changes before rendering; setHistoryPickingControl decides from the
                // new index whether to show an entry, disable previous, or leave history mode.
                positionHistory--;
                setHistoryPickingControl(false);
                break;
            case R.id.tv_history_next:
                positionHistory++;
                setHistoryPickingControl(true);
                break;

        }
    }

    /**
     * true shows the history bar with the grey theme and history title; false shows the picking
     * bar with the normal theme and title.
     */
    private void showPickingOrHistoryControl(boolean isHistory) {
        if (isHistory) {
            llHistoryControl.setVisibility(View.VISIBLE);
            llPickingControl.setVisibility(View.GONE);
            setBackgroundGrey();
        } else {
            llPickingControl.setVisibility(View.VISIBLE);
            llHistoryControl.setVisibility(View.GONE);
            setBackgroundNormal();
        }
    }

    private void setBackgroundGrey() {
        llPickingLayout.setBackgroundColor(getResources().getColor(R.color.picking_layout_grey));
        llPickingStart.setBackgroundResource(R.drawable.bg_picking_layout_grey);
        mTitleBar.setTitle(R.string.picking_history_name);
    }

    private void setBackgroundNormal() {
        llPickingLayout.setBackgroundColor(getResources().getColor(R.color.picking_layout_normal));
        llPickingStart.setBackgroundResource(R.drawable.bg_picking_layout_normal);
        mTitleBar.setTitle(R.string.picking_name);
    }

    private void setHistoryPickingControl(boolean next) {
        // Normal mode, entered from the picking panel: stepping forward onto the last index leaves
        // history and shows the live mBean rather than its picked copy; with total 3, next from
        // index 1 makes it 2, 2 + 1 >= 3, so the live task returns.
        if (!isFromError) {
            //刷新按钮进来的先把上一条显示
            tvHistoryPrevious.setBackgroundResource(R.mipmap.detail_btn_bg);
            tvHistoryPrevious.setEnabled(true);
            if (next) {
                if ((positionHistory + 1) >= total) {
                    showPickingOrHistoryControl(false);
                    showPickingDetails(mBean);
                } else {
                    showPickingDetails(mPickingHistory.get(positionHistory));
                }
            } else {
                // At index 0 the entry is still shown, but previous is disabled and a toast says
                // there is nothing older.
                if (positionHistory <= 0) {
                    Toaster.showShortToast("没有更多历史数据了!");
                    tvHistoryPrevious.setBackgroundResource(R.mipmap.detail_btn_un_bg);
                    tvHistoryPrevious.setEnabled(false);
                    showPickingDetails(mPickingHistory.get(positionHistory));
                } else {
                    showPickingDetails(mPickingHistory.get(positionHistory));
                }
            }
        } else {
            //从错误页的详情按钮进来的历史浏览
            if (next) {
                // Error mode takes one extra step: with total 2, next from index 0 shows entry 1
                // with a toast, and the following press reaches index 2, past the list, which
                // returns to the error panel and clears isFromError.
                tvHistoryPrevious.setBackgroundResource(R.mipmap.detail_btn_bg);
                tvHistoryPrevious.setEnabled(true);
                if ((positionHistory + 1) == total) {
                    showPickingDetails(mPickingHistory.get(positionHistory));
                    Toaster.showShortToast("已经没有更多历史数据了,再次点击回到刷新页面!");
                } else if ((positionHistory + 1) > total) {
                    showPickingOrHistoryControl(false);
                    showNotStart();
                    isFromError = false;
                } else if ((positionHistory + 1) < total) {
                    showPickingDetails(mPickingHistory.get(positionHistory));
                }
            } else {
                if (positionHistory <= 0) {
                    tvHistoryPrevious.setBackgroundResource(R.mipmap.detail_btn_un_bg);
                    tvHistoryPrevious.setEnabled(false);
                    showPickingDetails(mPickingHistory.get(positionHistory));
                } else {
                    showPickingDetails(mPickingHistory.get(positionHistory));
                }
            }
        }

    }

    @Override
    public void onBackPressed() {
        // Back only asks for confirmation; the activity closes through super.onBackPressed in the
        // confirm handler, so without confirming it stays open.
        DialogWarning.getInstance().showPickingWarningDialog(AutoPickingActivity.this, "您是否确认要退出拣货?点击确认退出!", null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogWarning.getInstance().dismissDialog();
                AutoPickingActivity.super.onBackPressed();
            }
        });
    }
}
