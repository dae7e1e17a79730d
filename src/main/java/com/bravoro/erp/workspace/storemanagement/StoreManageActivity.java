/*
 * Shows a pull-to-refresh, endlessly scrolling list of stores with a side drawer of filters, and
 * passes list, manager and area requests to StoreManageLogic, whose list results arrive back as
 * events. Filter choices live in activity fields (status toggles, isValid, salesMan, mPoSdSysNo)
 * until the drawer's confirm button packs them into a QueryEntity. createRequest then serializes
 * that entity to JSON for every later page request. A refresh resets mPageNo to 0 and reads a
 * fresh location from MemoryData, while loading more increments mPageNo and reuses the saved
 * location. The StoreManageEvent handler either replaces or appends the adapter's items, and edits
 * or additions made in other screens come back through UpdateStoreEvent and AddStoreEvent.
 */
package com.bravoro.erp.workspace.storemanagement;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bravoro.erp.R;
import com.bravoro.erp.app.data.MemoryData;
import com.bravoro.erp.ui.activity.TitleBarActivity;
import com.bravoro.erp.ui.dialog.SelectionDialog;
import com.bravoro.erp.ui.widget.AreaPopupWindow;
import com.bravoro.erp.ui.widget.CustomDrawerLayout;
import com.bravoro.erp.ui.widget.HeaderAndFooterRecyclerView.EndlessRecyclerOnScrollListener;
import com.bravoro.erp.ui.widget.TitleBar;
import com.bravoro.erp.util.LayoutUtils;
import com.bravoro.erp.util.ListUtils;
import com.bravoro.erp.util.Logger;
import com.bravoro.erp.util.StringUtils;
import com.bravoro.erp.util.Toaster;
import com.bravoro.erp.workspace.storemanagement.adapter.StoreManageAdapter;
import com.bravoro.erp.workspace.storemanagement.biz.StoreManageLogic;
import com.bravoro.erp.workspace.storemanagement.model.QueryEntity;
import com.bravoro.erp.workspace.storemanagement.model.StoreArea;
import com.bravoro.erp.workspace.storemanagement.model.StoreManage;
import com.bravoro.erp.workspace.storemanagement.model.event.AddStoreEvent;
import com.bravoro.erp.workspace.storemanagement.model.event.StoreManageEvent;
import com.bravoro.erp.workspace.storemanagement.model.event.UpdateStoreEvent;
import com.bravoro.erp.workspace.storemanagement.model.extra.StoreManageExtra;
import com.bravoro.erp.workspace.storemanagement.model.extra.StoreUpdateExtra;
import com.bravoro.erp.workspace.storemanagement.model.response.StoreManageResponse;
import com.google.gson.Gson;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the adapter's store click callback to open a store's details, and
 * SelectionDialog.ManagerConfirm so the manager picker can report the chosen manager back.
 */
public class StoreManageActivity extends TitleBarActivity implements StoreManageAdapter.OnStoreClickListener, SelectionDialog.ManagerConfirm {


    @Bind(R.id.message)
    TextView tvMessage;
    @Bind(R.id.ll_message)
    LinearLayout llMessage;
    @Bind(R.id.rv_store)
    RecyclerView rvStore;
    @Bind(R.id.store_ptr_frame)
    PtrClassicFrameLayout storePtrFrame;
    @Bind(R.id.drawer_layout)
    CustomDrawerLayout drawerLayout;
    @Bind(R.id.drawer_content)
    LinearLayout drawerContent;
    @Bind(R.id.ll_test)
    LinearLayout llTest;
    @Bind(R.id.tv_ct_valid)
    TextView tvCtValid;
    @Bind(R.id.tv_ct_not_valid)
    TextView tvCtNotValid;
    @Bind(R.id.tv_ct_wait_valid)
    TextView tvCtWaitValid;
    @Bind(R.id.tv_store_normal)
    TextView tvStoreNormal;
    @Bind(R.id.tv_store_close)
    TextView tvStoreClose;
    @Bind(R.id.rl_customer_manager)
    RelativeLayout rlSelectManager;
    @Bind(R.id.tv_manager_name)
    TextView tvManagerName;
    @Bind(R.id.tv_stock)
    TextView tvStock;
    @Bind(R.id.et_store_name)
    EditText etName;
    @Bind(R.id.et_contact)
    EditText etContact;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_address)
    EditText etAddress;
    @Bind(R.id.et_distance)
    EditText etDistance;
    /**
     * Created in initData and used by the view listeners and every request, so it must exist
     * before any of them fire.
     */
    private StoreManageLogic mLoigc;
    private List<StoreManage> mStoreManageList;
    private StoreManageAdapter mAdapter;
    /**
     * Rebuilt on each filter confirm to hold the comma-joined values of the selected customer
     * statuses.
     */
    private StringBuffer sb;
    /**
     * Size of the most recent page received. Load-more is refused while it is under 20, so an
     * empty or short page stops paging. A failed refresh also resets it to 0.
     */
    private int mCurrentCount;
    /**
     * Page index sent with the store list request. It is reset to 0 on refresh, incremented before
     * a load-more request, and decremented again if that request fails, so the next scroll to the
     * end asks for the same page.
     */
    private int mPageNo;
    /**
     * Filter built by filterConfirm. null means no filter and is sent as an empty string;
     * filterReset sets it back to null.
     */
    private QueryEntity queryEntity;
    /**
     * Adapter position of the store most recently opened, used to patch that row when an
     * UpdateStoreEvent arrives.
     */
    private int position;
    /**
     * Captured on each refresh and reused for load-more, so all pages of one list share the same
     * location even if MemoryData's value changes in between.
     */
    private String lat;
    private String lng;
    /**
     * Total from the last successful list response, shown in the message bar when the scroll
     * listener reports type 1.
     */
    private int count;
    /**
     * sysNo of the selected manager. -999999 pairs with the '全部' entry that selectManager builds,
     * and filterReset restores it.
     */
    private int salesMan;
    /**
     * 门店所在查询的省
     */
    public int mPoSite = 0;
    /**
     * 门店所在查询的市
     */
    public int mPoStock = 0;
    /**
     * 门店所在查询的区
     */
    public int mPoSd = 0;
    private StoreManageResponse mResponse;
    /**
     * Each customer-status toggle holds its own value while selected and -100 while unselected:
     * status1 uses 0, status2 uses -1 and status3 uses 2. The starting values match initViews,
     * which highlights tvCtValid and tvCtWaitValid but not tvCtNotValid.
     */
    private int status1 = 0;
    private int status2 = -100;
    private int status3 = 2;
    /**
     * Store state filter: 1 while tvStoreNormal is selected, 0 while tvStoreClose is selected, and
     * -999999 while neither is. onClick keeps the two buttons from being selected together.
     */
    private int isValid = 1;
    /**
     * District sysNo from the area picker, kept as a string and parsed with Integer.parseInt in
     * filterConfirm. filterReset restores the -999999 default.
     */
    private String mPoSdSysNo = "-999999";
    /**
     * Recreated on every showStock call and seeded with the last confirmed province, city and
     * district positions.
     */
    private AreaPopupWindow stockPopupWindow;
    /**
     * Confirm handler for the area popup. When isStock reports true, the popup stays open and a
     * toast is shown. Otherwise the popup closes and the three positions are saved so the next
     * popup starts there.
     */
    private View.OnClickListener confirmClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (stockPopupWindow.isStock()) {
                Toast.makeText(mActivity, "暂无库区，请重新选择", Toast.LENGTH_SHORT).show();
            } else {
                stockPopupWindow.dismiss();
                mPoSite = stockPopupWindow.getProvincePosition();
                mPoStock = stockPopupWindow.getCityPosition();
                mPoSd = stockPopupWindow.getCountyPosition();
                // Province, city and district are read from MemoryData in that order. For example,
                // positions 2, 0, 3 pick province 2's first city and that city's fourth district,
                // and the label is shown as 'CityName,DistrictName'.
                String stockName = MemoryData.getStoreProvinceList().get(mPoSite).getCity().get(mPoStock).getCityName() + "," +
                        MemoryData.getStoreProvinceList().get(mPoSite).getCity().get(mPoStock).getArea().get(mPoSd).getDistrictName();
                StoreArea area = MemoryData.getStoreProvinceList().get(mPoSite).getCity().get(mPoStock).getArea().get(mPoSd);
                mPoSdSysNo = MemoryData.getStoreProvinceList().get(mPoSite).getCity().get(mPoStock).getArea().get(mPoSd).getSysNo();
                tvStock.setText(stockName);
                Logger.d("area sysno", mPoSdSysNo);
            }
        }
    };
    private View.OnClickListener mOnStockClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showStock(mActivity, tvStock);
        }
    };
    /**
     * Paging uses a threshold of 20: a page of 20 items triggers another request, while 19 or
     * fewer shows a toast instead. After a full final page one more request still goes out, and
     * its empty reply sets mCurrentCount to 0.
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            if (mCurrentCount < 20) {
                Toast.makeText(mActivity, "暂无更多数据", Toast.LENGTH_SHORT).show();
                Logger.d("don't Loading");
            } else {
                Logger.d("Loading", "the state is Loading, just wait..");
                // The increment comes before the request because createRequest keeps mPageNo
                // unchanged on load-more.
                mPageNo++;
                requestStoreList(true);
            }
        }

        @Override
        public void onScrollDown(View view, int type) {
            super.onScrollDown(view, type);
            // type 1 shows the message bar with the total count; any other value hides it.
            if (type == 1) {
                llMessage.setVisibility(View.VISIBLE);
                tvMessage.setText(count + "");
            } else {
                llMessage.setVisibility(View.GONE);
            }
        }
    };

    @Override
    protected void initTitleBar() {
        // The left image opens the add screen and the right image toggles the filter drawer. If
        // the drawer is open, either one only closes it.
        mTitleBar.setMode(TitleBar.Mode.NaviBack_Title_RightImages)
                .setTitle("门店管理")
                .setLeftImageClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        addStore();
                    }
                })
                .setRightImageClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        filterStore();

                    }
                });
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_store_manage;
    }

    @Override
    protected void initData() {
        // salesMan starts at -999999 to match the '全部' text that initViews puts in tvManagerName.
        super.initData();
        mLoigc = new StoreManageLogic(mActivity);
        mStoreManageList = new ArrayList<>();
        mAdapter = new StoreManageAdapter(mActivity);
        mAdapter.setOnStoreClickListener(this);
        salesMan = -999999;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Locked closed so the drawer cannot be swiped open. It opens only through the openDrawer
        // call in filterStore.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // Hides the keyboard as soon as the drawer moves, so a focused filter field does
                // not keep it open while the drawer slides.
                mLoigc.hideSoftInputFromWindow(mActivity);
                super.onDrawerSlide(drawerView, slideOffset);
            }
        });
        // Tapping the llTest container also dismisses the keyboard.
        llTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoigc.hideSoftInputFromWindow(mActivity);
            }
        });
        rvStore.setLayoutManager(new LinearLayoutManager(mActivity));
        rvStore.setHasFixedSize(true);
        rvStore.setAdapter(mAdapter);
        rvStore.addOnScrollListener(mOnScrollListener);
        // A pull is allowed only when the list content is scrolled to the top, and it starts a
        // refresh that resets paging.
        storePtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                requestStoreList(false);
            }
        });
        // The initial highlight matches the defaults status1 0, status3 2 and isValid 1.
        // tvCtNotValid and tvStoreClose keep their layout appearance.
        tvCtValid.setBackgroundResource(R.drawable.store_status_selected);
        tvCtValid.setTextColor(getResources().getColor(R.color.global_orange));
        tvCtWaitValid.setBackgroundResource(R.drawable.store_status_selected);
        tvCtWaitValid.setTextColor(getResources().getColor(R.color.global_orange));
        tvStoreNormal.setBackgroundResource(R.drawable.store_status_selected);
        tvStoreNormal.setTextColor(getResources().getColor(R.color.global_orange));
        tvManagerName.setText("全部");
        tvStock.setOnClickListener(mOnStockClickListener);
        // The message bar stays hidden until the scroll listener reports type 1.
        llMessage.setVisibility(View.GONE);
    }

    @Override
    protected void initRequests() {
        // Issues the first page request along with the manager and area requests. This class reads
        // manager and area data only from MemoryData.
        super.initRequests();
        requestStoreList(false);
        requestCustomerManager();
        requestCustomerArea();
    }

    private void requestCustomerArea() {
        mLoigc.getCustomerArea();
    }

    /**
     * 获取人员
     */
    private void requestCustomerManager() {
        mLoigc.getCustomerManager();
    }

    private void requestStoreList(boolean isLoadMore) {
        // Only a refresh reads the location again; load-more keeps lat and lng from the first
        // page.
        if(!isLoadMore) {
            lat = MemoryData.getLat();
            lng = MemoryData.getLng();
        }
        Log.d("store_debug","MemoryData.getLat()=" + MemoryData.getLat() + "\nMemoryData.getLng()=" + MemoryData.getLng() + "\nlat=" + lat + "\tlng" + lng);
        createRequest(isLoadMore);
    }

    /**
     * 创建查询接口
     */
    private void createRequest(boolean isLoadMore) {
        // The page resets only on refresh; load-more relies on onLoadNextPage having already
        // incremented mPageNo.
        if (!isLoadMore) {
            mPageNo = 0;
        }
        Gson gson = new Gson();
        String s;
        // With no filter, an empty string is sent instead of JSON.
        if (queryEntity == null) {
            s = "";
        } else {
            s = gson.toJson(queryEntity);
        }
        Logger.d("jsonQuery", s);
        mLoigc.getStoreList(mPageNo, s, isLoadMore, lat, lng);
    }

    private void addStore() {
        // The add screen opens only when the drawer is closed; otherwise the tap just closes the
        // drawer.
        if (drawerLayout.isDrawerOpen(drawerContent)) {
            drawerLayout.closeDrawer(drawerContent);
        } else {
            simpleStartActivity(StoreUpdateActivity.class, new StoreUpdateExtra(2, "-999999", "-999999"));
        }
    }

    private void filterStore() {
        if (drawerLayout.isDrawerOpen(drawerContent)) {
            drawerLayout.closeDrawer(drawerContent);
        } else {
            drawerLayout.openDrawer(drawerContent);
        }
    }

    @Override
    public void onStoreClick(int position, StoreManage item) {
        // The position is remembered so a later UpdateStoreEvent patches the same row.
        StoreManageExtra extra = new StoreManageExtra(item.getSysNo());
        extra.setIsCheck(item.getIsCheck());
        simpleStartActivity(StoreDetailsActivity.class, extra);
        this.position = position;
    }

    @Subscribe
    public void onEventMainThread(StoreManageEvent event) {
        // count is updated only on success, so a failed request leaves the previous total in the
        // message bar.
        if (event.isSuccess()) {
            count = event.getResponse().getCount();
            if (!event.isLoadMore()) {
                handleRefreshStoreList(event.getResponse().getData());
            } else {
                handleLoadMoreStoreList(event.getResponse().getData());
            }
        } else {
            // On failure, load-more undoes its page increment, while refresh clears the list and
            // ends the pull animation. A null errorInfo is reported as a network problem.
            if (event.isLoadMore()) {
                handleLoadMoreStoreListFailure();
            } else {
                handleRefreshStoreListFailure();
            }
            if (event.getErrorInfo() == null) {
                Toast.makeText(mActivity, "请检查网络", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mActivity, event.getErrorInfo().getErrorMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void handleRefreshStoreList(List<StoreManage> storeList) {
        // refreshComplete runs for both empty and non-empty results, so the pull header always
        // collapses.
        mAdapter.clear();
        storePtrFrame.refreshComplete();
        // An empty refresh sets mCurrentCount to 0, which blocks load-more until a later refresh
        // returns data.
        if (ListUtils.isEmpty(storeList)) {
            mCurrentCount = 0;
            Toast.makeText(mActivity, "暂无最新数据", Toast.LENGTH_SHORT).show();
        } else {
            mCurrentCount = storeList.size();
            mAdapter.setItem(storeList);
        }
    }

    private void handleLoadMoreStoreList(List<StoreManage> storeList) {
        if (ListUtils.isEmpty(storeList)) {
            mCurrentCount = 0;
            Toast.makeText(mActivity, "暂无更多数据", Toast.LENGTH_SHORT).show();
        } else {
            mCurrentCount = storeList.size();
            // Items are appended, so earlier pages stay in the list. mCurrentCount tracks only
            // this page's size: pages of 20 and then 7 stop paging after the second page.
            mAdapter.appendItems(storeList);
        }
    }

    private void handleRefreshStoreListFailure() {
        mCurrentCount = 0;
        mAdapter.clear();
        storePtrFrame.refreshComplete();
    }

    /**
     * Decrements the page so the next scroll to the end requests the same page again.
     */
    public void handleLoadMoreStoreListFailure() {
        mPageNo--;
    }

    @OnClick({R.id.tv_ct_valid, R.id.tv_ct_not_valid, R.id.tv_ct_wait_valid, R.id.tv_store_normal, R.id.tv_store_close})
    public void onClick(View view) {
        // Each customer-status label toggles between its value and -100 and sets its background
        // and text colour to match. The toggles are independent, so any combination may be
        // selected, including none.
        switch (view.getId()) {
            case R.id.tv_ct_valid:
                if (status1 == -100) {
                    tvCtValid.setBackgroundResource(R.drawable.store_status_selected);
                    tvCtValid.setTextColor(getResources().getColor(R.color.global_orange));
                    status1 = 0;
                } else if (status1 == 0) {
                    tvCtValid.setBackgroundResource(R.drawable.store_status_unselected);
                    tvCtValid.setTextColor(getResources().getColor(R.color.pms_filter_content));
                    status1 = -100;
                }
                Logger.d("customer_status", String.valueOf(status1));
                break;
            case R.id.tv_ct_not_valid:
                if (status2 == -100) {
                    tvCtNotValid.setBackgroundResource(R.drawable.store_status_selected);
                    tvCtNotValid.setTextColor(getResources().getColor(R.color.global_orange));
                    status2 = -1;
                } else if (status2 == -1) {
                    tvCtNotValid.setBackgroundResource(R.drawable.store_status_unselected);
                    tvCtNotValid.setTextColor(getResources().getColor(R.color.pms_filter_content));
                    status2 = -100;
                }
                Logger.d("customer_status", String.valueOf(status2));
                break;
            case R.id.tv_ct_wait_valid:
                if (status3 == -100) {
                    tvCtWaitValid.setBackgroundResource(R.drawable.store_status_selected);
                    tvCtWaitValid.setTextColor(getResources().getColor(R.color.global_orange));
                    status3 = 2;
                } else if (status3 == 2) {
                    tvCtWaitValid.setBackgroundResource(R.drawable.store_status_unselected);
                    tvCtWaitValid.setTextColor(getResources().getColor(R.color.pms_filter_content));
                    status3 = -100;
                }
                Logger.d("customer_status", String.valueOf(status3));
                break;
            // tvStoreNormal and tvStoreClose act as an optional single choice. Tapping normal
            // switches between 1 and -999999, and from 0 it selects normal and unselects close.
            case R.id.tv_store_normal:
                if (isValid == -999999) {
                    tvStoreNormal.setBackgroundResource(R.drawable.store_status_selected);
                    tvStoreNormal.setTextColor(getResources().getColor(R.color.global_orange));
                    isValid = 1;
                } else if (isValid == 1) {
                    tvStoreNormal.setBackgroundResource(R.drawable.store_status_unselected);
                    tvStoreNormal.setTextColor(getResources().getColor(R.color.pms_filter_content));
                    isValid = -999999;
                } else {
                    tvStoreNormal.setBackgroundResource(R.drawable.store_status_selected);
                    tvStoreNormal.setTextColor(getResources().getColor(R.color.global_orange));
                    tvStoreClose.setBackgroundResource(R.drawable.store_status_unselected);
                    tvStoreClose.setTextColor(getResources().getColor(R.color.pms_filter_content));
                    isValid = 1;
                }
                Logger.d("is_valid", String.valueOf(isValid));
                break;
            // For tvStoreClose: from -999999 it selects close, from 1 it moves the selection from
            // normal to close, and from 0 it clears to -999999.
            case R.id.tv_store_close:
                if (isValid == -999999) {
                    tvStoreClose.setBackgroundResource(R.drawable.store_status_selected);
                    tvStoreClose.setTextColor(getResources().getColor(R.color.global_orange));
                    isValid = 0;
                } else if (isValid == 1) {
                    tvStoreNormal.setBackgroundResource(R.drawable.store_status_unselected);
                    tvStoreNormal.setTextColor(getResources().getColor(R.color.pms_filter_content));
                    tvStoreClose.setBackgroundResource(R.drawable.store_status_selected);
                    tvStoreClose.setTextColor(getResources().getColor(R.color.global_orange));
                    isValid = 0;
                } else {
                    tvStoreClose.setBackgroundResource(R.drawable.store_status_unselected);
                    tvStoreClose.setTextColor(getResources().getColor(R.color.pms_filter_content));
                    isValid = -999999;
                }
                Logger.d("is_valid", String.valueOf(isValid));
                break;
        }
    }

    @OnClick(R.id.rl_customer_manager)
    public void selectManager() {
        // Without a cached manager list, a fetch starts and no dialog is shown, so the user has to
        // tap again to choose.
        if (ListUtils.isEmpty(MemoryData.getCtManagerList())) {
            mLoigc.getCustomerManager();
        } else {
            // The cached list is copied into a new list, so inserting the '全部' entry with sysNo
            // -999999 at index 0 leaves MemoryData's list unchanged.
            List<CustomerManager> ctManagerList = new ArrayList<>();
            ctManagerList.addAll(MemoryData.getCtManagerList());
            CustomerManager temp = new CustomerManager();
            temp.setSysNo(-999999);
            temp.setUserNamme("全部");
            ctManagerList.add(0, temp);
            SelectionDialog.getInstance().showManager(mActivity, ctManagerList, this);
        }
    }

    @OnClick({R.id.drawer_left, R.id.drawer_right})
    public void twoButtonClick(View view) {
        switch (view.getId()) {
            case R.id.drawer_left:
                filterReset();
                break;
            case R.id.drawer_right:
                filterConfirm();
                break;
        }
    }

    private void filterConfirm() {
        // The phone number is checked only when filled in. An invalid number keeps the drawer open
        // and leaves the previous queryEntity in place.
        if (!LayoutUtils.isTextViewEmpty(etPhone) && !mLoigc.checkPhoneNumber(LayoutUtils.getTextViewText(etPhone))) {
            Toast.makeText(mActivity, "请输入合法的手机号", Toast.LENGTH_SHORT).show();
        } else {
            queryEntity = new QueryEntity();
            // Integer.parseInt turns the default "-999999" into -999999.
            queryEntity.setAreaSysNo(Integer.parseInt(mPoSdSysNo));
            sb = new StringBuffer();
            // Each selected status is followed by a comma. The defaults give "0,2,", all three
            // selected give "0,-1,2,", and none selected falls back to "-999999".
            if (status1 == 0) {
                sb.append(status1 + ",");
            }
            if (status2 == -1) {
                sb.append(status2 + ",");
            }
            if (status3 == 2) {
                sb.append(status3 + ",");
            }
            if (StringUtils.isEmpty(sb.toString())) {
                sb.append("-999999");
            }
            Log.d("store_debug", "sb=" + sb.toString());
            queryEntity.setCustomerStatus(sb.toString());
            queryEntity.setIsValid(isValid);
            queryEntity.setSalesMan(salesMan);
            queryEntity.setName(LayoutUtils.getTextViewText(etName));
            queryEntity.setContact(LayoutUtils.getTextViewText(etContact));
            queryEntity.setCellPhone(LayoutUtils.getTextViewText(etPhone));
            queryEntity.setAddress(LayoutUtils.getTextViewText(etAddress));
            // Closes the drawer, then refreshes from page 0 with the new query.
            drawerLayout.closeDrawer(drawerContent);
            requestStoreList(false);
        }
    }

    private void filterReset() {
        // Restores every filter field and toggle to the initViews defaults and drops queryEntity,
        // but does not request a new list. The left drawer button therefore only resets the form,
        // and nothing reloads until confirm is pressed.
        LayoutUtils.setText(etAddress, "");
        LayoutUtils.setText(etPhone, "");
        LayoutUtils.setText(etContact, "");
        LayoutUtils.setText(etName, "");
        // Clearing the tvStock text leaves mPoSite, mPoStock and mPoSd as they are, so the next
        // area popup still opens at the last confirmed position.
        LayoutUtils.setText(tvStock, "");
        LayoutUtils.setText(tvManagerName, "全部");
        salesMan = -999999;
        isValid = 1;
        tvStoreNormal.setBackgroundResource(R.drawable.store_status_selected);
        tvStoreNormal.setTextColor(getResources().getColor(R.color.global_orange));
        tvStoreClose.setBackgroundResource(R.drawable.store_status_unselected);
        tvStoreClose.setTextColor(getResources().getColor(R.color.pms_filter_content));
        status1 = 0;
        status2 = -100;
        status3 = 2;
        tvCtValid.setBackgroundResource(R.drawable.store_status_selected);
        tvCtValid.setTextColor(getResources().getColor(R.color.global_orange));
        tvCtNotValid.setBackgroundResource(R.drawable.store_status_unselected);
        tvCtNotValid.setTextColor(getResources().getColor(R.color.pms_filter_content));
        tvCtWaitValid.setBackgroundResource(R.drawable.store_status_selected);
        tvCtWaitValid.setTextColor(getResources().getColor(R.color.global_orange));
        mPoSdSysNo = "-999999";
        queryEntity = null;
    }

    @Override
    public void managerSelection(CustomerManager manager) {
        // Called back by SelectionDialog. Picking '全部' sets salesMan back to -999999, which takes
        // effect only on the next confirm.
        tvManagerName.setText(manager.getUserNamme());
        salesMan = manager.getSysNo();
    }

    public void showStock(Activity activity, View view) {
        // An empty province list shows a toast instead of opening the popup.
        if (ListUtils.isEmpty(MemoryData.getStoreProvinceList())) {
            Toast.makeText(mActivity, "暂无地区信息", Toast.LENGTH_SHORT).show();
        } else {
            // A new popup is built each time, opened at the last confirmed positions, and its
            // confirm button runs confirmClick.
            stockPopupWindow = new AreaPopupWindow(mActivity, confirmClick, MemoryData.getStoreProvinceList(), mPoSite, mPoStock, mPoSd);
            if (stockPopupWindow != null) {
                stockPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            } else {
                Toaster.showShortToast("网络故障,地址获取失败");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes the drawer if it is open, and finishes the activity otherwise.
        if (drawerLayout.isDrawerOpen(drawerContent)) {
            drawerLayout.closeDrawer(drawerContent);
        } else {
            finish();
        }
    }

    @Subscribe
    public void onEventMainThread(UpdateStoreEvent event) {
        // Patches the row at the remembered position in place instead of reloading. The sysNo
        // arrives as a string and is parsed to int.
        if (event.isSuccess()) {
            mAdapter.itemChanged(position, Integer.parseInt(event.getSysNo())
                    , event.getIsCheck(), event.getStoreName()
                    , event.getContact(), event.getCellPhone()
                    , event.getAddress(), event.getImagePath());
        }
    }

    @Subscribe
    public void onEventMainThread(AddStoreEvent event) {
        // After a successful add, every filter is reset and the list reloads from page 0 so the
        // new store can appear.
        if (event.isSuccess()) {
            filterReset();
            requestStoreList(false);
        }
    }
}
