/*
 * Shows a paged, pull-to-refresh list of stores with a side drawer of filters, and sends the
 * selected stores with a chosen date to be added to the visit plan. Requests go through
 * VisitPlanLogic, and results return as EventBus events to the two onEventMainThread methods.
 * Those methods replace or append adapter items depending on whether the request was a refresh or
 * a next page. Filter choices collect in fields while the drawer is open and take effect only when
 * the confirm button builds queryEntity and restarts from page 0.
 */
package com.bravoro.erp.workspace.visitmanagement.plan.ui;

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
import com.bravoro.erp.ui.widget.HeaderAndFooterRecyclerView.EndlessRecyclerOnScrollListener;
import com.bravoro.erp.ui.widget.TagsFlowLayout;
import com.bravoro.erp.ui.widget.TitleBar;
import com.bravoro.erp.util.LayoutUtils;
import com.bravoro.erp.util.ListUtils;
import com.bravoro.erp.util.Logger;
import com.bravoro.erp.util.TimeUtils;
import com.bravoro.erp.util.Toaster;
import com.bravoro.erp.workspace.storemanagement.CustomerManager;
import com.bravoro.erp.workspace.visitmanagement.plan.adapter.AllVisitPlanAdapter;
import com.bravoro.erp.workspace.visitmanagement.plan.biz.VisitPlanLogic;
import com.bravoro.erp.workspace.visitmanagement.plan.model.BaseTag;
import com.bravoro.erp.workspace.visitmanagement.plan.model.CircleTag;
import com.bravoro.erp.workspace.visitmanagement.plan.model.ItemVisitPlan;
import com.bravoro.erp.workspace.visitmanagement.plan.model.StatusTag;
import com.bravoro.erp.workspace.visitmanagement.plan.model.StoreTag;
import com.bravoro.erp.workspace.visitmanagement.plan.model.TagsNeedModel;
import com.bravoro.erp.workspace.visitmanagement.plan.model.VisitEntity;
import com.bravoro.erp.workspace.visitmanagement.plan.model.event.AllPlanEvent;
import com.bravoro.erp.workspace.visitmanagement.plan.model.event.AllPlanListEvent;
import com.bravoro.erp.workspace.visitmanagement.plan.model.extra.AllVisitExtra;
import com.bravoro.erp.workspace.visitmanagement.plan.ui.dialog.AddPlanDialog;
import com.google.gson.Gson;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 描述:全部拜访门店信息
 */
public class AllVisitActivity extends TitleBarActivity implements AddPlanDialog.AddPlanConfirm, SelectionDialog.ManagerConfirm, AllVisitPlanAdapter.OnVisitClickListener {
    @Bind(R.id.recommend_visit)
    RecyclerView rvVisit;
    @Bind(R.id.recommend_ptr_frame)
    PtrClassicFrameLayout visitPtrFrame;
    @Bind(R.id.tv_stock)
    TextView tvStock;
    @Bind(R.id.id_status_tags)
    TagsFlowLayout idStatusTags;
    @Bind(R.id.id_store_tags)
    TagsFlowLayout idStoreTags;
    @Bind(R.id.tv_manager_name)
    TextView tvManagerName;
    @Bind(R.id.rl_customer_manager)
    RelativeLayout rlCustomerManager;
    @Bind(R.id.id_circle_tags)
    TagsFlowLayout idCircleTags;
    @Bind(R.id.et_store_name)
    EditText etStoreName;
    @Bind(R.id.et_contact)
    EditText etContact;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_distance)
    EditText etDistance;
    @Bind(R.id.et_address)
    EditText etAddress;
    @Bind(R.id.ll_test)
    LinearLayout llTest;
    @Bind(R.id.drawer_left)
    TextView drawerLeft;
    @Bind(R.id.drawer_right)
    TextView drawerRight;
    @Bind(R.id.drawer_content)
    LinearLayout drawerContent;
    @Bind(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @Bind(R.id.plan_left)
    TextView planLeft;
    @Bind(R.id.plan_right)
    TextView planRight;
    @Bind(R.id.message)
    TextView tvMessage;
    @Bind(R.id.ll_message)
    LinearLayout llMessage;

    private AllVisitPlanAdapter mAdapter;

    /**
     * mPoSite, mPoStock and mPoSd index the nested lists of MemoryData.getStoreProvinceList().
     * They are handed back when the area popup is rebuilt, so it opens at the last confirmed
     * choice.
     */
    private int mPoSite = 0;//选择的省
    private int mPoStock = 0;//选择的市
    private int mPoSd = 0;//选择的区
    /**
     * Holds the system number of the confirmed area as text, and filterQuery parses it to an int.
     * resetQuery restores this same "-999999".
     */
    private String mPoSdSysNo = "-999999";
    private AreaPopupWindow stockPopupWindow;

    /**
     * Page index sent with each list request. Every refresh sets it to 0; it is raised before a
     * next-page request and lowered again if that request fails, so a retry asks for the same
     * page.
     */
    private int mPageNo;
    /**
     * These filter values are copied into queryEntity by filterQuery. Their initial values match
     * what resetQuery restores and the tags preselected in initTags (status key 0, store key 1).
     * interval stays -999999 until a tag in idCircleTags is tapped.
     */
    private int salesMan = -999999;
    private int customerStatus = 0;
    private int isValid = 1;
    private int interval= -999999;

    /**
     * Null means no filter, which createRequest sends as an empty query string.
     */
    private VisitEntity queryEntity;// 筛选的Entity

    private VisitPlanLogic mLogic;

    /**
     * Coordinates are read from MemoryData only on a refresh, so every later page is requested
     * with the same position as the first page.
     */
    private String lat;
    private String lng;
    /**
     * Size of the most recently received page; it is 0 after an empty or failed refresh.
     */
    private int mCurrentCount;

    /**
     * responseDate and count come from the last successful list response. The date seeds the plan
     * dialog's date list, and the count is shown in the message bar.
     */
    private String responseDate;
    private int count;

    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);

            // A page of fewer than 20 items is taken as the last one. After a page of 13 items,
            // reaching the end only shows a toast; after 20 items, mPageNo goes from 0 to 1 and
            // page 1 is requested as a load-more.
            if (mCurrentCount < 20) {
                Toast.makeText(mActivity, "暂无更多数据", Toast.LENGTH_SHORT).show();
                Logger.d("don't Loading");
            } else {
                Logger.d("Loading", "the state is Loading, just wait..");
                mPageNo++;
                requestVisitList(true);
            }
        }

        @Override
        public void onScrollDown(View view, int state) {
            super.onScrollDown(view, state);
            // State 1 shows the bar with the total count from the last response; any other state
            // hides it.
            if (state == 1) {
                llMessage.setVisibility(View.VISIBLE);
                tvMessage.setText(count + "");
            } else {
                llMessage.setVisibility(View.GONE);
            }
        }
    };

    //筛选区域
    private View.OnClickListener confirmClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // When isStock() reports true, the popup stays open so the user can pick again, and no
            // field changes.
            if (stockPopupWindow.isStock()) {
                Toast.makeText(mActivity, "暂无库区，请重新选择", Toast.LENGTH_SHORT).show();

            } else {
                stockPopupWindow.dismiss();
                // The three positions index the same nested lists in MemoryData, so they are read
                // together from the popup before the label and system number are built. The label
                // joins the city and area names with a comma.
                mPoSite = stockPopupWindow.getProvincePosition();
                mPoStock = stockPopupWindow.getCityPosition();
                mPoSd = stockPopupWindow.getCountyPosition();
                String stockName = MemoryData.getStoreProvinceList().get(mPoSite).getCity().get(mPoStock).getCityName() + "," + MemoryData.getStoreProvinceList().get(mPoSite).getCity().get(mPoStock).getArea().get(mPoSd).getDistrictName();
                mPoSdSysNo = MemoryData.getStoreProvinceList().get(mPoSite).getCity().get(mPoStock).getArea().get(mPoSd).getSysNo();
                tvStock.setText(stockName);
            }
        }
    };


    //筛选区域
    private View.OnClickListener mOnStockClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            showProvince(mActivity, tvStock);
        }
    };

    /**
     * Builds a new popup on each call, seeded with the last confirmed positions, and shows it at
     * the bottom of the window anchored on view. Confirmation goes to confirmClick.
     */
    public void showProvince(Activity context, View view) {
        if (ListUtils.isEmpty(MemoryData.getStoreProvinceList())) {
            Toast.makeText(mActivity, "暂无地区信息", Toast.LENGTH_SHORT).show();
        } else {
            stockPopupWindow = new AreaPopupWindow(mActivity, confirmClick, MemoryData.getStoreProvinceList(), mPoSite, mPoStock, mPoSd);

            if (stockPopupWindow != null) {
                stockPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            } else {
                Toaster.showShortToast("网络故障,地址获取失败");
            }
        }
    }

    @Override
    protected void onTitleBarRightClick() {
        filterStore();
    }

    /**
     * 筛选门店
     */
    private void filterStore() {
        // The drawer is locked closed in initDrawerLayout and cannot be swiped open, so this
        // title-bar toggle is how it is opened.
        if (drawerLayout.isDrawerOpen(drawerContent)) {
            drawerLayout.closeDrawer(drawerContent);
        } else {
            drawerLayout.openDrawer(drawerContent);
        }
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setMode(TitleBar.Mode.NaviBack_Title_RightImage)
                .setRightImageResource(R.mipmap.store_filter)
                .setTitle("添加拜访门店");
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_all_visit;
    }

    @Override
    protected void initData() {
        super.initData();
        AllVisitExtra object = getExtraFromJumpIntent(AllVisitExtra.getExtraName());
        // The adapter calls back into this activity as its OnVisitClickListener.
        mAdapter = new AllVisitPlanAdapter(mActivity);
        mAdapter.setOnVisitClickListener(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        planLeft.setText("全选");
        initDrawerLayout();
        initRecycleView();

        tvStock.setOnClickListener(mOnStockClickListener);

        // initTags is posted so it runs on a later pass of the UI thread rather than inside
        // initViews itself.
        drawerLayout.post(new Runnable() {
            @Override
            public void run() {
                initTags();
            }
        });

        // The count bar starts hidden; only onScrollDown shows it.
        llMessage.setVisibility(View.GONE);
    }

    private void initRecycleView() {
        rvVisit.setLayoutManager(new LinearLayoutManager(mActivity));
        rvVisit.setHasFixedSize(true);
        rvVisit.setAdapter(mAdapter);
        rvVisit.addOnScrollListener(mOnScrollListener);

        // A pull is allowed only when the content can be pulled down, that is, when the list is at
        // its top. A pull restarts from page 0, and the result handlers stop the header with
        // refreshComplete.
        visitPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                requestVisitList(false);
            }
        });
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        // Every call on mLogic uses this instance. The first request loads page 0 without a
        // filter, since queryEntity is still null.
        mLogic = new VisitPlanLogic(mActivity);
        requestVisitList(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 初始化Tag标签
     */
    private void initTags() {
        // Each tag carries a key and a label. Tapping a tag only stores its key in the matching
        // field; nothing is requested until the drawer's confirm button runs filterQuery.
        List<StatusTag> statusTags = new ArrayList<>();
        statusTags.add(new StatusTag(0, "有效"));
        statusTags.add(new StatusTag(-1, "无效"));
        statusTags.add(new StatusTag(2, "待审核"));
        idStatusTags.initViews(convertToTagModel(statusTags), new TagsFlowLayout.OnItemClick() {
            @Override
            public void onClick(TagsNeedModel tag) {
                customerStatus = tag.getKey();
            }
        });
        // Preselects index 0 with key 0, matching customerStatus's initial value.
        idStatusTags.setDefault(0,new TagsNeedModel(0,"有效"));

        List<StoreTag> storeTags = new ArrayList<>();
        storeTags.add(new StoreTag(1, "正常营业"));
        storeTags.add(new StoreTag(0, "关店停业"));
        idStoreTags.initViews(convertToTagModel(storeTags), new TagsFlowLayout.OnItemClick() {
            @Override
            public void onClick(TagsNeedModel tag) {
                isValid = tag.getKey();
            }
        });
        // Preselects key 1, matching isValid's initial 1.
        idStoreTags.setDefault(0,new TagsNeedModel(1,"正常营业"));

        // No tag in idCircleTags is preselected, so interval keeps -999999 until one is tapped.
        List<CircleTag> circleTags = new ArrayList<>();
        circleTags.add(new CircleTag(1, "3天内"));
        circleTags.add(new CircleTag(2, "3-7天"));
        circleTags.add(new CircleTag(3, "7-15天"));
        circleTags.add(new CircleTag(4, "15天以上"));
        idCircleTags.initViews(convertToTagModel(circleTags), new TagsFlowLayout.OnItemClick() {
            @Override
            public void onClick(TagsNeedModel tag) {
                interval =  tag.getKey();
            }
        });
    }


    /**
     * Converts each tag with its own convertToModel and keeps list order, so TagsFlowLayout
     * receives one model per tag; an empty input gives an empty result.
     */
    private <T extends BaseTag> List<TagsNeedModel> convertToTagModel(List<T> baseTags) {
        List<TagsNeedModel> models = new ArrayList<>();
        for (T baseTag : baseTags) {
            models.add(baseTag.convertToModel());
        }
        return models;
    }

    private void initDrawerLayout() {
        // Locked closed so a swipe cannot open the drawer; only filterStore opens it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // Hides the soft keyboard as soon as the drawer moves, in either direction.
                mLogic.hideSoftInputFromWindow(mActivity);
                super.onDrawerSlide(drawerView, slideOffset);
            }
        });

        // Taps on the llTest area also hide the keyboard.
        llTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLogic.hideSoftInputFromWindow(mActivity);
            }
        });
    }

    /**
     * isLoadMore false marks a refresh: it re-reads the position here and, in createRequest,
     * restarts from page 0.
     */
    private void requestVisitList(boolean isLoadMore) {
        if (!isLoadMore) {
            lat = MemoryData.getLat();
            lng = MemoryData.getLng();
        }
        createRequest(isLoadMore);
    }

    private void createRequest(boolean isLoadMore) {
        if (!isLoadMore) {
            mPageNo = 0;
        }

        String jsonQuery;
        Gson gson = new Gson();
        // With no filter the query is an empty string rather than JSON. Otherwise the whole entity
        // is serialized, so every field set in filterQuery is sent.
        if (queryEntity == null) {
            jsonQuery = "";
        } else {
            jsonQuery = gson.toJson(queryEntity);
        }

        Logger.d("jsonQuery", jsonQuery);

        // The result arrives later as an AllPlanEvent, whose isLoadMore flag decides between
        // replacing and appending items.
        mLogic.getAllPlanList(mPageNo, 0, isLoadMore, lat, lng, jsonQuery);
    }

    @OnClick(R.id.rl_customer_manager)
    public void selectManager() {
        // With no cached manager list, this tap only asks mLogic to fetch one and shows no dialog.
        if (ListUtils.isEmpty(MemoryData.getCtManagerList())) {
            mLogic.getCustomerManager();
        } else {
            // The cached list is copied before the extra entry goes in, so MemoryData's list stays
            // unchanged. The entry with sysNo -999999 is placed first as the "全部" choice.
            List<CustomerManager> ctManagerList = new ArrayList<CustomerManager>();
            ctManagerList.addAll(MemoryData.getCtManagerList());
            CustomerManager temp = new CustomerManager();
            temp.setSysNo(-999999);
            temp.setUserNamme("全部");
            ctManagerList.add(0, temp);
            SelectionDialog.getInstance().showManager(mActivity, ctManagerList, this);
        }
    }

    @OnClick({R.id.drawer_left, R.id.drawer_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.drawer_left:
                //重置按钮
                resetQuery();
                break;
            case R.id.drawer_right:
                filterQuery();
                break;
        }
    }

    /**
     * 按筛选条件查询
     */
    private void filterQuery() {
        // The phone number is checked only when the field has text; an empty field passes and is
        // sent as empty.
        if (!LayoutUtils.isTextViewEmpty(etPhone) && !mLogic.checkPhoneNumber(LayoutUtils.getTextViewText(etPhone))) {
            Toast.makeText(mActivity, "请输入合法的手机号", Toast.LENGTH_SHORT).show();
        } else {
            queryEntity = new VisitEntity();
            // The default "-999999" parses to the int -999999.
            queryEntity.setAreaSysNo(Integer.parseInt(mPoSdSysNo));
            queryEntity.setCustomerStatus(customerStatus);
            queryEntity.setIsValid(isValid);
            queryEntity.setSalesMan(salesMan);
            queryEntity.setInterval(interval);
            queryEntity.setName(LayoutUtils.getTextViewText(etStoreName));
            queryEntity.setContact(LayoutUtils.getTextViewText(etContact));
            queryEntity.setCellPhone(LayoutUtils.getTextViewText(etPhone));
            queryEntity.setAddress(LayoutUtils.getTextViewText(etAddress));

            Log.d("json","json=" + new Gson().toJson(queryEntity));

            // Confirming closes the drawer and runs a refresh, so results start again at page 0
            // with the new entity.
            drawerLayout.closeDrawer(drawerContent);
            requestVisitList(false);
        }
    }

    /**
     * 重置筛选条件
     */
    private void resetQuery() {
        // Restores the same defaults as the field initializers and initTags, and drops
        // queryEntity. It sends no request, so the list keeps its current results until the next
        // confirm or pull.
        LayoutUtils.setText(etAddress, "");
        LayoutUtils.setText(etPhone, "");
        LayoutUtils.setText(etContact, "");
        LayoutUtils.setText(etStoreName, "");
        LayoutUtils.setText(tvStock, "");
        LayoutUtils.setText(tvManagerName, "全部");
        interval = -999999;
        salesMan = -999999;
        isValid = 1;
        customerStatus= 0;
        mPoSdSysNo = "-999999";
        idStatusTags.setDefault(0,new TagsNeedModel(0,"有效"));
        idStoreTags.setDefault(0,new TagsNeedModel(1,"正常营业"));
        idCircleTags.clear();
        queryEntity = null;
    }

    @Override
    public void managerSelection(CustomerManager manager) {
        tvManagerName.setText(manager.getUserNamme());
        salesMan = manager.getSysNo();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; a later press finishes the activity.
        if (drawerLayout.isDrawerOpen(drawerContent)) {
            drawerLayout.closeDrawer(drawerContent);
        } else {
            finish();
        }
    }

    @Subscribe
    public void onEventMainThread(AllPlanEvent event) {
        if (event.isSuccess()) {
            // count and responseDate are updated before the items, on both refresh and load-more
            // success.
            count = event.getResponse().getCount();
            responseDate = event.getResponse().getTime();
            if (!event.isLoadMore()) {
                handleRefreshVisitList(event.getResponse().getData());
            } else {
                handleLoadMoreVisitList(event.getResponse().getData());
            }
        } else {
            // A failed next page only lowers mPageNo again, and the items already shown remain. A
            // failed refresh empties the list and zeroes mCurrentCount, so reaching the end does
            // not request another page.
            if (event.isLoadMore()) {
                handleLoadMoreVisitListFailure();
            } else {
                handleRefreshVisitListFailure();
            }

            // A missing error object is reported as a network problem; otherwise the message from
            // the error object is shown.
            if (event.getErrorInfo() == null) {
                Toast.makeText(mActivity, "请检查网络", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mActivity, event.getErrorInfo().getErrorMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Subscribe
    public void onEventMainThread(AllPlanListEvent event) {
        // Result of addToPlanList. On success, the response's items replace the list as a fresh
        // page 0.
        if (event.isSuccess()) {
            Toast.makeText(mActivity,"加入成功",Toast.LENGTH_SHORT).show();
            mPageNo = 0;
            handleRefreshVisitList(event.getResponse().getData());
        } else {
            if (event.getErrorInfo() == null) {
                Toast.makeText(mActivity, "请检查网络", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mActivity, event.getErrorInfo().getErrorMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void handleRefreshVisitList(List<ItemVisitPlan> visitPlanList) {
        // The adapter is cleared before the empty check, so an empty page leaves an empty list.
        // refreshComplete stops the pull header for refreshes started by a pull or by code.
        mAdapter.clear();
        visitPtrFrame.refreshComplete();

        if (ListUtils.isEmpty(visitPlanList)) {
            mCurrentCount = 0;
            Toast.makeText(mActivity, "暂无最新数据", Toast.LENGTH_SHORT).show();
        } else {
            mCurrentCount = visitPlanList.size();
            mAdapter.setItem(visitPlanList);
        }
    }

    private void handleLoadMoreVisitList(List<ItemVisitPlan> visitPlanList) {
        // An empty next page sets mCurrentCount to 0, so the next end-of-list only shows a toast.
        if (ListUtils.isEmpty(visitPlanList)) {
            mCurrentCount = 0;
            Toast.makeText(mActivity, "暂无更多数据", Toast.LENGTH_SHORT).show();
        } else {
            mCurrentCount = visitPlanList.size();
            mAdapter.appendItems(visitPlanList);
        }
    }

    private void handleRefreshVisitListFailure() {
        mCurrentCount = 0;
        mAdapter.clear();
        visitPtrFrame.refreshComplete();
    }

    public void handleLoadMoreVisitListFailure() {
        // Undoes the increment made in onLoadNextPage. For example, a failed request for page 3
        // leaves mPageNo at 2, so the next scroll to the end asks for page 3 again.
        mPageNo--;
    }

    @OnClick({R.id.plan_left, R.id.plan_right})
    public void onBottomClick(View view) {
        switch (view.getId()) {
            case R.id.plan_left:
                selectAll();
                break;
            case R.id.plan_right:
                addToVisitPlan();
                break;
        }
    }

    /**
     * 将选择的拜访门店加入拜访计划中
     */
    private void addToVisitPlan() {

        // When mAdapter.checkSelected() returns true, the toast is shown instead of the dialog.
        if (isSelectEmpty()) {
            Toast.makeText(mActivity, "请选择推荐的拜访计划", Toast.LENGTH_SHORT).show();
        } else {
            // The dialog's dates come from TimeUtils.getCurrentDateList using the time of the last
            // list response, and its confirmation arrives in addPlanConfirm.
            AddPlanDialog.getInstance().showDialog(mActivity, TimeUtils.getCurrentDateList(responseDate), this);
        }
    }

    private boolean isSelectEmpty() {
        return mAdapter.checkSelected();
    }

    /**
     * 全选
     */
    private void selectAll() {
        // The label follows the adapter's result: "取消全选" when selectAll returns true, otherwise
        // "全选".
        planLeft.setText(mAdapter.selectAll() ? "取消全选" : "全选");
    }

    @Override
    public void onVisitClick(int position, ItemVisitPlan item) {

    }

    @Override
    public void addPlanConfirm(String date) {
        // Sends the system numbers of the selected items with the chosen date; the outcome returns
        // as an AllPlanListEvent.
        mLogic.addToPlanList(mAdapter.getSelectSysNo(), date, 0);
    }

    @Override
    public void deletePlan() {

    }

    @Override
    public void chosePlan() {
        // Keeps the bottom-left label in step with manual selection: with 5 of 5 items selected it
        // reads "取消全选", and with 4 of 5 it reads "全选".
        planLeft.setText(mAdapter.getSelectCount() == mAdapter.getItemCount() ? "取消全选" : "全选");
    }

}
