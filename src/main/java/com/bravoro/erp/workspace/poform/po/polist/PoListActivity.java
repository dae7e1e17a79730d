/*
 * Shows a tabbed list of purchase or replenishment orders. The moduleCode intent extra chooses
 * which one and sets the drawer labels, the title and mPoType. Tabs map to order status codes kept
 * in mTabType, and the filter drawer gathers search values into mQueryEntity. Both paths then call
 * requestData, which forwards to the PurchaseFragment that initContentFragment puts in the content
 * frame and registers as listener. Buyer and warehouse options come from a query-condition request
 * whose result arrives as an event and fills the lists behind the selection dialogs. Order-detail
 * events mark the list stale so that the next resume reloads it.
 */
package com.bravoro.erp.workspace.poform.po.polist;

import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bravoro.erp.R;
import com.bravoro.erp.app.parameter.Constants;
import com.bravoro.erp.app.parameter.ModuleCodes;
import com.bravoro.erp.ui.activity.TitleBarActivity;
import com.bravoro.erp.ui.dialog.StoreDialog;
import com.bravoro.erp.ui.widget.CustomDrawerLayout;
import com.bravoro.erp.ui.widget.TagsFlowLayout;
import com.bravoro.erp.ui.widget.TitleBar;
import com.bravoro.erp.util.LayoutUtils;
import com.bravoro.erp.util.ListUtils;
import com.bravoro.erp.workspace.poform.po.podetails.PurchaseDetailsActivity;
import com.bravoro.erp.workspace.poform.po.podetails.ReplenishmentDetailsActivity;
import com.bravoro.erp.workspace.poform.po.podetails.event.UpdatePoStatusEvent;
import com.bravoro.erp.workspace.poform.po.podetails.event.UpdatePurchaseDetailsEvent;
import com.bravoro.erp.workspace.poform.po.polist.event.GetPurchaseQueryEvent;
import com.bravoro.erp.workspace.poform.po.polist.logic.PoListLogic;
import com.bravoro.erp.workspace.poform.po.polist.model.CommonKV;
import com.bravoro.erp.workspace.poform.po.polist.model.PoListQueryEntity;
import com.bravoro.erp.workspace.poform.salesview.model.extra.CreatePoExtra;
import com.bravoro.erp.workspace.storemanagement.model.BaseStoreModel;
import com.bravoro.erp.workspace.storemanagement.model.StoreDialogModel;
import com.bravoro.erp.workspace.visitmanagement.plan.model.BaseTag;
import com.bravoro.erp.workspace.visitmanagement.plan.model.StatusTag;
import com.bravoro.erp.workspace.visitmanagement.plan.model.TagsNeedModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 采购单管理和补货单管理共用此页面，标题和请求参数不同
 */
public class PoListActivity extends TitleBarActivity implements StoreDialog.StoreConfirm {

    @Bind(R.id.tl_po_list)
    TabLayout tlPoList;
    @Bind(R.id.fl_po_list_content)
    FrameLayout flPoListContent;
    @Bind(R.id.tv_po_list_purchase_title)
    TextView tvPoListPurchaseTitle;
    @Bind(R.id.tv_po_list_purchase_name)
    TextView tvPoListPurchaseName;
    @Bind(R.id.tags_po_list_date)
    TagsFlowLayout tagsPoListDate;
    @Bind(R.id.tv_po_list_warehouse)
    TextView tvPoListWarehouse;
    @Bind(R.id.tv_po_list_purchase_sysno_title)
    TextView tvPoListPurchaseSysnoTitle;
    @Bind(R.id.et_po_list_purchase_sysno)
    EditText etPoListPurchaseSysno;
    @Bind(R.id.tv_po_list_vendor_title)
    TextView tvPoListVendorTitle;
    @Bind(R.id.et_po_list_vendor_name)
    EditText etPoListVendorName;
    @Bind(R.id.et_po_list_product_id)
    EditText etPoListProductId;
    @Bind(R.id.et_po_list_product_name)
    EditText etPoListProductName;
    @Bind(R.id.ll_test)
    LinearLayout llTest;
    @Bind(R.id.drawer_left)
    TextView drawerLeft;
    @Bind(R.id.drawer_right)
    TextView drawerRight;
    @Bind(R.id.drawer_content)
    LinearLayout drawerContent;
    @Bind(R.id.drawer_layout)
    CustomDrawerLayout drawerLayout;

    /**
     * These are the status codes sent for each tab, not tab positions; initTabLayoutListener maps
     * each position to one of them.
     */
    public static final int OBSOLETE = 0;
    public static final int INITIAL = 1;
    public static final int IN_RECEIPT = 5;
    public static final int CLOSED = 4;
    public static final int PENDING_AUDIT = 8;
    private int mTabType = INITIAL;  //当前采购单的状态
    /**
     * Key of the selected date tag from initDateKind. It reaches the query only in beginSearch,
     * apart from its first value in initData.
     */
    private int dateType = 1;
    private List<CommonKV> purchaseUserList = new ArrayList<>();
    private List<CommonKV> warehouseList = new ArrayList<>();
    /**
     * TYPE_PURCHASE and TYPE_WAREHOUSE go into currentType to record which list the shared
     * StoreDialog is showing.
     */
    private final int TYPE_PURCHASE = 2;
    private final int TYPE_WAREHOUSE = 3;
    private int currentType;
    private PoListQueryEntity mQueryEntity;
    private int mModuleCode;
    private int mPoType;
    private PoListLogic mLogic;
    /**
     * These are pending search values. purchaseUserSysNo and wareHouseSysNo come from dialog picks
     * or list defaults, and none of them reaches mQueryEntity until beginSearch runs.
     */
    String poid, vendorName, productId, productName, wareHouseSysNo, purchaseUserSysNo;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_po_list;
    }

    @Override
    protected void initTitleBar() {
        // The left image starts a new order and the right image opens or closes the filter drawer.
        mTitleBar.setMode(TitleBar.Mode.NaviBack_Title_RightImages)
                .setTitle("采购单管理")
                .setLeftImageClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        createPoDetails();
                    }
                })
                .setRightImageClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        filter();
                    }
                });
    }

    private void createPoDetails() {
        CreatePoExtra purchaseExtra = new CreatePoExtra(getPoType(), null, 5);
        // The target screen depends on mPoType. A purchase type opens PurchaseDetailsActivity, and
        // any other value opens ReplenishmentDetailsActivity, including 0 when the module code
        // matched neither case.
        if (getPoType() == Constants.PO_PURCHASE) {
            mActivity.simpleStartActivity(PurchaseDetailsActivity.class, purchaseExtra);
        } else {
            mActivity.simpleStartActivity(ReplenishmentDetailsActivity.class, purchaseExtra);
        }
    }

    private void filter() {
        // Swipes cannot open the drawer because of its lock mode, but openDrawer still works under
        // that lock, so this is the call here that opens it.
        if (drawerLayout.isDrawerOpen(drawerContent)) {
            drawerLayout.closeDrawer(drawerContent);
        } else {
            drawerLayout.openDrawer(drawerContent);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        mQueryEntity = new PoListQueryEntity();
        // The preselected "1个月" (dateType 1) is in the query before the list's first request.
        mQueryEntity.setCreateDate(dateType);
        mModuleCode = getIntent().getIntExtra("moduleCode", 0);
        changeQueryTextTitle(mModuleCode);
        // Posting defers the date tags until the current UI message is done.
        drawerLayout.post(new Runnable() {
            @Override
            public void run() {
                initDateKind();
            }
        });
    }

    /**
     * Each tag's key from 0 to 3 becomes dateType directly when that tag is tapped.
     */
    private void initDateKind() {
        List<StatusTag> statusTags = new ArrayList<>();
        statusTags.add(new StatusTag(0, "全部"));
        statusTags.add(new StatusTag(1, "1个月"));
        statusTags.add(new StatusTag(2, "3个月"));
        statusTags.add(new StatusTag(3, "6个月"));
        tagsPoListDate.initViews(convertToTagModel(statusTags), new TagsFlowLayout.OnItemClick() {
            @Override
            public void onClick(TagsNeedModel tag) {
                Log.d("poListDebug", "onClick: " + tag.getKey() + "-" + tag.getValue());
                // A tap only updates dateType, and the query keeps its old date until search is
                // pressed. For example, tapping 3个月 sets dateType to 2 while mQueryEntity still
                // holds 1.
                dateType = tag.getKey();
            }
        });
        // Marks key 1 as selected so that the tags match the starting dateType of 1.
        tagsPoListDate.setDefault(1, new TagsNeedModel(1, "1个月"));
    }

    private <T extends BaseTag> List<TagsNeedModel> convertToTagModel(List<T> baseTags) {
        List<TagsNeedModel> models = new ArrayList<>();
        for (T baseTag : baseTags) {
            models.add(baseTag.convertToModel());
        }
        return models;
    }

    /**
     * An unknown code leaves the labels and title unchanged and mPoType at 0, and that 0 then goes
     * into the query-condition request.
     */
    private void changeQueryTextTitle(int code) {
        switch (code) {
            case ModuleCodes.PoPurchase.PO_PURCHASE_MANAGER:
                tvPoListPurchaseTitle.setText("采购员");
                tvPoListPurchaseSysnoTitle.setText("采购单号");
                tvPoListVendorTitle.setText("供应商名称");
                mTitleBar.setTitle("采购单管理");
                mPoType = Constants.PO_PURCHASE;
                break;
            case ModuleCodes.PoReplenishment.PO_PURCHASE_REPLENISHMENT:
                tvPoListPurchaseTitle.setText("补货员");
                tvPoListPurchaseSysnoTitle.setText("补货单号");
                tvPoListVendorTitle.setText("入驻商家名称");
                mTitleBar.setTitle("补货单管理");
                mPoType = Constants.PO_REPLENISHMENT;
                break;
            default:
                break;
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        initDrawerLayout();
        initTabLayout();
        initContentFragment();
    }

    private void initTabLayout() {
        initTabLayoutListener();
    }

    private void initTabLayoutListener() {
        tlPoList.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // For example, position 1 sets mTabType to PENDING_AUDIT (8) before the fragment
                // reloads. A position outside 0 to 4 changes nothing and requests nothing.
                switch (tab.getPosition()) {
                    case 0:
                        mTabType = INITIAL;
                        requestData();
                        break;
                    case 1:
                        mTabType = PENDING_AUDIT;
                        requestData();
                        break;
                    case 2:
                        mTabType = IN_RECEIPT;
                        requestData();
                        break;
                    case 3:
                        mTabType = CLOSED;
                        requestData();
                        break;
                    case 4:
                        mTabType = OBSOLETE;
                        requestData();
                        break;

                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting the current tab does not reload the list.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initContentFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        PurchaseFragment fragment = new PurchaseFragment();
        transaction.replace(R.id.fl_po_list_content, fragment);
        transaction.commit();
        // Registering the fragment as listener is what lets tab changes, searches and resumes
        // reach it through requestData.
        setListener(fragment);
    }

    private void initDrawerLayout() {
        // Swipes can neither open nor close the drawer. Only filter, the clear and search buttons'
        // handlers, and back move it, all in code.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // Hides the soft keyboard whenever the drawer moves, in either direction.
                mLogic.hideSoftInputFromWindow(mActivity);
                super.onDrawerSlide(drawerView, slideOffset);
            }
        });
        // Tapping the llTest area also hides the keyboard.
        llTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLogic.hideSoftInputFromWindow(mActivity);
            }
        });
    }

    @OnClick({R.id.drawer_left, R.id.drawer_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.drawer_left:// 清空
                clearSearchCondition();
                break;
            case R.id.drawer_right:// 搜索
                beginSearch();
                break;
            default:
                break;
        }
    }

    /**
     * Resets the drawer inputs and the pending values but not mQueryEntity, so the list keeps its
     * current filter until search is pressed.
     */
    private void clearSearchCondition() {
        productId = "";
        productName = "";
        poid = "";
        vendorName = "";
        dateType = 1;
        tagsPoListDate.setDefault(1, new TagsNeedModel(1, "1个月"));
        etPoListProductId.setText("");
        etPoListProductName.setText("");
        etPoListVendorName.setText("");
        etPoListPurchaseSysno.setText("");
        // The default keys are the first entries of each list, or empty when a list is empty. Both
        // labels show first entries only when both lists have entries; otherwise both labels are
        // cleared.
        wareHouseSysNo = ListUtils.isEmpty(warehouseList)?"":warehouseList.get(0).getKey();
        purchaseUserSysNo = ListUtils.isEmpty(purchaseUserList)?"":purchaseUserList.get(0).getKey();
        if (ListUtils.isEmpty(warehouseList) || ListUtils.isEmpty(purchaseUserList)) {
            initQueryCondition("","");
        }else {
            initQueryCondition(purchaseUserList.get(0).getValue(), warehouseList.get(0).getValue());
        }
    }

    private void initQueryCondition(String purchaseUser, String warehouse) {
        tvPoListPurchaseName.setText(purchaseUser);
        tvPoListWarehouse.setText(warehouse);
    }

    private void beginSearch() {
        poid = LayoutUtils.getTextViewText(etPoListPurchaseSysno);
        vendorName = LayoutUtils.getTextViewText(etPoListVendorName);
        productId = LayoutUtils.getTextViewText(etPoListProductId);
        productName = LayoutUtils.getTextViewText(etPoListProductName);
        // The query entity changes only here and in initData. The fragment reads it through
        // getQueryEntity.
        mQueryEntity.setPurchaseUserSysNo(purchaseUserSysNo);
        mQueryEntity.setCreateDate(dateType);
        mQueryEntity.setWareHouseSysNo(wareHouseSysNo);
        mQueryEntity.setPOID(poid);
        mQueryEntity.setVendorName(vendorName);
        mQueryEntity.setProductID(productId);
        mQueryEntity.setProductName(productName);
        // The drawer closes before the request, and its slide listener hides the keyboard on the
        // way.
        drawerLayout.closeDrawer(drawerContent);
        requestData();

    }

    @Override
    protected void initRequests() {
        super.initRequests();
        mLogic = new PoListLogic(mActivity);
        // Asks for buyer and warehouse options for the current mPoType; the answer arrives later
        // in getQueryCondition on the main thread.
        mLogic.getPurchaseQueryCondition(mPoType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getQueryCondition(GetPurchaseQueryEvent event) {
        if (event.isSuccess()) {
            // addAll appends to the lists, and the first entry of each becomes the default key and
            // label, the same choice clearSearchCondition makes again. A failed event leaves both
            // lists and both labels unchanged.
            warehouseList.addAll(event.getResponse().getData().getWarehouseSysNos());
            wareHouseSysNo = ListUtils.isEmpty(warehouseList)?"":warehouseList.get(0).getKey();
            purchaseUserList.addAll(event.getResponse().getData().getPurchaseUserSysNos());
            purchaseUserSysNo = ListUtils.isEmpty(purchaseUserList)?"":purchaseUserList.get(0).getKey();
            initQueryCondition(ListUtils.isEmpty(purchaseUserList)?"":purchaseUserList.get(0).getValue(), ListUtils.isEmpty(warehouseList)?"":warehouseList.get(0).getValue());
        }
    }

    @OnClick({R.id.tv_po_list_purchase_name, R.id.tv_po_list_warehouse})
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.tv_po_list_purchase_name:
                // currentType records which list the dialog shows, because storeSelection receives
                // only the chosen model.
                currentType = TYPE_PURCHASE;
                // The dialog title follows mModuleCode: 采购员 for the purchase module and 补货员 for
                // anything else.
                StoreDialog.getInstance().showStore(mActivity, mModuleCode == ModuleCodes.PoPurchase.PO_PURCHASE_MANAGER ? "采购员" : "补货员", convertToModelList(purchaseUserList), this);
                break;
            case R.id.tv_po_list_warehouse:
                currentType = TYPE_WAREHOUSE;
                StoreDialog.getInstance().showStore(mActivity, "收货仓", convertToModelList(warehouseList), this);
                break;
        }
    }

    private <T extends BaseStoreModel> List<StoreDialogModel> convertToModelList(List<T> baseStoreModels) {
        List<StoreDialogModel> models = new ArrayList<>();
        for (T baseStoreModel : baseStoreModels) {
            models.add(baseStoreModel.convertToModel());
        }
        return models;
    }

    @Override
    public void storeSelection(StoreDialogModel model) {
        switch (currentType) {
            case TYPE_PURCHASE:
                LayoutUtils.setText(tvPoListPurchaseName, model.getValue());
                purchaseUserSysNo = model.getKey();
                break;
            case TYPE_WAREHOUSE:
                LayoutUtils.setText(tvPoListWarehouse, model.getValue());
                wareHouseSysNo = model.getKey();
                break;
        }
    }

    private OnRequestDataListener listener;

    public void setListener(OnRequestDataListener listener) {
        this.listener = listener;
    }

    /**
     * Delegates to the listener set in initContentFragment, which does the actual loading.
     */
    private void requestData() {
        listener.requestData();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open filter drawer first, and finishes the activity only when the drawer
        // is already closed.
        if (drawerLayout.isDrawerOpen(drawerContent)) {
            drawerLayout.closeDrawer(drawerContent);
        } else {
            finish();
        }
    }

    public int getPoType(){
        return mPoType;
    }

    /**
     * Returns the status code for the selected tab, not the tab position.
     */
    public int getStatus() {
        return mTabType;
    }

    public interface OnRequestDataListener{
        void requestData();
    }

    public PoListQueryEntity getQueryEntity() {
        return mQueryEntity;
    }

    /**
     * Set by the two order-detail events below. Nothing shown sets it back to false, so after one
     * success every later resume reloads the list.
     */
    private boolean isNeedFresh = false;

    @Override
    protected void onResume() {
        super.onResume();
        if (isNeedFresh) {
            requestData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveResult(UpdatePurchaseDetailsEvent event) {
        if (event.isSuccess()) {
            isNeedFresh = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateStatus(UpdatePoStatusEvent event) {
        if (event.isSuccess()) {
            isNeedFresh = true;
        }
    }
}
