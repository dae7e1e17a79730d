/*
 * Shows the products returned by the unregistered-product query. initData wires a RecyclerView to
 * an adapter that shares mBeanList and starts the first load through PickingQueryLogic, and
 * onEventMainThread appends the results when the PickingQueryEvent arrives. The title bar's
 * refresh text clears the list and repeats the load.
 */
package com.bravoro.erp.workspace.warehouse.picking.pickquery;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.bravoro.erp.R;
import com.bravoro.erp.ui.activity.TitleBarActivity;
import com.bravoro.erp.ui.dialog.DialogWarning;
import com.bravoro.erp.ui.widget.TitleBar;
import com.bravoro.erp.workspace.warehouse.picking.pickquery.model.PickingQueryEvent;
import com.bravoro.erp.workspace.warehouse.picking.pickquery.model.UnRegisterProductList;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class PickingQueryActivity extends TitleBarActivity {

    private LinearLayoutManager mLayoutManager;
    private PickingQueryAdapter mAdapter;
    /**
     * The same list instance the adapter reads; it is never reassigned after initData, so rows
     * change only by mutating this list and then calling notifyDataSetChanged.
     */
    private List<UnRegisterProductList.DataBean> mBeanList;

    @Bind(R.id.rv_picking_query)
    RecyclerView rvPickingQuery;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_picking_query;
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setTitle(R.string.picking_query);
        mTitleBar.setRightText(R.string.refresh);
        mTitleBar.setRightTextColorByResId(R.color.global_white);
        mTitleBar.setMode(TitleBar.Mode.NaviBack_Title_RightText);
    }

    @Override
    protected void onTitleBarRightClick() {
        super.onTitleBarRightClick();
        //网络请求刷新
        mBeanList.clear();
        mAdapter.notifyDataSetChanged();
        PickingQueryLogic logic = new PickingQueryLogic(this);
        logic.getUnRegisterList();
    }

    @Override
    protected void initData() {
        super.initData();
        // The list and the adapter must exist before the first request below, because the reply
        // handler appends to mBeanList.
        mBeanList = new ArrayList<>();
        mAdapter = new PickingQueryAdapter(this, mBeanList);
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        rvPickingQuery.setLayoutManager(mLayoutManager);
        rvPickingQuery.setAdapter(mAdapter);
        rvPickingQuery.setHasFixedSize(true);

        PickingQueryLogic logic = new PickingQueryLogic(this);
        logic.getUnRegisterList();
    }

    @Subscribe
    public void onEventMainThread(PickingQueryEvent event) {
        // network failures arrive without error info
        if (event.getErrorInfo() == null) {
            DialogWarning.getInstance().showPickingOneButtonWarnDialog(this, getString(R.string.request_no_network), null);
            return;
        }
        // Error code "0" is the success case. The data is appended, not swapped in, so results
        // from several responses accumulate until the next refresh clears them; any other code
        // shows the server's message in a warning dialog.
        if (event.getErrorInfo().getErrorCode().equals("0")) {
            mBeanList.addAll(event.getResponse().getData());
            mAdapter.notifyDataSetChanged();
        } else {
            DialogWarning.getInstance().showPickingOneButtonWarnDialog(this, String.valueOf(event.getErrorInfo().getErrorMsg()), null);
        }
    }
}
