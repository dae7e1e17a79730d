/*
 * Shows a paged, pull-to-refresh list of purchase or replenishment orders, and the host
 * PoListActivity supplies the order type, status and query used in every request. Requests go
 * through PoListLogic, and results return as EventBus events handled on the main thread. Those
 * handlers replace or extend mPurchaseList, the list the adapter displays. Tapping a row opens a
 * detail screen chosen by order type. An action button first asks for confirmation, then asks
 * PoListLogic to change the order's status and removes the row on success. mPageIndex holds the
 * current page: refresh resets it to 1, scrolling to the end raises it, and a failed load-more
 * lowers it again.
 */
package com.bravoro.erp.workspace.poform.po.polist;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bravoro.erp.R;
import com.bravoro.erp.app.parameter.Constants;
import com.bravoro.erp.ui.dialog.DialogWarning;
import com.bravoro.erp.ui.fragment.BaseFragment;
import com.bravoro.erp.ui.widget.HeaderAndFooterRecyclerView.EndlessRecyclerOnScrollListener;
import com.bravoro.erp.util.Logger;
import com.bravoro.erp.workspace.poform.po.podetails.PurchaseDetailsActivity;
import com.bravoro.erp.workspace.poform.po.podetails.ReplenishmentDetailsActivity;
import com.bravoro.erp.workspace.poform.po.polist.adapter.PoListAdapter;
import com.bravoro.erp.workspace.poform.po.polist.event.GetPurchaseListEvent;
import com.bravoro.erp.workspace.poform.po.polist.event.UpdatePurchaseStatusEvent;
import com.bravoro.erp.workspace.poform.po.polist.logic.PoListLogic;
import com.bravoro.erp.workspace.poform.po.polist.model.PurchaseListItem;
import com.bravoro.erp.workspace.poform.salesview.model.extra.CreatePoExtra;
import com.chad.library.adapter.base.BaseQuickAdapter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PurchaseFragment extends BaseFragment implements PoListActivity.OnRequestDataListener {
    public static final String TAG = "PurchaseFragment";

    @Bind(R.id.rcv_po_list)
    RecyclerView rcvPoList;
    @Bind(R.id.ptr_po_list)
    PtrClassicFrameLayout ptrPoList;
    /**
     * This is the same list object given to PoListAdapter, so each handler changes it in place and
     * then calls notifyDataSetChanged.
     */
    private List<PurchaseListItem> mPurchaseList;
    private PoListAdapter mAdapter;

    private PoListActivity activity;
    private PoListLogic mLogic;

    /**
     * Holds the item count of the most recent response, whether that was a first page or a later
     * one.
     */
    private int mCurrentCounter;
    private int tempPosition = -1;

    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // Another page is requested only when the last response held at least 20 items. For
            // example, 20 items raise mPageIndex from 1 to 2 and request that page, while 7 items,
            // or an empty first page, stop further loading.
            if (mCurrentCounter < 20) {
            } else {
                Logger.d("Loading", "the state is Loading, just wait..");
                loadMorePoList();
            }
        }
    };

    /**
     * Page number passed to getPoList; it starts at 1 and is reset by clearRefreshCondition.
     */
    private int mPageIndex = 1;

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_purchase;
    }

    @Override
    protected void initData() {
        super.initData();
        mPurchaseList = new ArrayList<>();
        initAdapter();

        // The cast assumes the fragment is hosted by PoListActivity; any other host throws
        // ClassCastException here.
        activity = (PoListActivity) getActivity();
    }

    private void initAdapter() {
        mAdapter = new PoListAdapter(R.layout.item_po_list, mPurchaseList);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Chooses the detail screen from the activity's order type: PO_PURCHASE opens
                    // purchase details and every other type opens replenishment details.
                    case R.id.ll_item_po_list:
                        PurchaseListItem item = (PurchaseListItem) adapter.getItem(position);
                        //跳转到详情
                        CreatePoExtra purchaseExtra = new CreatePoExtra(activity.getPoType(),null,6);
                        purchaseExtra.setPOID(item.getPOID());

                        if (activity.getPoType() == Constants.PO_PURCHASE) {
                            mActivity.simpleStartActivity(PurchaseDetailsActivity.class, purchaseExtra);
                        } else {
                            mActivity.simpleStartActivity(ReplenishmentDetailsActivity.class, purchaseExtra);
                        }
                        break;
                    case R.id.tv_po_list_left:
                        // The button's tag holds the operation type that PoListAdapter stored
                        // while binding. The position is passed to updatePurchaseStatus so that
                        // the result handler can remove this row.
                        final PurchaseListItem leftItem = (PurchaseListItem) adapter.getItem(position);
                        // The same label serves as the confirm button text and as the end of the
                        // prompt "是否确定…".
                        final String message = PoListAdapter.getShowTextByType((Integer) view.getTag());

                        DialogWarning.getInstance().saveDialog(mActivity,"提醒","是否确定" + message,"取消",message, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogWarning.getInstance().dismissDialog();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogWarning.getInstance().dismissDialog();
                                mLogic.updatePurchaseStatus(leftItem.getPOID(), (Integer) view.getTag(), position, Constants.UPDATE_FROM_LIST);
                            }
                        });
                        break;
                    case R.id.tv_po_list_right:
                        // Same confirm-then-update flow as the left button, using the right
                        // button's tagged operation.
                        final PurchaseListItem rightItem = (PurchaseListItem) adapter.getItem(position);
                        String messages = PoListAdapter.getShowTextByType((Integer) view.getTag());
                        DialogWarning.getInstance().saveDialog(mActivity,"提醒","是否确定" + messages,"取消",messages, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogWarning.getInstance().dismissDialog();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogWarning.getInstance().dismissDialog();
                                mLogic.updatePurchaseStatus(rightItem.getPOID(), (Integer) view.getTag(), position, Constants.UPDATE_FROM_LIST);
                            }
                        });
                        break;
                }
            }
        });
    }

    @Override
    protected void initViews(View parent) {
        super.initViews(parent);
        initRecyclerView();
    }

    private void initRecyclerView() {
        rcvPoList.setLayoutManager(new LinearLayoutManager(mActivity));
        rcvPoList.setHasFixedSize(true);
        // mAdapter must already exist here, so initData has to run before initViews.
        rcvPoList.setAdapter(mAdapter);
        rcvPoList.addOnScrollListener(mOnScrollListener);

        ptrPoList.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting to page 1 before a non-load-more request makes the response replace
                // the list instead of extending it.
                clearRefreshCondition();
                requestPoList(false);
            }
        });
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        // mLogic is created before the first request, and both requestPoList and the status-change
        // dialogs depend on it.
        mLogic = new PoListLogic(mActivity);
        requestPoList(false);
    }

    private void requestPoList(boolean isLoadMore) {
        // isLoadMore comes back on GetPurchaseListEvent and decides whether the result replaces
        // the list or extends it.
        mLogic.getPoList(activity.getPoType(), activity.getStatus(), activity.getQueryEntity(), mPageIndex, isLoadMore);
    }

    private void loadMorePoList() {
        mPageIndex++;
        requestPoList(true);
    }

    private void clearRefreshCondition() {
        mPageIndex = 1;
    }

    /**
     * Handles both first-page and load-more results. On failure it shows a toast for the network
     * or server error, then either ends the refresh or undoes the page increment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSalesViewResult(GetPurchaseListEvent event) {
        if (event.isSuccess()) {
            if (!event.isLoadMore()) {
                getPoList(event.getResponse().getData());
                // An empty first page leaves the list empty and shows a toast worded for the
                // current order type.
                if (event.getResponse().getData().size() == 0) {
                    if (activity.getPoType() == Constants.PO_PURCHASE) {
                        Toast.makeText(mActivity, "暂无采购单信息", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mActivity, "暂无补货单信息", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                getLoadMoretPoList(event.getResponse().getData());
            }
        } else {
            // A failure with no error info is reported as having no network.
            if (event.getErrorInfo() == null) {
                Toast.makeText(mActivity, getString(R.string.request_no_network), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mActivity, event.getErrorInfo().getErrorMsg(), Toast.LENGTH_SHORT).show();
            }

            if (!event.isLoadMore()) {
                getPoListFailure();
            } else {
                getLoadMorePoListFailure();
            }
        }
    }

    private void getPoList(List<PurchaseListItem> item) {
        mPurchaseList.clear();
        // Storing the new size here means an empty refresh sets the counter to 0, which blocks
        // load-more until a full page arrives.
        mCurrentCounter = item.size();
        mPurchaseList.addAll(item);
        mAdapter.notifyDataSetChanged();
        // Ends the pull-to-refresh animation. The load-more path never calls this because it was
        // not started by a pull.
        ptrPoList.refreshComplete();
    }

    private void getLoadMoretPoList(List<PurchaseListItem> item) {
        mPurchaseList.addAll(item);
        mCurrentCounter = item.size();
        mAdapter.notifyDataSetChanged();
    }

    private void getPoListFailure() {
        ptrPoList.refreshComplete();
        Toast.makeText(activity, "暂无数据", Toast.LENGTH_SHORT).show();
    }

    private void getLoadMorePoListFailure() {
        // Undoes the increment from loadMorePoList. For example, a failed page 3 returns the index
        // to 2, so the next scroll to the end asks for page 3 again.
        mPageIndex--;
        Toast.makeText(activity, "暂无更多数据", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void requestData() {
        clearRefreshCondition();
        mPurchaseList.clear();
        mAdapter.notifyDataSetChanged();
        requestPoList(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUpdatePurchaseStatusResult(UpdatePurchaseStatusEvent event) {
        if (event.isSuccess()) {
            // Removes the row at the position carried by the event and then refreshes the whole
            // list.
            mPurchaseList.remove(event.getPosition());
            mAdapter.notifyDataSetChanged();
        } else {
            if (event.getErrorInfo() == null) {
                Toast.makeText(activity, getString(R.string.request_no_network), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity, event.getErrorInfo().getErrorMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

}
