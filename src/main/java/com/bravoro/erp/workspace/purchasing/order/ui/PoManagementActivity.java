/*
 * Shows purchase orders in a LinkageTable by merging two sources: orders read locally through
 * PoManagementLogic, and pages of orders loaded over the network, with local ones placed first.
 * Network requests go out through the logic object, and their results come back as EventBus
 * events. The handlers update mNetPoListItems and the page counter, then rebuild the table via
 * updatePoListItems. A POQueryModel received from the filter screen switches both sources from
 * their default lists to filtered ones. Title taps refresh everything, a load-more control fetches
 * the next network page, and row or toolbar taps open detail or filter screens.
 */
package com.bravoro.erp.workspace.purchasing.order.ui;

import butterknife.Bind;
import butterknife.OnClick;

import com.bravoro.erp.R;
import com.bravoro.erp.ui.activity.BaseActivity;
import com.bravoro.erp.util.ListUtils;
import com.bravoro.erp.util.Toaster;
import com.bravoro.erp.workspace.app.model.SingleDialogInfo;
import com.bravoro.erp.workspace.purchasing.filter.model.POQueryModel;
import com.bravoro.erp.workspace.purchasing.filter.model.event.QueryConditionEvent;
import com.bravoro.erp.workspace.purchasing.filter.ui.FilterActivity;
import com.bravoro.erp.workspace.purchasing.order.biz.PoManagementLogic;
import com.bravoro.erp.workspace.purchasing.order.model.PoListItem;
import com.bravoro.erp.workspace.purchasing.order.model.event.GetFilterNetPoListEvent;
import com.bravoro.erp.workspace.purchasing.order.model.event.GetInitNetPoListEvent;
import com.bravoro.erp.workspace.purchasing.order.model.event.OnLocalFilterDataEvent;
import com.bravoro.erp.workspace.purchasing.order.model.event.OnLocalOrderRefreshEvent;
import com.bravoro.erp.workspace.purchasing.order.model.event.OnNetOrderRefreshEvent;
import com.bravoro.erp.workspace.purchasing.order.model.extra.PoDetailExtra;
import com.bravoro.erp.workspace.purchasing.order.model.extra.PoQueryExtra;
import com.bravoro.linkagetable.ILinkageTable;
import com.bravoro.linkagetable.LinkageTable;
import com.bravoro.linkagetable.RowViewProxy;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class PoManagementActivity extends BaseActivity {
    @Bind(R.id.linkage_table)
    LinkageTable linkageTable;

    private PoManagementLogic mLogic;
    private POQueryModel mCurrPoQuery;
    /**
     * Number of the next network page to request. doNetRefresh resets it to 1 and each request
     * increments it; it is decremented again when a load fails or returns nothing, so the same
     * page is requested next time.
     */
    private int mNetPage;
    /**
     * Combined list handed to the table; it is rebuilt from the local and network lists rather
     * than edited directly.
     */
    private List<PoListItem> mPoListItems = new ArrayList<>();
    private List<PoListItem> mLocalPoListItems = new ArrayList<>();
    private List<PoListItem> mNetPoListItems = new ArrayList<>();

    /**
     * Opens the detail screen for the tapped row, passing false (an existing order) together with
     * the row's status and system number.
     */
    private ILinkageTable.OnRowClickListener mOnRowClickListener = new ILinkageTable.OnRowClickListener<PoListItem>() {
        @Override
        public void onRowClick(int row, RowViewProxy<PoListItem> proxy) {
            PoListItem poListItem = proxy.getRowItemData();
            PoDetailExtra extra = new PoDetailExtra(false, poListItem.getStatus(), poListItem.getSysNo());
            simpleStartActivity(PoDetailActivity.class, extra);
        }
    };

    @Override
    public int getLayoutResID() {
        return R.layout.activity_pms_po_management;
    }

    @Override
    protected void initData() {
        mLogic = new PoManagementLogic(this);
    }

    @Override
    protected void initViews() {
        mLogic.initLinkageTable(linkageTable);
        linkageTable.setOnRowClickListener(mOnRowClickListener);
    }

    @Override
    protected void initRequests() {
        refreshAll();
    }

    /**
     * The local list is only stored here; it reaches the screen when a network event arrives and
     * updatePoListItems runs, on success and on failure alike.
     */
    private void refreshAll() {
        doNetRefresh();
        refreshLocalPoListItems();
    }

    private void doNetRefresh() {
        mNetPage = 1;
        doNetLoadMore();
    }

    /**
     * Sends mNetPage before incrementing it, e.g. after a refresh it requests page 1 and leaves 2
     * for the next loadMore. With a query set, the page index is written into mCurrPoQuery itself
     * before it is sent.
     */
    private void doNetLoadMore() {
        if (mCurrPoQuery == null) {
            mLogic.getInitNetPoList(mNetPage++);
        } else {
            mCurrPoQuery.setPageIndex(mNetPage++);
            mLogic.getFilterNetPoList(mCurrPoQuery);
        }
    }

    @OnClick(R.id.tv_titlebar_title)
    public void refresh() {
        refreshAll();
    }

    @OnClick(R.id.tv_load_more)
    public void loadMore() {
        doNetLoadMore();
    }

    @OnClick(R.id.iv_home)
    public void returnHome() {
        onBackPressed();
    }

    @OnClick(R.id.iv_filter)
    public void doFilter() {
        if (mCurrPoQuery == null) {
            simpleStartActivity(FilterActivity.class);
        } else {
            simpleStartActivity(FilterActivity.class, new PoQueryExtra(mCurrPoQuery));
        }
    }

    @OnClick(R.id.iv_new_order)
    public void createNewOrder() {
        simpleStartActivity(PoDetailActivity.class, new PoDetailExtra(true));
    }

    /**
     * On a refresh the network list is replaced (left empty if nothing came back) and the table
     * scrolls to the top. On a later page an empty answer undoes the increment: requesting page 3
     * moved mNetPage to 4, and it drops back to 3 so the next tap retries that page.
     */
    private void OnGetInitNetPoListSuccess(boolean isRefresh, List<PoListItem> poListItemList) {
        if (isRefresh) {
            mNetPoListItems.clear();
            if (ListUtils.isEmpty(poListItemList)) {
                Toaster.showLongToast("没有网络数据");
            } else {
                mNetPoListItems.addAll(poListItemList);
            }
            updatePoListItems();
            linkageTable.smoothScrollToPosition(0);
        } else {
            if (ListUtils.isEmpty(poListItemList)) {
                mNetPage--;
                Toaster.showLongToast("没有更多数据");
            } else {
                mNetPoListItems.addAll(poListItemList);
                updatePoListItems();
            }
        }
    }

    /**
     * Same flow as the unfiltered handler, differing only in the toast shown for an empty first
     * page.
     */
    private void OnGetFilterNetPoListSuccess(boolean isRefresh, List<PoListItem> poListItemList) {
        if (isRefresh) {
            mNetPoListItems.clear();
            if (ListUtils.isEmpty(poListItemList)) {
                Toaster.showLongToast("筛选结果为空");
            } else {
                mNetPoListItems.addAll(poListItemList);
            }
            updatePoListItems();
            linkageTable.smoothScrollToPosition(0);
        } else {
            if (ListUtils.isEmpty(poListItemList)) {
                mNetPage--;
                Toaster.showLongToast("没有更多数据");
            } else {
                mNetPoListItems.addAll(poListItemList);
                updatePoListItems();
            }
        }
    }

    /**
     * Local orders come first, then network orders, e.g. 2 local and 20 network items give a
     * 22-row table with the local ones at rows 0 and 1.
     */
    private void updatePoListItems() {
        mPoListItems.clear();
        mPoListItems.addAll(mLocalPoListItems);
        mPoListItems.addAll(mNetPoListItems);
        linkageTable.setData(mPoListItems);
    }

    private void refreshLocalPoListItems() {
        mLocalPoListItems.clear();
        List<PoListItem> poListItemList;
        if (mCurrPoQuery == null) {
            poListItemList = mLogic.getInitLocalPoList();
        } else {
            poListItemList = mLogic.getFilterLocalPoList(mCurrPoQuery);
        }
        if (!ListUtils.isEmpty(poListItemList)) {
            mLocalPoListItems.addAll(poListItemList);
        }
    }

    @Subscribe
    public void onEventMainThread(GetInitNetPoListEvent event) {
        if (event.isSuccess()) {
            OnGetInitNetPoListSuccess(event.isRefresh(), event.getResponse().getData());
        } else {
            // The page increment is undone and the table is redrawn from the lists as they stand,
            // so freshly reloaded local orders still appear.
            Toaster.showLongToast("加载网络数据失败");
            mNetPage--;
            updatePoListItems();
        }
    }

    @Subscribe
    public void onEventMainThread(GetFilterNetPoListEvent event) {
        if (event.isSuccess()) {
            OnGetFilterNetPoListSuccess(event.isRefresh(), event.getResponse().getData());
        } else {
            Toaster.showLongToast("加载网络数据失败");
            mNetPage--;
            updatePoListItems();
        }
    }

    @Subscribe
    public void onEventMainThread(OnLocalOrderRefreshEvent event) {
        refreshLocalPoListItems();
        updatePoListItems();
        linkageTable.smoothScrollToPosition(0);
    }

    @Subscribe
    public void onEventMainThread(OnNetOrderRefreshEvent event) {
        // A commit to the server affects both sources, so both are reloaded; otherwise only the
        // network list restarts from page 1.
        if (event.isCommitToServer()) {
            refreshAll();
        } else {
            doNetRefresh();
        }
    }

    @Subscribe
    public void onEventMainThread(OnLocalFilterDataEvent event) {
        mNetPoListItems.clear();
        updatePoListItems();
    }

    @Subscribe
    public void onEventMainThread(QueryConditionEvent event) {
        POQueryModel poQueryModel = event.getPoQueryModel();
        // A new or changed query replaces the current one and reloads both sources from page 1. An
        // equal query (by equals) shows a dialog instead of reloading.
        if (mCurrPoQuery == null || !mCurrPoQuery.equals(poQueryModel)) {
            mCurrPoQuery = poQueryModel;
            doNetRefresh();
            refreshLocalPoListItems();
        } else {
            mLogic.showSingleDialog(new SingleDialogInfo("查询条件与之前一致,无须刷新"), null);
        }
    }
}
