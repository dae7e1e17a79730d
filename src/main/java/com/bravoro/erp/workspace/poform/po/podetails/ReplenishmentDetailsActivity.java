/*
 * Shows one replenishment purchase order and lets the user edit it while the order is new or in
 * status INITIAL. initData reads the launch extra and builds the product adapter, and initRequests
 * asks PoDetailsLogic for the order and for arrival dates; replies come back as EventBus events
 * handled on the main thread. Each loaded order is kept twice: mPurchaseData is the live object
 * that every edit writes into, and mTargetData is a separate copy of what the server last
 * returned, compared with equals before leaving or submitting. Operation buttons are built from
 * the order's allowed operations and dispatched through OperateListener.
 */
package com.bravoro.erp.workspace.poform.po.podetails;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bravoro.erp.R;
import com.bravoro.erp.app.data.MemoryData;
import com.bravoro.erp.app.parameter.Constants;
import com.bravoro.erp.ui.activity.TitleBarActivity;
import com.bravoro.erp.ui.dialog.DialogWarning;
import com.bravoro.erp.util.ListUtils;
import com.bravoro.erp.util.ScreenUtils;
import com.bravoro.erp.workspace.poform.po.podetails.adapter.ReplenishmentDetailsAdapter;
import com.bravoro.erp.workspace.poform.po.podetails.event.GetArrivalTimeEvent;
import com.bravoro.erp.workspace.poform.po.podetails.event.GetP0DetailsEvent;
import com.bravoro.erp.workspace.poform.po.podetails.event.GetWarehouseAreaEvent;
import com.bravoro.erp.workspace.poform.po.podetails.event.RefreshAmtListener;
import com.bravoro.erp.workspace.poform.po.podetails.event.UpdatePoStatusEvent;
import com.bravoro.erp.workspace.poform.po.podetails.event.UpdatePurchaseDetailsEvent;
import com.bravoro.erp.workspace.poform.po.podetails.logic.PoDetailsLogic;
import com.bravoro.erp.workspace.poform.po.podetails.model.AreaItem;
import com.bravoro.erp.workspace.poform.po.podetails.model.PoDetailsItem;
import com.bravoro.erp.workspace.poform.po.podetails.model.WarehouseItem;
import com.bravoro.erp.workspace.poform.po.podetails.response.PurchaseDetailsResponse;
import com.bravoro.erp.workspace.poform.po.polist.adapter.PoListAdapter;
import com.bravoro.erp.workspace.poform.po.polist.model.OperateInterface;
import com.bravoro.erp.workspace.poform.po.select.SelectPoProductActivity;
import com.bravoro.erp.workspace.poform.po.select.SelectPoVendorActivity;
import com.bravoro.erp.workspace.poform.po.select.event.SelectProductEvent;
import com.bravoro.erp.workspace.poform.po.select.event.SelectVendorEvent;
import com.bravoro.erp.workspace.poform.po.select.extra.SelectPoProductExtra;
import com.bravoro.erp.workspace.poform.po.select.extra.SelectPoVendorExtra;
import com.bravoro.erp.workspace.poform.po.select.model.SearchVendorItem;
import com.bravoro.erp.workspace.poform.salesview.model.extra.CreatePoExtra;
import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReplenishmentDetailsActivity extends TitleBarActivity implements DialogWarning.onDetailsMemoListener, RefreshAmtListener {

    public static final String TAG = "ReplenishmentDetailsActivity";
    /**
     * Status value that, besides a new order, makes the screen editable. isInitial compares
     * mPurchaseData.getStatus() with it.
     */
    public static final int INITIAL = 1;
    @Bind(R.id.tv_po_details_poid)
    TextView tvPoDetailsPoid;
    @Bind(R.id.tv_po_details_vendor)
    TextView tvPoDetailsVendor;
    @Bind(R.id.tv_po_details_purchase)
    TextView tvPoDetailsPurchase;
    @Bind(R.id.tv_po_details_box_qty)
    TextView tvPoDetailsBoxQty;
    @Bind(R.id.tv_po_details_arrival_time)
    TextView tvPoDetailsArrivalTime;
    @Bind(R.id.tv_po_details_memo)
    TextView tvPoDetailsMemo;
    @Bind(R.id.tv_po_details_status)
    TextView tvPoDetailsStatus;
    @Bind(R.id.rcv_po_details_products)
    RecyclerView rcvPoDetailsProducts;
    @Bind(R.id.ll_po_details_operate)
    LinearLayout llPoDetailsOperate;
    @Bind(R.id.tv_po_details_warehouse)
    TextView tvPoDetailsWarehouse;
    @Bind(R.id.tv_po_details_area)
    TextView tvPoDetailsArea;
    //仓库选择器
    private OptionsPickerView pvOptions;
    /**
     * Tax rate choices taken from the loaded order. They are refilled on every load and handed to
     * the product edit dialog.
     */
    private List<String> taxRate = new ArrayList<>();
    private ArrayList<WarehouseItem> options1Items = new ArrayList<>();//仓库
    /**
     * Entry i holds the areas of options1Items entry i. loadWarehouseArea builds both lists
     * together, which is what lets the picker's second column follow its first.
     */
    private ArrayList<ArrayList<AreaItem>> options2Items = new ArrayList<>();//选择器二级

    private int mPoType;
    private int mWarehouseSysNo;
    private int mVendorSysNo;
    /**
     * Passed once, with the other ids from the extra, to the first details request.
     */
    private String mSelectProducts;//被用户选中的商品信息
    /**
     * Starts as the id from the extra and is replaced by the loaded order's id. Its form decides
     * isNew.
     */
    private String mPOID;
    private CreatePoExtra mPurchaseExtra;
    private ReplenishmentDetailsAdapter mAdapter;
    private PoDetailsLogic mLogic;
    /**
     * The same list object the adapter displays. Code here mutates it in place and hands it to
     * mPurchaseData through syncProductList.
     */
    private List<PoDetailsItem> mProductList;
    private List<String> mDateList = new ArrayList<>();
    /**
     * Copy of the order as last returned by the server. onBackPressed and the COMMIT_EXAMINE
     * button compare mPurchaseData against it with equals.
     */
    private PurchaseDetailsResponse.PurchaseDetail mTargetData;
    /**
     * Null until the first successful details event. Every method that edits the order checks or
     * relies on it.
     */
    private PurchaseDetailsResponse.PurchaseDetail mPurchaseData;

    @Override
    protected void initTitleBar() {
        mTitleBar.setTitle("补货单明细");
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_replenishment_details;
    }

    /**
     * mAdapter is created here and attached in initViews, so this must run before initViews.
     */
    @Override
    protected void initData() {
        super.initData();
        initExtra();
        mProductList = new ArrayList<>();
        mAdapter = new ReplenishmentDetailsAdapter(R.layout.item_replenishment_details_layout, mProductList,this);
        // Swipe gestures on the product rows are routed to the adapter through this callback.
        // Together with enableSwipeItem in initViews, this lets rows be swiped.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(rcvPoDetailsProducts);
    }

    private void initExtra() {
        // Expects the launch intent to carry a CreatePoExtra. mPoType read here is also reused
        // later for the vendor and product selection extras.
        mPurchaseExtra = getExtraFromJumpIntent(CreatePoExtra.getExtraName());
        mPoType = mPurchaseExtra.getPoType();
        mPOID = mPurchaseExtra.getPOID();
        mSelectProducts = mPurchaseExtra.getProductSysNos();
        mVendorSysNo = mPurchaseExtra.getVendorSysNo();
        mWarehouseSysNo = mPurchaseExtra.getWarehouseSysNo();
    }

    @Override
    protected void initViews() {
        super.initViews();
        rcvPoDetailsProducts.setHasFixedSize(true);
        rcvPoDetailsProducts.setLayoutManager(new LinearLayoutManager(mActivity));
        rcvPoDetailsProducts.setAdapter(mAdapter);
        rcvPoDetailsProducts.setNestedScrollingEnabled(false);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Rows open the edit dialog only while the order is editable. The callback writes
                // the edited item back at the same position, syncs the list into the order,
                // recomputes the totals, and then redraws only that row.
                if (isNew() || isInitial()) {
                    PoDetailsItem product = (PoDetailsItem) adapter.getData().get(position);
                    PoDetailsDialog.getInstance().showReplenishmentDetailsDialog(mActivity, taxRate, product, position, new PoDetailsDialog.PurchaseProductListener() {
                        @Override
                        public void setPurchaseProductInfo(PoDetailsItem item, int position) {
                            mProductList.set(position, item);
                            syncProductList(mProductList);
                            refreshQtyAndCost();
                            mAdapter.notifyItemChanged(position);
                        }
                    },mPurchaseData.getVendorType());
                }
            }
        });
        mAdapter.enableSwipeItem();
    }

    /**
     * Before the first details event mPurchaseData is null, so this does nothing. After that it
     * passes the list to the order's setItems so a save sends the current rows.
     */
    private void syncProductList(List<PoDetailsItem> productList) {
        if (mPurchaseData != null) {
            mPurchaseData.setItems(productList);
        }
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        mLogic = new PoDetailsLogic(mActivity);
        // The details request uses the ids from the extra. The arrival date list is fetched only
        // here and reused by every date dialog afterwards.
        mLogic.getPoDetails(mPoType, mPOID, mSelectProducts, mVendorSysNo, mWarehouseSysNo);
        mLogic.getArrivalTime();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWarehouseArea(GetWarehouseAreaEvent event) {
        if (event.isSuccess()) {
            loadWarehouseArea(event.getResponse().getData());
        }
    }

    /**
     * Both lists are cleared first so that repeated taps do not append duplicates. Example:
     * warehouses A with areas a1 and a2, and B with b1, give options1Items [A, B] and
     * options2Items [[a1, a2], [b1]].
     */
    private void loadWarehouseArea(List<WarehouseItem> data) {
        options1Items.clear();
        options2Items.clear();
        options1Items.addAll(data);
        for (WarehouseItem warehouseItem : data) {
            ArrayList<AreaItem> areaItems = new ArrayList<>();
            areaItems.addAll(warehouseItem.getWarehouseAreas());
            options2Items.add(areaItems);
        }
        initWarehousePickerView();
    }

    /**
     * A new picker replaces pvOptions on each load and is shown at once. onBackPressed checks this
     * same field to close it.
     */
    private void initWarehousePickerView() {
        pvOptions = new OptionsPickerView(this);
        pvOptions.setPicker(options1Items, options2Items, true);
        pvOptions.setTitle("仓区选择");
        pvOptions.setCyclic(false, false, true);
        //设置默认选中项
        pvOptions.setSelectOptions(0, 0);
        //监听确定选择按钮
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                tvPoDetailsWarehouse.setText(options1Items.get(options1).getWarehouseName());
                tvPoDetailsArea.setText(options2Items.get(options1).get(option2).getWarehouseAreaName());

                mPurchaseData.setWarehouseName(options1Items.get(options1).getWarehouseName());
                mPurchaseData.setWarehouseAreaName(options2Items.get(options1).get(option2).getWarehouseAreaName());
                mPurchaseData.setWarehouseSysNo(options1Items.get(options1).getSysNO());
                mPurchaseData.setWarehouseAreaSysNo(options2Items.get(options1).get(option2).getSysNO());
            }
        });
        pvOptions.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getReplenishmentDtails(GetP0DetailsEvent event) {
        if (event.isSuccess()) {
            //深拷贝一份原始数据，用于判断是否有修改
            String tempJson = new Gson().toJson(event.getResponse().getData());
            mTargetData = new Gson().fromJson(tempJson,PurchaseDetailsResponse.PurchaseDetail.class);
            // loadReplenishmentData keeps the response object itself as mPurchaseData. That is why
            // the snapshot above is built from a JSON round trip: later edits then do not also
            // change mTargetData.
            loadReplenishmentData(event.getResponse().getData());
        } else {
            // A failure without error info is reported as a network problem.
            if (event.getErrorInfo() == null) {
                Toast.makeText(mActivity, getString(R.string.request_no_network), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mActivity, event.getErrorInfo().getErrorMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Wraps text in a font tag for Html.fromHtml. Example: "12" with "#EBA638" gives <font
     * color=#EBA638>12</font>.
     */
    private String getColoredSpanned(String text, String color) {
        return "<font color=" + color + ">" + text + "</font>";
    }

    /**
     * Fills every header label from the order, then refills the product list and tax rates in
     * place, sets the adapter's vendor type and redraws the operation buttons.
     */
    private void loadReplenishmentData(PurchaseDetailsResponse.PurchaseDetail data) {
        mPurchaseData = data;
        mPOID = data.getPOID();
        tvPoDetailsPoid.setText(data.getPOID());
        tvPoDetailsVendor.setText(data.getVendor().getValue());
        tvPoDetailsPurchase.setText(data.getPurchaseUser().getValue());
        tvPoDetailsWarehouse.setText(data.getWarehouseName());
        tvPoDetailsArea.setText(data.getWarehouseAreaName());
        // Vendor type 2 shows the box total followed by the tax-included cost, and any other type
        // shows the box total alone. Here both figures are the server's strings; refreshQtyAndCost
        // later recomputes them from the rows.
        if(data.getVendorType() == 2) {
            String boxQtySum = getColoredSpanned(data.getBoxQtySum(),"#EBA638");
            String boxQtySumUnit = getColoredSpanned(" 箱 | ¥ ", "#000000");
            String unitCostAmt = getColoredSpanned(data.getUnitCostAmt(),"#EBA638");
            String unitCostAmtUnit = getColoredSpanned("(含税)","#000000");
            tvPoDetailsBoxQty.setText(Html.fromHtml(boxQtySum + boxQtySumUnit + unitCostAmt + unitCostAmtUnit));
        } else {
            String boxQtySum = getColoredSpanned(data.getBoxQtySum(),"#EBA638");
            String boxQtySumUnit = getColoredSpanned(" 箱","#000000");
            tvPoDetailsBoxQty.setText(Html.fromHtml(boxQtySum + boxQtySumUnit));
        }

        tvPoDetailsArrivalTime.setText(data.getArrivalTime());
        tvPoDetailsMemo.setText(data.getMemo());
        tvPoDetailsStatus.setText(data.getStatusName());

        // The list is cleared and refilled rather than replaced because the adapter holds this
        // exact list object.
        mProductList.clear();
        mProductList.addAll(data.getItems());
        taxRate.clear();
        taxRate.addAll(data.getTaxRateS());
        mAdapter.setVendoryType(data.getVendorType());
        mAdapter.notifyDataSetChanged();
        drawOperateButton(data.getModifyStateOperate());
    }

    /**
     * Copy of the latest operations, refilled only when the order supplies a non-empty list.
     */
    private List<PurchaseDetailsResponse.PurchaseDetail.ModifyStateOperateBean> operateList = new ArrayList<>();

    /**
     * Old buttons are removed first, so a null or empty list leaves the bar empty. Each button's
     * tag is the operation key string, which OperateListener parses back to an int. A key that is
     * not numeric throws NumberFormatException at parseInt. Key 4 gets the left-button background
     * and every other key the right one.
     */
    private void drawOperateButton(List<PurchaseDetailsResponse.PurchaseDetail.ModifyStateOperateBean> operates) {
        llPoDetailsOperate.removeAllViews();
        if (!ListUtils.isEmpty(operates)) {
            operateList.clear();
            operateList.addAll(operates);
            LinearLayout.LayoutParams operateParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // One LayoutParams instance is shared by all buttons, giving each a 10dp right margin.
            operateParams.rightMargin = ScreenUtils.dpToPx(10.0F);
            for (PurchaseDetailsResponse.PurchaseDetail.ModifyStateOperateBean operate : operates) {
                TextView tvOperate = new TextView(mActivity);
                tvOperate.setTag(operate.getKey());
                tvOperate.setText(PoListAdapter.getShowTextByType(Integer.parseInt(operate.getKey())));
                if (Integer.parseInt(operate.getKey()) == 4) {
                    tvOperate.setBackgroundResource(R.drawable.bg_po_left_button);
                } else {
                    tvOperate.setBackgroundResource(R.drawable.bg_po_right_button);
                }
                tvOperate.setOnClickListener(new OperateListener());
                llPoDetailsOperate.addView(tvOperate, operateParams);
            }
        }
    }

    @OnClick({R.id.tv_po_details_vendor, R.id.tv_po_details_arrival_time, R.id.tv_po_details_memo, R.id.tv_po_details_warehouse, R.id.tv_po_details_area, R.id.iv_po_details_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_po_details_vendor:
                selectVendor();
                break;
            case R.id.tv_po_details_warehouse:
                selectWarehouse();
                break;
            case R.id.tv_po_details_area:
                selectArea();
                break;
            case R.id.tv_po_details_arrival_time:
                selectArrivalTime();
                break;
            case R.id.tv_po_details_memo:
                selectMemo();
                break;
            case R.id.iv_po_details_add:
                addProduct();
                break;
        }
    }

    private void selectVendor() {
        // Vendor changes need a loaded, editable order, a login type other than 3, and an empty
        // product list; otherwise the tap does nothing. The choice returns as a SelectVendorEvent
        // tagged FROM_PODETAILS.
        boolean isSaleView = MemoryData.getLoginType() == 3;
        if (mPurchaseData != null && !isSaleView && (isNew() || isInitial())) {
            if (ListUtils.isEmpty(mProductList)) {
                SelectPoVendorExtra extra = new SelectPoVendorExtra(mPoType, SelectVendorEvent.FROM_PODETAILS, 0);
                simpleStartActivity(SelectPoVendorActivity.class, extra);
            }
        }
    }

    /**
     * False until an order has loaded, so before then only isNew can make the screen editable.
     */
    private boolean isInitial() {
        return mPurchaseData != null && mPurchaseData.getStatus() == INITIAL;
    }

    /**
     * An id counts as new when it is empty or holds any non-digit. Example: "" and "TMP1" are new,
     * and "1024" is not.
     */
    private boolean isNew() {
        return TextUtils.isEmpty(mPOID) || !TextUtils.isDigitsOnly(mPOID);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectVendorResult(SelectVendorEvent event) {
        // Events with any other from tag are ignored. The vendor type is set before refreshAmt so
        // the recomputed summary uses the new type's format.
        if (event.getFrom() == SelectVendorEvent.FROM_PODETAILS) {
            SearchVendorItem vendor = event.getSelectVendor();
            tvPoDetailsVendor.setText(vendor.getVendorName());
            mPurchaseData.setVendorType(vendor.getVendorType());
            mPurchaseData.getVendor().setKey(String.valueOf(vendor.getSysNo()));
            mPurchaseData.getVendor().setValue(vendor.getVendorName());
            refreshAmt();
            mAdapter.setVendoryType(vendor.getVendorType());
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * With products already listed, the request passes the order's current warehouse number; with
     * none, it uses the overload without an argument. The reply arrives as GetWarehouseAreaEvent
     * and opens the picker.
     */
    private void selectWarehouse() {
        if (mPurchaseData != null) {
            if (isNew() || isInitial()) {
                if (!ListUtils.isEmpty(mProductList)) {
                    mLogic.getWarehouseAndArea(mPurchaseData.getWarehouseSysNo());
                } else {
                    mLogic.getWarehouseAndArea();
                }
            }
        }
    }

    /**
     * Sends the same request as selectWarehouse, because warehouse and area are chosen together in
     * one two-level picker.
     */
    private void selectArea() {
        if (mPurchaseData != null) {
            if (isNew() || isInitial()) {
                if (!ListUtils.isEmpty(mProductList)) {
                    mLogic.getWarehouseAndArea(mPurchaseData.getWarehouseSysNo());
                } else {
                    mLogic.getWarehouseAndArea();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getArrvialTime(GetArrivalTimeEvent event) {
        if (event.isSuccess()) {
            // Replaced on each success. Before the first success the date dialog opens empty.
            mDateList = new ArrayList<>();
            mDateList.addAll(event.getResponse().getData());
        }
    }

    /**
     * The dialog lists mDateList, and the chosen date goes to both the label and the order.
     */
    private void selectArrivalTime() {
        if (mPurchaseData != null) {
            if (isInitial() || isNew()) {
                PoDetailsDialog.getInstance().showDialog(mActivity, mDateList, new PoDetailsDialog.SelectDateListener() {
                    @Override
                    public void selectDate(String selectDate) {
                        tvPoDetailsArrivalTime.setText(selectDate);
                        mPurchaseData.setArrivalTime(selectDate);
                    }
                });
            }
        }
    }

    private void selectMemo() {
        if (mPurchaseData != null) {
            if (isInitial() || isNew()) {
                // The edited text comes back through getEditMemo, because this activity is passed
                // as the listener.
                DialogWarning.getInstance().showDetailsMemo(mActivity, mPurchaseData.getMemo(), this);
            }
        }
    }

    @Override
    public void getEditMemo(String memo) {
        tvPoDetailsMemo.setText(memo);
        mPurchaseData.setMemo(memo);
    }

    /**
     * Asks for confirmation using the operation's display text. Only the confirm button sends
     * updatePurchaseStatus; its result arrives as UpdatePoStatusEvent.
     */
    private void poOperate(final int operateType) {
        if (mPurchaseData != null) {
            String message = PoListAdapter.getShowTextByType(operateType);
            DialogWarning.getInstance().saveDialog(mActivity, "提醒", "是否确定" + message, "取消", message, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogWarning.getInstance().dismissDialog();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogWarning.getInstance().dismissDialog();
                    mLogic.updatePurchaseStatus(mPurchaseData.getPOID(), operateType, Constants.UPDATE_FROM_DETAILS);
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePoStatus(UpdatePoStatusEvent event) {
        if (event.isSuccess()) {
            Toast.makeText(mActivity, event.getErrorInfo().getErrorMsg(), Toast.LENGTH_SHORT).show();
            //重新加载数据
            loadReplenishmentData(event.getResponse().getData());
        } else {
            if (event.getErrorInfo() == null) {
                Toast.makeText(mActivity, getString(R.string.request_no_network), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mActivity, event.getErrorInfo().getErrorMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Checks run in this order. An open picker is closed first. A read-only or never-loaded order
     * simply exits. An editable order exits only when it equals mTargetData; otherwise a dialog
     * offers to leave without saving or to call save(true), which finishes after the save
     * succeeds.
     */
    @Override
    public void onBackPressed() {
        //仓库选择框是否显示
        if (pvOptions != null && pvOptions.isShowing()) {
            pvOptions.dismiss();
        } else {
            if ((isNew() || isInitial())) {
                if (mPurchaseData == null) {
                    finish();
                } else if (mPurchaseData.equals(mTargetData)) {
                    finish();
                } else {
                    DialogWarning.getInstance().saveDialog(mActivity, "提醒", "还没有保存，确定要返回吗？", "取消", "保存", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogWarning.getInstance().dismissDialog();
                            mActivity.finish();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogWarning.getInstance().dismissDialog();
                            save(true);
                        }
                    });
                }
            } else {
                finish();
            }
        }
    }

    /**
     * Vendor, warehouse and area are checked in that order, and only the first missing one is
     * reported; a warehouse or area number of 0 counts as unset. The selection screen gets the
     * vendor key and mPoType and replies with a SelectProductEvent.
     */
    private void addProduct() {
        if (mPurchaseData != null) {
            if (isNew() || isInitial()) {
                if (TextUtils.isEmpty(mPurchaseData.getVendor().getValue())) {
                    Toast.makeText(mActivity, "请先选择入驻商家", Toast.LENGTH_SHORT).show();
                } else if (mPurchaseData.getWarehouseSysNo() == 0) {
                    Toast.makeText(mActivity, "请先选择仓", Toast.LENGTH_SHORT).show();
                } else if (mPurchaseData.getWarehouseAreaSysNo() == 0) {
                    Toast.makeText(mActivity, "请先选择区", Toast.LENGTH_SHORT).show();
                } else {
                    SelectPoProductExtra extra = new SelectPoProductExtra(mPurchaseData.getVendor().getKey(), mPoType);
                    simpleStartActivity(SelectPoProductActivity.class, extra);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectProduct(SelectProductEvent event) {
        PoDetailsItem product = event.getSelectProduct();
        //判断是否存在本地
        for (PoDetailsItem poDetailsItem : mProductList) {
            if (poDetailsItem.getProductSysNo() == product.getProductSysNo()) {
                Toast.makeText(mActivity, "该商品已存在，请勿重复添加", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        mProductList.add(product);
        syncProductList(mProductList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshAmt() {
        syncProductList(mProductList);
        refreshQtyAndCost();
    }

    /**
     * Totals are taken from the list, not the server. Example: boxQty 3 and 5 with unitCostAmt
     * 10.5 and 20 give "8 箱 | ¥ 30.50(含税)".
     */
    private void refreshQtyAndCost() {
        int boxQtySum = 0;
        double unitCostSum = 0;
        for (PoDetailsItem product : mProductList) {
            boxQtySum += product.getBoxQty();
            unitCostSum += product.getUnitCostAmt();
        }
        // Reads the vendor type from mPurchaseData, so this needs a loaded order.
        if(mPurchaseData.getVendorType() == 2 ) {
            String boxQtySumString = getColoredSpanned(String.valueOf(boxQtySum),"#EBA638");
            String boxQtySumUnitString = getColoredSpanned(" 箱 | ¥ ","#000000");
            // Locale.US keeps a dot as the decimal separator whatever the device locale. Example:
            // 7.1 is shown as "7.10".
            String unitCostAmtString = getColoredSpanned(String.format(java.util.Locale.US, "%.2f", unitCostSum),"#EBA638");
            String unitCostAmtUnitString = getColoredSpanned("(含税)","#000000");
            tvPoDetailsBoxQty.setText(Html.fromHtml(boxQtySumString + boxQtySumUnitString + unitCostAmtString + unitCostAmtUnitString));
        } else {
            String boxQtySumString = getColoredSpanned(String.valueOf(boxQtySum),"#EBA638");
            String boxQtySumUnitString = getColoredSpanned(" 箱","#000000");
            tvPoDetailsBoxQty.setText(Html.fromHtml(boxQtySumString + boxQtySumUnitString));
        }
    }
    /**
     * 保存按钮
     */
    private void save(boolean isQuit) {
        if (isPoValid()) {
            syncProductList(mProductList);
            mLogic.saveDetails(mPurchaseData,isQuit);
        }
    }

    /**
     * Used by the SAVE operation button, and it stays on the screen after saving.
     */
    private void save() {
        save(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateResult(UpdatePurchaseDetailsEvent event) {
        if (event.isSuccess()) {
            if(event.isQuit()){
                finish();
            } else {
                Toast.makeText(mActivity, event.getErrorInfo().getErrorMsg(), Toast.LENGTH_SHORT).show();
                //更新完成，重新刷新页面
                String tempJson = new Gson().toJson(event.getResponse().getData());
                mTargetData = new Gson().fromJson(tempJson,PurchaseDetailsResponse.PurchaseDetail.class);
                loadReplenishmentData(event.getResponse().getData());
            }
        } else {
            if (event.getErrorInfo() == null) {
                Toast.makeText(mActivity, getString(R.string.request_no_network), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mActivity, event.getErrorInfo().getErrorMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * - 供应商：不为空
     * - 仓：不为空
     * - 区：不为空
     * - 商品列表不为空
     * - 商品必填项不为空
     */
    private boolean isPoValid() {
        if (mPurchaseData == null) {
            Toast.makeText(mActivity, "保存失败，请返回重试", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mPurchaseData.getVendor().getValue())) {
            Toast.makeText(mActivity, "请选择供应商", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (mPurchaseData.getWarehouseSysNo() == 0) {
            Toast.makeText(mActivity, "请选择仓", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (mPurchaseData.getWarehouseAreaSysNo() == 0) {
            Toast.makeText(mActivity, "请选择区", Toast.LENGTH_SHORT).show();
            return false;
        }
        return isProductValid();
    }

    /**
     * Runs two passes: tax rates for all rows first, then quantities and price, so a list with
     * both problems reports the tax rate. Example: boxQty 2 with orderQty 0 fails, while unitCost
     * 0 passes because only negative prices fail.
     */
    private boolean isProductValid() {
        if (ListUtils.isEmpty(mProductList)) {
            Toast.makeText(mActivity, "请选择商品", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            for (PoDetailsItem product : mProductList) {
                if (product.getTaxRate() <= 0) {
                    Toast.makeText(mActivity, "含有未设置税率的商品，请设置税率", Toast.LENGTH_SHORT).show();
                    return false;
                }
            }

            //验证箱数、数量大于0，单价不为负
            for (PoDetailsItem product : mProductList) {
                if (product.getBoxQty() <= 0 || product.getUnitCost() < 0 || product.getOrderQty() <= 0) {
                    Toast.makeText(mActivity, "请补全商品价格和数量等信息", Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The tag holds the operation key set in drawOperateButton. COMMIT_EXAMINE proceeds only when
     * the order equals mTargetData, SAVE calls save(), the other listed keys go through
     * poOperate's confirmation, and unknown keys do nothing.
     */
    private class OperateListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            String tag = (String) v.getTag();
            switch (Integer.parseInt(tag)) {
                case OperateInterface.COMMIT_EXAMINE:
                    if (mPurchaseData.equals(mTargetData)) {
                        poOperate(Integer.parseInt(tag));
                    } else {
                        Toast.makeText(mActivity, "请先保存再提交审核", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case OperateInterface.EXAMINE:
                    poOperate(Integer.parseInt(tag));
                    break;
                case OperateInterface.CANCEL_EXAMINE:
                    poOperate(Integer.parseInt(tag));
                    break;
                case OperateInterface.CLOSE:
                    poOperate(Integer.parseInt(tag));
                    break;
                case OperateInterface.INVAILD:
                    poOperate(Integer.parseInt(tag));
                    break;
                case OperateInterface.SAVE:
                    save();
                    break;
                case OperateInterface.REJECT:
                    poOperate(Integer.parseInt(tag));
                    break;
            }
        }
    }
}
