/*
 * Shows a paged list of sales rows that the user can filter from a side drawer, select, and then
 * use to start a new purchase or replenishment order or add to an existing one. Requests go
 * through SalesViewLogic. Results arrive as EventBus events handled on the main thread: filter
 * choices, list blocks, orders available to attach to, memo saves and picked vendors. tabType,
 * mQueryEntiry and mPageNo together decide what each list request fetches, while the adapter holds
 * which rows are selected, and the order paths read that selection. initData must run before
 * initViews, which reads loginType, and initRequests must create mLogic before the drawer, memo or
 * order paths call it.
 */
package com.bravoro.erp.workspace.poform.salesview.ui;

import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bravoro.erp.R;
import com.bravoro.erp.app.data.MemoryData;
import com.bravoro.erp.app.parameter.Constants;
import com.bravoro.erp.ui.activity.TitleBarActivity;
import com.bravoro.erp.ui.dialog.DialogWarning;
import com.bravoro.erp.ui.dialog.StoreDialog;
import com.bravoro.erp.ui.widget.HeaderAndFooterRecyclerView.EndlessRecyclerOnScrollListener;
import com.bravoro.erp.ui.widget.TitleBar;
import com.bravoro.erp.util.LayoutUtils;
import com.bravoro.erp.util.ListUtils;
import com.bravoro.erp.util.Logger;
import com.bravoro.erp.util.StringUtils;
import com.bravoro.erp.util.Toaster;
import com.bravoro.erp.workspace.poform.po.podetails.PurchaseDetailsActivity;
import com.bravoro.erp.workspace.poform.po.podetails.ReplenishmentDetailsActivity;
import com.bravoro.erp.workspace.poform.po.select.SelectPoVendorActivity;
import com.bravoro.erp.workspace.poform.po.select.event.SelectVendorEvent;
import com.bravoro.erp.workspace.poform.po.select.extra.SelectPoVendorExtra;
import com.bravoro.erp.workspace.poform.po.select.model.SearchVendorItem;
import com.bravoro.erp.workspace.poform.salesview.biz.SalesViewLogic;
import com.bravoro.erp.workspace.poform.salesview.model.AttachPoItem;
import com.bravoro.erp.workspace.poform.salesview.model.C1SysNo;
import com.bravoro.erp.workspace.poform.salesview.model.PurchaseUserSysNo;
import com.bravoro.erp.workspace.poform.salesview.model.QueryEntity;
import com.bravoro.erp.workspace.poform.salesview.model.SalesViewAdapter;
import com.bravoro.erp.workspace.poform.salesview.model.SalesViewItem;
import com.bravoro.erp.workspace.poform.salesview.model.VendorSysNo;
import com.bravoro.erp.workspace.poform.salesview.model.WarehouseSysNo;
import com.bravoro.erp.workspace.poform.salesview.model.event.GetAttachInfoEvent;
import com.bravoro.erp.workspace.poform.salesview.model.event.GetSalesViewEvent;
import com.bravoro.erp.workspace.poform.salesview.model.event.GetSearchEvent;
import com.bravoro.erp.workspace.poform.salesview.model.event.UpdateSalesMemoEvent;
import com.bravoro.erp.workspace.poform.salesview.model.extra.CreatePoExtra;
import com.bravoro.erp.workspace.poform.salesview.model.extra.SalesProductExtra;
import com.bravoro.erp.workspace.storemanagement.model.BaseStoreModel;
import com.bravoro.erp.workspace.storemanagement.model.StoreDialogModel;
import com.chad.library.adapter.base.BaseQuickAdapter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * StoreDialog.StoreConfirm delivers the user's filter picks, and SelectPoDialog.SelectPoListener
 * delivers the order chosen to attach the selected rows to.
 */
public class SalesViewActivity extends TitleBarActivity implements StoreDialog.StoreConfirm, SelectPoDialog.SelectPoListener {


    private static final String TAG = "SalesViewActivity";

    @Bind(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @Bind(R.id.tl_sales_view)
    TabLayout tlSalesView;
    @Bind(R.id.rcv_sales_view)
    RecyclerView rcvSalesView;
    @Bind(R.id.iv_sales_view_total)
    ImageView ivSalesViewTotal;
    @Bind(R.id.tv_sales_view_product_select)
    TextView tvSalesViewProductSelect;
    @Bind(R.id.tv_sales_view_product_total)
    TextView tvSalesViewProductTotal;
    @Bind(R.id.tv_sales_view_box_select)
    TextView tvSalesViewBoxSelect;
    @Bind(R.id.tv_sales_view_box_total)
    TextView tvSalesViewBoxTotal;
    @Bind(R.id.ptr_sales_view)
    PtrClassicFrameLayout ptrSalesView;
    @Bind(R.id.tv_sales_view_purchase_name)
    TextView tvSalesViewPurchaseName;
    @Bind(R.id.tv_sales_view_product_category)
    TextView tvSalesViewProductCategory;
    @Bind(R.id.et_sales_view_number)
    EditText etSalesViewNumber;
    @Bind(R.id.et_sales_view_name)
    EditText etSalesViewName;
    @Bind(R.id.drawer_left)
    TextView drawerLeft;
    @Bind(R.id.drawer_right)
    TextView drawerRight;
    @Bind(R.id.drawer_content)
    LinearLayout drawerContent;
    @Bind(R.id.ll_test)
    LinearLayout llTest;
    @Bind(R.id.tv_sales_view_vendor_name)
    TextView tvSalesViewVendorName;
    @Bind(R.id.rl_sales_view_vendor_name)
    RelativeLayout rlSalesViewVendorName;
    @Bind(R.id.tv_sales_view_vendor_title)
    TextView tvSalesViewVendorTitle;
    @Bind(R.id.tv_sales_view_warehouse_name)
    TextView tvSalesViewWarehouseName;
    @Bind(R.id.tv_sales_view_create)
    TextView tvSalesViewCreate;
    @Bind(R.id.tv_sales_view_attach)
    TextView tvSalesViewAttach;
    private int mCurrentCounter; //item 数量
    private int mPageNo; //页码
    /**
     * True from the moment a load-more request is sent until its result or failure arrives. While
     * it is set, onLoadNextPage does not start another load-more.
     */
    private boolean mIsLoadingMore;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_sales_view;
    }


    @Override
    protected void initTitleBar() {
        mTitleBar.setMode(TitleBar.Mode.NaviBack_Title_RightImage)
                .setTitle("实时销售查看")
                .setRightImageResource(R.mipmap.store_filter);
    }

    @Override
    protected void onTitleBarRightClick() {
        super.onTitleBarRightClick();
        filter();
    }

    private void filter() {
        if (drawerLayout.isDrawerOpen(drawerContent)) {
            drawerLayout.closeDrawer(drawerContent);
        } else {
            drawerLayout.openDrawer(drawerContent);
        }
    }

    private SalesViewLogic mLogic;
    private ArrayList<TabType> titles;
    private SalesViewAdapter mAdapter;
    private List<SalesViewItem> salesViewItemList;
    /**
     * Holds the filters sent with every list request. beginSearch is the only place that copies
     * the drawer's picks into it, so a pick takes effect only once a search runs.
     */
    private QueryEntity mQueryEntiry;
    /**
     * Holds SELF_SUPPORT or ENTER_VENDOR. It chooses which list is fetched and which kind of order
     * is created or attached. It is set only for login types 2 and 3, or by a tab change.
     */
    private String tabType;
    public static final String SELF_SUPPORT = "0";
    public static final String ENTER_VENDOR = "1";
    /**
     * Keys of the drawer's picks. storeSelection sets them and clearSearchCondition resets them to
     * empty.
     */
    private String purchaseId;
    private String vendorId;
    private String warehouseId;
    private String c1Id;
    private String productSysNo;
    private String productName;
    /**
     * These are the values the vendor tab compares with the adapter's getSelectVendorType when it
     * creates or attaches an order.
     */
    public static final int TOAST_ERROR = -1;
    public static final int NORMAL_VENDOR = 1;
    public static final int SELF_VENDOR = 2;
    private int loginType;
    private String tempMemo;  //临时暂存
    /**
     * Row whose memo edit is waiting for its save result. Together with tempMemo it holds just one
     * pending edit, so a second edit made before the first answer arrives replaces both values.
     */
    private int tempPosition;

    /**
     * Builds the lists and the adapter before any view is tied to them, then sets the tab type
     * from the login type. Type 2 starts on the self-support list. Type 3 starts on the vendor
     * list, hides the tab bar and relabels the create button. Any other value leaves tabType
     * unset. Both tab titles are added in every case, although initViews builds the tabs only when
     * loginType is not 3.
     */
    @Override
    protected void initData() {
        super.initData();
        titles = new ArrayList<>();
        salesViewItemList = new ArrayList<>();
        mQueryEntiry = new QueryEntity();
        initAdapter();
        loginType = MemoryData.getLoginType();
        if (loginType == 2) {
            tabType = SELF_SUPPORT;
        } else if (loginType == 3) {
            tabType = ENTER_VENDOR;
            tvSalesViewCreate.setText("新建补货单");
            tlSalesView.setVisibility(View.GONE);
        }
        TabType leftTitle = new TabType(getString(R.string.self_support), SELF_SUPPORT);
        TabType rightTitle = new TabType(getString(R.string.enter_product), ENTER_VENDOR);
        titles.add(leftTitle);
        titles.add(rightTitle);
    }

    /**
     * Requests the next block only if the last answer filled a whole block of 60 and no load-more
     * is pending. For example, an answer of 45 rows means the end of the list was reached, so
     * reaching the bottom again does nothing. The select counts are zeroed first because the next
     * block replaces the rows on screen.
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            if (mCurrentCounter >= 60 && !mIsLoadingMore) {
                Logger.d("Loading", "the state is Loading, just wait..");
                refreshBottomBarSelectCount(0, 0);
                loadMoreProductList();
            }
        }
    };

    private void initAdapter() {
        mAdapter = new SalesViewAdapter(R.layout.item_sales_view_layout, salesViewItemList);


        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Log.d(TAG, "onItemChildClick: ");
                switch (view.getId()) {
                    case R.id.iv_sales_item_select:
                        // After the toggle, the select-all icon shows checked only when every row
                        // is selected: 60 of 60 shows checked, 59 of 60 shows unchecked.
                        mAdapter.changeCheckBoxState(position);
                        refreshBottomBarSelectCount(mAdapter.getSelectProductCount(), mAdapter.getSelectAdviceCount());
                        if (mAdapter.getSelectProductCount() == mAdapter.getData().size()) {
                            ivSalesViewTotal.setImageResource(R.mipmap.login_checked);
                        } else {
                            ivSalesViewTotal.setImageResource(R.mipmap.login_uncheck);
                        }
                        break;
                    case R.id.item_sales_layout:
                        SalesViewItem item = (SalesViewItem) adapter.getData().get(position);

                        // The row's numeric keys are turned into strings by appending an empty
                        // string.
                        SalesProductExtra extra = new SalesProductExtra(item.getProductSysNo() + "",
                                item.getWarehouseSysNo() + "");
                        simpleStartActivity(SalesProductDetailsActivity.class, extra);
                        break;
                    case R.id.iv_sales_item_note:
                        final SalesViewItem memoItem = (SalesViewItem) adapter.getData().get(position);
                        DialogWarning.getInstance().showMemo(mActivity, memoItem, new DialogWarning.onMemoListener() {
                            @Override
                            public void getEditMemo(String memo) {
                                // The memo goes to the server and is also kept with its row
                                // position, so updateSalesMemo can show it once the save succeeds
                                // without reloading the list.
                                mLogic.setProductMemo(memoItem.getProductSysNo() + "",
                                        memoItem.getWarehouseSysNo() + "",
                                        memo);
                                tempMemo = memo;
                                tempPosition = position;
                            }
                        });
                        break;
                }

            }
        });
    }

    /**
     * When the save succeeds, writes the kept memo into the row at tempPosition and redraws only
     * that row. This relies on the list not having been reloaded since the edit, because the
     * position indexes the current list. When the save fails, the row keeps its old memo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateSalesMemo(UpdateSalesMemoEvent event){
        if (event.isSuccess()){
            salesViewItemList.get(tempPosition).setMemo(tempMemo);
            mAdapter.notifyItemChanged(tempPosition);
        }

    }

    /**
     * The tab bar is built only for users who can switch lists; loginType 3 stays on the vendor
     * list.
     */
    @Override
    protected void initViews() {
        super.initViews();
        if (loginType != 3) {
            initTabLayout();
        }
        initDrawerLayout();
        initRecycleView();
    }

    private void initTabLayout() {
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = tlSalesView.newTab();
            tab.setText(titles.get(i).getText());
            tab.setTag(titles.get(i));
            tlSalesView.addTab(tab);
        }
        // The listener is added after the tabs. As a result, the first tab being selected when it
        // is added does not trigger a search.
        initTabListener();
    }

    private void initTabListener() {
        tlSalesView.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TabType type = (TabType) tab.getTag();
                // Acts only when the type really changes, so selecting a tab that matches tabType
                // does nothing. The order of steps matters: clearAll zeroes mPageNo and empties
                // the filters before beginSearch copies them into the query, so the new list
                // starts at its first block with no filters.
                if (!StringUtils.isEquals(type.getType(), tabType)) {
                    tabType = type.getType();
                    // The vendor tab builds replenishment orders and shows the vendor filter. The
                    // self-support tab builds purchase orders and hides that filter.
                    if (tabType.equals(ENTER_VENDOR)) {
                        tvSalesViewCreate.setText("新建补货单");
                    } else {
                        tvSalesViewCreate.setText("新建采购单");
                    }
                    changeSomeQuery(tabType.equals(ENTER_VENDOR));
                    ivSalesViewTotal.setImageResource(R.mipmap.login_uncheck);
                    clearAll();
                    beginSearch();
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initDrawerLayout() {
        // Locked closed, so a swipe cannot open the drawer. The openDrawer call in filter, run
        // from the title bar button, still opens it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // Hides the keyboard whenever the drawer moves, so it does not stay up over the
                // list. This needs mLogic, which initRequests creates.
                mLogic.hideSoftInputFromWindow(mActivity);
                super.onDrawerSlide(drawerView, slideOffset);
            }
        });
        llTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLogic.hideSoftInputFromWindow(mActivity);
            }
        });
    }

    private void initRecycleView() {
        rcvSalesView.setLayoutManager(new LinearLayoutManager(mActivity));
        rcvSalesView.setHasFixedSize(true);
        rcvSalesView.setAdapter(mAdapter);

        rcvSalesView.addOnScrollListener(mOnScrollListener);


        ptrSalesView.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh goes back to the first block but keeps the filters already in the
                // query.
                clearRefreshCondition();
                requestPOList(false);
            }
        });
    }

    /**
     * The block size 60 here must match the threshold in onLoadNextPage and the step in
     * loadMoreProductList. mPageNo is passed as it stands: 0 for the first block, then 60, 120 and
     * so on after each load-more.
     */
    private void requestPOList(boolean isLoadMore) {
        mLogic.getSalesProductList(tabType, mQueryEntiry, mPageNo, 60, isLoadMore);
    }


    /**
     * Moves mPageNo on by one block, for example from 0 to 60. The loading flag is set before the
     * request goes out, so a second scroll event cannot ask for the same block.
     */
    public void loadMoreProductList() {
        mPageNo = mPageNo + 60;
        mIsLoadingMore = true;
        requestPOList(true);
    }

    //清除所有条件
    private void clearAll() {
        refreshBottomBarSelectCount(0, 0);
        clearRecyclerViewData();
        clearSearchCondition();
        clearRefreshCondition();
    }

    private void clearRecyclerViewData() {
        salesViewItemList.clear();
        mAdapter.notifyDataSetChanged();
    }

    private void changeSomeQuery(boolean isVisible) {
        tvSalesViewVendorTitle.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        rlSalesViewVendorName.setVisibility((isVisible ? View.VISIBLE : View.GONE));
    }

    //清除刷新条件
    private void clearRefreshCondition() {
        mPageNo = 0;
    }

    //清除搜索条件
    private void clearSearchCondition() {
        // Clears the filter keys and the number box. initQueryCondition then empties both edit
        // boxes and shows the first entry of each choice list as its label, while the keys stay
        // empty. If any of the four lists is still empty, as it is before getSearchResult has
        // arrived, all four labels are blanked instead. mQueryEntiry keeps its old filters until
        // beginSearch runs.
        purchaseId = "";
        vendorId = "";
        warehouseId = "";
        c1Id = "";
        productSysNo = "";
        etSalesViewNumber.setText("");
        etSalesViewNumber.setText("");
        productName = "";

        if (ListUtils.isEmpty(purchaseList) || ListUtils.isEmpty(vendorList) ||
                ListUtils.isEmpty(warehouseList) || ListUtils.isEmpty(c1List)) {
            initQueryCondition("", "", "", "");
        } else {
            initQueryCondition(purchaseList.get(0).getValue(), vendorList.get(0).getValue(),
                    warehouseList.get(0).getValue(), c1List.get(0).getValue());
        }
    }

    /**
     * Creates mLogic before anything uses it, then asks for the filter choices and for the first
     * block. That first request goes out with empty filters, because the query is still new.
     */
    @Override
    protected void initRequests() {
        super.initRequests();
        mLogic = new SalesViewLogic(mActivity);
        mLogic.getSearchCondition();
        requestPOList(false);
    }

    /**
     * Does nothing when the list is empty. The icon is set from the count taken after selectAll,
     * so it shows checked only if every row really ended up selected.
     */
    @OnClick(R.id.iv_sales_view_total)
    public void selectAllPoSalesView() {
        if (mAdapter.getData().size() != 0) {
            mAdapter.selectAll();
            refreshBottomBarSelectCount(mAdapter.getSelectProductCount(), mAdapter.getSelectAdviceCount());
            if (mAdapter.getSelectProductCount() == mAdapter.getData().size()) {
                ivSalesViewTotal.setImageResource(R.mipmap.login_checked);
            } else {
                ivSalesViewTotal.setImageResource(R.mipmap.login_uncheck);
            }
        }

    }

    /**
     * The left button only resets the drawer's fields. The list changes only once the right button
     * runs a search.
     */
    @OnClick({R.id.drawer_left, R.id.drawer_right})
    public void onBottomClick(View view) {
        switch (view.getId()) {
            case R.id.drawer_left:
                clearSearchCondition();
                break;
            case R.id.drawer_right:
                beginSearch();
                break;
        }
    }

    /**
     * Reads both edit boxes, copies every filter key into the query, closes the drawer and sends
     * the request with mPageNo as it stands. The tab-change path first resets mPageNo to 0 through
     * clearAll; the drawer's search button sends whatever value mPageNo holds.
     */
    private void beginSearch() {
        productSysNo = etSalesViewNumber.getText().toString().trim();
        productName = etSalesViewName.getText().toString().trim();
        mQueryEntiry.setPurchaseSysNo(purchaseId);
        mQueryEntiry.setVendorSysNo(vendorId);
        mQueryEntiry.setWareHouseSysNo(warehouseId);
        mQueryEntiry.setC1SysNo(c1Id);
        mQueryEntiry.setProductId(productSysNo);
        mQueryEntiry.setProductName(productName);
        drawerLayout.closeDrawer(drawerContent);
        requestPOList(false);
    }


    /**
     * Every successful answer updates the totals. A fresh answer replaces the list and warns if it
     * is empty. A load-more answer scrolls to the top and also replaces the list, so each block is
     * shown on its own. A failure shows the server's message, or the no-network text when there is
     * no error info, and then ends the refresh or steps mPageNo back.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSalesViewResult(GetSalesViewEvent event) {
        if (event.isSuccess()) {
            refreshBottomBarCount(event.getResponse().getData().getPCount(),
                    event.getResponse().getData().getAdviceQtySum());
            if (!event.isLoadMore()) {
                getSalesList(event.getResponse().getData().getBIPOSaleViewList());
                if (event.getResponse().getData().getBIPOSaleViewList().size() == 0) {
                    Toast.makeText(mActivity, "暂无商品信息", Toast.LENGTH_SHORT).show();
                }
            } else {
                rcvSalesView.scrollToPosition(0);
                getLoadMoreSalesList(event.getResponse().getData().getBIPOSaleViewList());
            }
        } else {
            if (event.getErrorInfo() == null) {
                Toast.makeText(mActivity, getString(R.string.request_no_network), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mActivity, event.getErrorInfo().getErrorMsg(), Toast.LENGTH_SHORT).show();
            }
            if (!event.isLoadMore()) {
                getSalesListFailure();
            } else {
                getLoadMoreSalesListFailure();
            }
        }
    }

    private void refreshBottomBarSelectCount(int selectPCount, int selectAdviceQtyCount) {
        tvSalesViewProductSelect.setText(selectPCount + "");
        tvSalesViewBoxSelect.setText(selectAdviceQtyCount + "");
    }

    /**
     * The totals get a leading slash; for example, a pcount of 120 shows as "/120".
     */
    private void refreshBottomBarCount(int pcount, int adviceQtyCount) {
        tvSalesViewProductTotal.setText("/" + pcount);
        tvSalesViewBoxTotal.setText("/" + adviceQtyCount);
    }

    /**
     * Clears the select counts, the icon and the adapter's selection, so the new rows start with
     * nothing selected. mCurrentCounter keeps this block's size for onLoadNextPage, and
     * refreshComplete ends the pull-to-refresh animation.
     */
    private void getSalesList(List<SalesViewItem> items) {
        refreshBottomBarSelectCount(0, 0);
        ivSalesViewTotal.setImageResource(R.mipmap.login_uncheck);
        salesViewItemList.clear();
        mCurrentCounter = items.size();
        salesViewItemList.addAll(items);
        mAdapter.clearSelected();
        mAdapter.notifyDataSetChanged();
        ptrSalesView.refreshComplete();

    }

    /**
     * Does the same reset as getSalesList, but clears mIsLoadingMore instead of ending a refresh.
     * Afterwards the list holds only the new block.
     */
    private void getLoadMoreSalesList(List<SalesViewItem> items) {
        ivSalesViewTotal.setImageResource(R.mipmap.login_uncheck);
        refreshBottomBarSelectCount(0, 0);
        salesViewItemList.clear();
        salesViewItemList.addAll(items);
        mCurrentCounter = items.size();
        mAdapter.clearSelected();
        mAdapter.notifyDataSetChanged();
        mIsLoadingMore = false;
    }

    /**
     * Ends the refresh animation so a failed pull does not leave it running; the rows already
     * shown stay.
     */
    private void getSalesListFailure() {
        ptrSalesView.refreshComplete();
        Toaster.showShortToast("加载数据失败");
    }

    private void getLoadMoreSalesListFailure() {
        // Undoes the step taken in loadMoreProductList, e.g. 60 goes back to 0, so the next load
        // more asks for the same value again. An offset already reset to 0 is left as it is.
        mIsLoadingMore = false;
        if (mPageNo >= 60) {
            mPageNo = mPageNo - 60;
        }

        Toaster.showShortToast("加载更多失败");
    }


    /**
     * Choices for the four drawer filters, filled by getSearchResult. Entry 0 of each list is the
     * label shown when the filters are reset.
     */
    private List<PurchaseUserSysNo> purchaseList = new ArrayList<>();
    private List<VendorSysNo> vendorList = new ArrayList<>();
    private List<WarehouseSysNo> warehouseList = new ArrayList<>();
    private List<C1SysNo> c1List = new ArrayList<>();

    /**
     * Appends to the lists, so a second successful answer adds its entries after the ones already
     * held. The get(0) calls require every list in the answer to be non-empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSearchResult(GetSearchEvent event) {
        if (event.isSuccess()) {
            purchaseList.addAll(event.getResponse().getData().getPurchaseUserSysNos());
            vendorList.addAll(event.getResponse().getData().getVendorSysNos());
            warehouseList.addAll(event.getResponse().getData().getWarehouseSysNos());
            c1List.addAll(event.getResponse().getData().getC1SysNos());
            initQueryCondition(purchaseList.get(0).getValue(), vendorList.get(0).getValue(),
                    warehouseList.get(0).getValue(), c1List.get(0).getValue());
        }

    }

    /**
     * Sets the four filter labels and empties both edit boxes. It does not touch the filter keys
     * or the query.
     */
    private void initQueryCondition(String purchase, String vendor, String warehouse, String c1) {
        tvSalesViewPurchaseName.setText(purchase);
        tvSalesViewVendorName.setText(vendor);
        tvSalesViewWarehouseName.setText(warehouse);
        tvSalesViewProductCategory.setText(c1);
        etSalesViewName.setText("");
        etSalesViewNumber.setText("");
    }

    /**
     * Back first closes an open drawer, and finishes the screen only when the drawer is already
     * closed.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(drawerContent)) {
            drawerLayout.closeDrawer(drawerContent);
        } else {
            finish();
        }
    }


    /**
     * Records which filter the open dialog belongs to, because storeSelection receives only the
     * chosen model.
     */
    private int currentType;
    private final int TYPE_PURCHASE = 1;
    private final int TYPE_VENDOR = 2;
    private final int TYPE_WAREHOUSE = 3;
    private final int TYPE_CATEGORY = 4;

    /**
     * Each label sets currentType before it shows the dialog with its list converted to dialog
     * rows. The dialog answers through storeSelection on this screen.
     */
    @OnClick({R.id.tv_sales_view_purchase_name, R.id.tv_sales_view_vendor_name,
            R.id.tv_sales_view_warehouse_name, R.id.tv_sales_view_product_category})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sales_view_purchase_name:
                currentType = TYPE_PURCHASE;
                StoreDialog.getInstance().showStore(mActivity,
                        "采购员", convertToModelList(purchaseList),
                        this);
                break;
            case R.id.tv_sales_view_vendor_name:
                currentType = TYPE_VENDOR;
                StoreDialog.getInstance().showStore(mActivity,
                        "入住商家", convertToModelList(vendorList),
                        this);
                break;
            case R.id.tv_sales_view_warehouse_name:
                currentType = TYPE_WAREHOUSE;
                StoreDialog.getInstance().showStore(mActivity,
                        "仓", convertToModelList(warehouseList),
                        this);
                break;
            case R.id.tv_sales_view_product_category:
                currentType = TYPE_CATEGORY;
                StoreDialog.getInstance().showStore(mActivity,
                        "商品类别", convertToModelList(c1List),
                        this);
                break;
        }
    }

    /**
     * Turns each filter entry into a dialog row, keeping list order. An empty list gives an empty
     * result.
     */
    private <T extends BaseStoreModel> List<StoreDialogModel> convertToModelList(List<T> baseStoreModels) {
        List<StoreDialogModel> models = new ArrayList<>();
        for (T baseStoreModel : baseStoreModels) {
            models.add(baseStoreModel.convertToModel());
        }
        return models;
    }


    /**
     * Shows the pick's value as the label and keeps its key for the next search; for example, a
     * warehouse pick sets the warehouse label and warehouseId. Nothing is requested until
     * beginSearch runs. A currentType that matches no case, as before any dialog has opened, does
     * nothing.
     */
    @Override
    public void storeSelection(StoreDialogModel model) {
        switch (currentType) {
            case TYPE_PURCHASE:
                LayoutUtils.setText(tvSalesViewPurchaseName, model.getValue());
                purchaseId = model.getKey();
                break;
            case TYPE_VENDOR:
                LayoutUtils.setText(tvSalesViewVendorName, model.getValue());
                vendorId = model.getKey();
                break;
            case TYPE_WAREHOUSE:
                LayoutUtils.setText(tvSalesViewWarehouseName, model.getValue());
                warehouseId = model.getKey();
                break;
            case TYPE_CATEGORY:
                LayoutUtils.setText(tvSalesViewProductCategory, model.getValue());
                c1Id = model.getKey();
                break;
        }
    }


    @OnClick({R.id.tv_sales_view_create, R.id.tv_sales_view_attach})
    public void onAttachOrCreateClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sales_view_create:
                onPoCreate();
                break;
            case R.id.tv_sales_view_attach:
                onPoAttach();
                break;
        }
    }

    /**
     * Requires tabType to be set.
     */
    private boolean isSelfSupport() {
        return tabType.equals(SELF_SUPPORT);
    }

    private void onPoAttach() {
        if (isSelfSupport()) {
            attachSelfSupportPo();
        } else {
            attachVendorPo();
        }
    }

    /**
     * Attaching requires at least one selected row, with all selected rows in the same warehouse.
     * Only then are the orders available to attach to requested; getAttachResult receives the
     * answer.
     */
    private void attachSelfSupportPo() {
        if (mAdapter.getSelectCount() == 0) {
            Toast.makeText(mActivity, "请至少选择一个商品", Toast.LENGTH_SHORT).show();
        } else if (!mAdapter.isSameWarehouse()) {
            Toast.makeText(mActivity, "不同仓的商品请分开附加采购单", Toast.LENGTH_SHORT).show();
        } else {
            mLogic.getAttachPO(getPoType(), mAdapter.getWarehouseSysNo(), mAdapter.getSelectSysNo());
        }
    }


    private int getPoType() {
        return getPoType(tabType);
    }

    // 1: purchase order, 3: replenishment order
    private int getPoType(String tabType) {
        return tabType.equals(SELF_SUPPORT) ? Constants.PO_PURCHASE : Constants.PO_REPLENISHMENT;
    }


    /**
     * On success, the dialog lists the orders that can take the selected rows and calls selectPo
     * with the one the user picks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAttachResult(GetAttachInfoEvent event) {
        if (event.isSuccess()) {
            SelectPoDialog.getInstance().showDialog(mActivity, event.getResponse().getData(), tabType, this);
        } else {
            if (event.getErrorInfo() == null) {
                Toast.makeText(mActivity, getString(R.string.request_no_network), Toast.LENGTH_SHORT).show();
            } else {
                //toast 错误
                Toast.makeText(mActivity, event.getErrorInfo().getErrorMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The order type comes from the poType string the dialog returns. The selected row numbers and
     * the chosen order's POID go to the details screen, which opens in attach mode.
     */
    @Override
    public void selectPo(String poType, AttachPoItem item) {
        switch (getPoType(poType)) {
            case Constants.PO_PURCHASE:
                CreatePoExtra purchaseExtra = new CreatePoExtra(getPoType(), mAdapter.getSelectSysNo(), Constants.PO_PURCHASE_ATTACH);
                purchaseExtra.setPOID(item.getPOID());
                simpleStartActivity(PurchaseDetailsActivity.class, purchaseExtra);
                break;
            case Constants.PO_REPLENISHMENT:
                CreatePoExtra replenishmentExtra = new CreatePoExtra(getPoType(), mAdapter.getSelectSysNo(), Constants.PO_REPLENISHMENT_ATTACH);
                replenishmentExtra.setPOID(item.getPOID());
                simpleStartActivity(ReplenishmentDetailsActivity.class, replenishmentExtra);
                break;
        }
    }

    /**
     * Adds a vendor check after the shared checks. Rows from different vendors are refused, and
     * both vendor kinds request the attach list the same way. Any other value from
     * getSelectVendorType does nothing.
     */
    private void attachVendorPo() {
        if (mAdapter.getSelectCount() == 0) {
            Toast.makeText(mActivity, "请至少选择一个商品", Toast.LENGTH_SHORT).show();
        } else if (!mAdapter.isSameWarehouse()) {
            Toast.makeText(mActivity, "不同仓的商品请分开附加补货单", Toast.LENGTH_SHORT).show();
        } else {
            switch (mAdapter.getSelectVendorType()) {
                case TOAST_ERROR:
                    Toast.makeText(mActivity, "不同入驻商家的商品，请分开附加补货单", Toast.LENGTH_SHORT).show();
                    break;
                case SELF_VENDOR:

                    mLogic.getAttachPO(getPoType(), mAdapter.getWarehouseSysNo(), mAdapter.getSelectSysNo());

                    break;
                case NORMAL_VENDOR:
                    mLogic.getAttachPO(getPoType(), mAdapter.getWarehouseSysNo(), mAdapter.getSelectSysNo());

                    break;
            }
        }
    }


    private void onPoCreate() {
        if (isSelfSupport()) {
            createSelfSupportPo();
        } else {
            createVendorPo();
        }
    }

    /**
     * After the same checks as attaching, the user first picks a vendor. The order screen opens
     * from getSelectVendorResult once that pick comes back.
     */
    private void createSelfSupportPo() {
        if (mAdapter.getSelectCount() == 0) {
            Toast.makeText(mActivity, "请至少选择一个商品", Toast.LENGTH_SHORT).show();
        } else if (!mAdapter.isSameWarehouse()) {
            Toast.makeText(mActivity, "不同仓的商品请分开建采购单", Toast.LENGTH_SHORT).show();
        } else {
            Class c;
            SelectPoVendorExtra extra;
            c = SelectPoVendorActivity.class;
            extra = new SelectPoVendorExtra(getPoType(), SelectVendorEvent.FROM_SALESVIEWACTIVITY, 0);
            simpleStartActivity(c, extra);
        }
    }

    /**
     * A SELF_VENDOR selection goes through the vendor picker, passing 2 as the last argument. A
     * NORMAL_VENDOR selection skips the picker and opens the replenishment screen straight away
     * with the adapter's warehouse and vendor numbers. Integer.parseInt throws
     * NumberFormatException if either of those is not a whole number.
     */
    private void createVendorPo() {

        if (mAdapter.getSelectCount() == 0) {
            Toast.makeText(mActivity, "请至少选择一个商品", Toast.LENGTH_SHORT).show();
        } else if (!mAdapter.isSameWarehouse()) {
            Toast.makeText(mActivity, "不同仓的商品请分开建补货单", Toast.LENGTH_SHORT).show();
        } else {
            switch (mAdapter.getSelectVendorType()) {
                case TOAST_ERROR:
                    Toast.makeText(mActivity, "不同入驻商家的商品，请分开建补货单", Toast.LENGTH_SHORT).show();
                    break;
                case SELF_VENDOR:
                    Class c;
                    SelectPoVendorExtra extra;
                    c = SelectPoVendorActivity.class;
                    extra = new SelectPoVendorExtra(getPoType(), SelectVendorEvent.FROM_SALESVIEWACTIVITY, 2);
                    simpleStartActivity(c, extra);
                    break;
                case NORMAL_VENDOR:
                    CreatePoExtra normalVendorExtra = new CreatePoExtra(getPoType(),
                            mAdapter.getSelectSysNo(), 3);
                    normalVendorExtra.setWarehouseSysNo(Integer.parseInt(mAdapter.getWarehouseSysNo()));
                    normalVendorExtra.setVendorSysNo(Integer.parseInt(mAdapter.getVendorSysNo()));
                    simpleStartActivity(ReplenishmentDetailsActivity.class, normalVendorExtra);
                    break;
            }


        }
    }

    /**
     * Acts only on picks started from this screen. The order type comes from the current tab and
     * the warehouse from the current selection, so both must be unchanged since the picker opened.
     * The vendor number comes from the pick itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectVendorResult(SelectVendorEvent event) {

        if (event.getFrom() == SelectVendorEvent.FROM_SALESVIEWACTIVITY) {
            SearchVendorItem vendor = event.getSelectVendor();
            switch (getPoType()) {

                case Constants.PO_PURCHASE:
                    CreatePoExtra createPurchaseExtra = new CreatePoExtra(getPoType(), mAdapter.getSelectSysNo(),
                            Constants.PO_PURCHASE_CREATE);
                    createPurchaseExtra.setWarehouseSysNo(Integer.parseInt(mAdapter.getWarehouseSysNo()));
                    createPurchaseExtra.setVendorSysNo(vendor.getSysNo());
                    simpleStartActivity(PurchaseDetailsActivity.class, createPurchaseExtra);

                    break;
                case Constants.PO_REPLENISHMENT:
                    CreatePoExtra createReplenishmentExtra = new CreatePoExtra(getPoType(), mAdapter.getSelectSysNo(),
                            Constants.PO_REPLENISHMENT_CREATE);
                    createReplenishmentExtra.setWarehouseSysNo(Integer.parseInt(mAdapter.getWarehouseSysNo()));
                    createReplenishmentExtra.setVendorSysNo(vendor.getSysNo());
                    simpleStartActivity(ReplenishmentDetailsActivity.class, createReplenishmentExtra);

                    break;
            }
        }
    }

    /**
     * Label and type code of one tab, stored as that tab's tag so onTabSelected can read the type
     * back.
     */
    private class TabType {
        String text;
        String type;

        public String getText() {
            return text;
        }

        public String getType() {
            return type;
        }

        public TabType(String text, String type) {
            this.text = text;
            this.type = type;
        }


        public void setText(String text) {
            this.text = text;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

}
