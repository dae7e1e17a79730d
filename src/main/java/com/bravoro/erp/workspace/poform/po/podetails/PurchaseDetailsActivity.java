/*
 * Shows and edits one purchase order: its header fields, its product list and the status
 * operations the server offers for it. initRequests starts the loads through PoDetailsLogic, and
 * the replies come back as EventBus events handled on the main thread. A detail load or a
 * successful save sets mPurchaseData, the working copy that dialogs edit in place, and
 * mTargetData, a separate Gson-made copy kept as the saved baseline. Editing is allowed only once
 * data is loaded and the order is new or in the initial status. Commit-for-review and the back
 * button compare the two copies to detect unsaved changes.
 */
package com.bravoro.erp.workspace.poform.po.podetails;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bravoro.erp.R;
import com.bravoro.erp.app.parameter.Constants;
import com.bravoro.erp.ui.activity.TitleBarActivity;
import com.bravoro.erp.ui.dialog.DialogWarning;
import com.bravoro.erp.util.ListUtils;
import com.bravoro.erp.util.ScreenUtils;
import com.bravoro.erp.workspace.poform.po.podetails.adapter.PurchaseDetailsAdapter;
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
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PurchaseDetailsActivity extends TitleBarActivity
        implements DialogWarning.onDetailsMemoListener, RefreshAmtListener {
    public static final String TAG = "PurchaseDetailsActivity";
    /**
     * Status value that isInitial checks; orders with this status stay editable.
     */
    public static final int INITIAL = 1;

    @Bind(R.id.tv_po_details_poid)
    TextView tvPoDetailsPoid;
    @Bind(R.id.tv_po_details_vendor)
    TextView tvPoDetailsVendor;
    @Bind(R.id.tv_po_details_depts)
    TextView tvPoDetailsDepts;
    @Bind(R.id.tv_po_details_purchase)
    TextView tvPoDetailsPurchase;
    @Bind(R.id.tv_po_details_warehouse)
    TextView tvPoDetailsWarehouse;
    @Bind(R.id.tv_po_details_area)
    TextView tvPoDetailsArea;
    @Bind(R.id.tv_po_details_box_qty)
    TextView tvPoDetailsBoxQty;
    @Bind(R.id.tv_po_details_unit_cost)
    TextView tvPoDetailsUnitCost;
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

    /**
     * Tax-rate choices passed to the item edit dialog; loadPurchaseData replaces them on every
     * load.
     */
    private List<String> taxRate = new ArrayList<>();
    private int mPoType;
    private int mBehaviorType;
    /**
     * Starts as the POID from the launch extra and is replaced by the server's POID on each load;
     * isNew reads it.
     */
    private String mPOID;
    private List<PoDetailsItem> mProductList;
    private PurchaseDetailsAdapter mAdapter;
    private CreatePoExtra mPurchaseExtra;
    private PoDetailsLogic mLogic;
    /**
     * Working copy: the header dialogs, the picker and syncProductList all write into this object,
     * and save sends it.
     */
    private PurchaseDetailsResponse.PurchaseDetail mPurchaseData;
    /**
     * Baseline copy of the last loaded or saved order; comparing it with mPurchaseData tells
     * whether there are unsaved edits.
     */
    private PurchaseDetailsResponse.PurchaseDetail mTargetData;
    private List<String> mDateList = new ArrayList<>();
    private int mWarehouseSysNo;

    /**
     * options1Items and options2Items are index-parallel: options2Items.get(i) holds the areas of
     * options1Items.get(i).
     */
    private ArrayList<WarehouseItem> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<AreaItem>> options2Items = new ArrayList<>();
    private OptionsPickerView pvOptions;
    private String mSelectProducts;
    private int mVendorSysNo;
    private List<PurchaseDetailsResponse.PurchaseDetail.ModifyStateOperateBean> operateList = new ArrayList<>();

    @Override
    public int getLayoutResID() {
        return R.layout.activity_purchase_details;
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setTitle("采购单明细");
    }

    @Override
    protected void initData() {
        super.initData();
        // The extra is read before the adapter is built. Its values are later passed as they are
        // to getPoDetails.
        initExtra();

        mProductList = new ArrayList<>();
        mAdapter = new PurchaseDetailsAdapter(R.layout.item_purchase_details_layout, mProductList, this);

        //滑动删除
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback );
        itemTouchHelper.attachToRecyclerView(rcvPoDetailsProducts);
    }

    private void initExtra() {
        mPurchaseExtra = getExtraFromJumpIntent(CreatePoExtra.getExtraName());
        mPoType = mPurchaseExtra.getPoType();
        mPOID = mPurchaseExtra.getPOID();
        mSelectProducts = mPurchaseExtra.getProductSysNos();
        mVendorSysNo = mPurchaseExtra.getVendorSysNo();
        mWarehouseSysNo = mPurchaseExtra.getWarehouseSysNo();
        mBehaviorType = mPurchaseExtra.getBehaviorType();
    }

    @Override
    protected void initViews() {
        super.initViews();

        rcvPoDetailsProducts.setHasFixedSize(true);
        rcvPoDetailsProducts.setLayoutManager(new LinearLayoutManager(mActivity));
        rcvPoDetailsProducts.setAdapter(mAdapter);
        // Turns off nested scrolling on the product list, so its scrolling is not passed to a
        // nested-scrolling parent.
        rcvPoDetailsProducts.setNestedScrollingEnabled(false);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows open the edit dialog only for new or initial orders; taps on other orders
                // are ignored.
                if (isNew() || isInitial()) {
                    PoDetailsItem product = (PoDetailsItem) adapter.getData().get(position);

                    PoDetailsDialog.getInstance().showPurchaseDetailsDialog(mActivity, taxRate, product, position,
                            new PoDetailsDialog.PurchaseProductListener() {
                                @Override
                                public void setPurchaseProductInfo(PoDetailsItem item, int position) {
                                    // Puts the edited item back at its position, copies the list
                                    // into mPurchaseData, recomputes the totals and redraws only
                                    // that row.
                                    mProductList.set(position, item);

                                    syncProductList(mProductList);

                                    refreshQtyAndCost();
                                    mAdapter.notifyItemChanged(position);
                                }
                            });
                }
            }
        });

        mAdapter.enableSwipeItem();
    }

    /**
     * Keeps mPurchaseData's items in step with the on-screen list, so equals and save see the
     * current products. Before the first load this does nothing.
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
        // Both requests are sent together, and their events may arrive in either order. Until the
        // arrival-time reply succeeds, the date dialog gets an empty list.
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
     * Rebuilds the parallel lists from scratch, so repeated taps do not pile up entries. For
     * example, warehouses W1 with areas a and b and W2 with no areas give options1Items [W1, W2]
     * and options2Items [[a, b], []].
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

    private void initWarehousePickerView() {
        // A new picker is built on each reply. It always opens on the first warehouse and its
        // first area, whatever is currently chosen.
        pvOptions = new OptionsPickerView(this);
        //仓、区二级联动
        pvOptions.setPicker(options1Items, options2Items, true);
        pvOptions.setTitle("仓区选择");
        //设置是否循环滚动
        pvOptions.setCyclic(false, false, true);
        //设置默认选中的项目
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
    public void getPurchaseDetails(GetP0DetailsEvent event) {
        if (event.isSuccess()) {
            Log.d(TAG, "getPoDetails: " + event.getResponse().getData().toString());

            String tempJson = new Gson().toJson(event.getResponse().getData());
            mTargetData = new Gson().fromJson(tempJson, PurchaseDetailsResponse.PurchaseDetail.class);

            loadPurchaseData(event.getResponse().getData());
        } else {
            if (event.getErrorInfo() == null) {
                Toast.makeText(mActivity, getString(R.string.request_no_network), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mActivity, event.getErrorInfo().getErrorMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Rebinds every header view, replaces the products and tax rates, and redraws the operation
     * buttons. Box quantity and cost totals are shown as the server sent them. Setting mPOID here
     * makes isNew false once the server returns an all-digit POID.
     */
    private void loadPurchaseData(PurchaseDetailsResponse.PurchaseDetail data) {

        mPurchaseData = data;

        mPOID = data.getPOID();
        tvPoDetailsPoid.setText(data.getPOID());
        tvPoDetailsVendor.setText(data.getVendor().getValue());
        tvPoDetailsDepts.setText(data.getDepts().getValue());
        tvPoDetailsPurchase.setText(data.getPurchaseUser().getValue());
        tvPoDetailsWarehouse.setText(data.getWarehouseName());
        tvPoDetailsArea.setText(data.getWarehouseAreaName());
        tvPoDetailsBoxQty.setText(data.getBoxQtySum());
        tvPoDetailsUnitCost.setText(data.getUnitCostAmt());
        tvPoDetailsArrivalTime.setText(data.getArrivalTime());
        tvPoDetailsMemo.setText(data.getMemo());
        tvPoDetailsStatus.setText(data.getStatusName());

        mProductList.clear();
        mProductList.addAll(data.getItems());
        taxRate.clear();
        taxRate.addAll(data.getTaxRateS());

        mAdapter.notifyDataSetChanged();

        drawOperateButton(data.getModifyStateOperate());
    }

    /**
     * Old buttons are always removed first, so an empty or null list leaves the bar empty. Each
     * key is parsed as an int for the label and background, and kept as a string tag for
     * OperateListener; a key that is not an integer throws NumberFormatException.
     */
    private void drawOperateButton(List<PurchaseDetailsResponse.PurchaseDetail.ModifyStateOperateBean> data) {
        llPoDetailsOperate.removeAllViews();

        if (!ListUtils.isEmpty(data)) {
            operateList.clear();
            operateList.addAll(data);

            LinearLayout.LayoutParams lpr = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            // A single params object with a 10dp right margin is shared by every button.
            lpr.rightMargin = ScreenUtils.dpToPx(10);

            for (PurchaseDetailsResponse.PurchaseDetail.ModifyStateOperateBean operate : data) {
                TextView tvOperate = new TextView(mActivity);
                tvOperate.setTag(operate.getKey());
                tvOperate.setText(PoListAdapter.getShowTextByType(Integer.parseInt(operate.getKey())));
                // Key 4 gets the left-button background; all other keys get the right-button one.
                if (Integer.parseInt(operate.getKey()) == 4) {
                    tvOperate.setBackgroundResource(R.drawable.bg_po_left_button);
                } else {
                    tvOperate.setBackgroundResource(R.drawable.bg_po_right_button);
                }
                tvOperate.setOnClickListener(new OperateListener());
                llPoDetailsOperate.addView(tvOperate, lpr);
            }

        }
    }

    /**
     * Dispatches on the button's tag. Commit-for-review goes ahead only when there are no unsaved
     * edits, save calls save(false), and the other listed keys confirm through poOperate. A key
     * matching no case does nothing.
     */
    private class OperateListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            String tag = (String) v.getTag();
            switch (Integer.parseInt(tag)) {
                case OperateInterface.COMMIT_EXAMINE:
                    // Relies on PurchaseDetail.equals between the working copy and the baseline;
                    // any edit not yet saved blocks the commit with a prompt to save first.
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

    @OnClick({R.id.tv_po_details_vendor, R.id.tv_po_details_warehouse, R.id.tv_po_details_area,
            R.id.tv_po_details_arrival_time, R.id.tv_po_details_memo, R.id.iv_po_details_add})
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
        // The vendor can change only while no products are listed, since addProduct picks products
        // by the current vendor's key.
        if ((isNew() || isInitial()) && ListUtils.isEmpty(mProductList)) {
            if (mPurchaseData != null) {
                int vendorType = mPurchaseData.getVendorType();
                SelectPoVendorExtra extra = new SelectPoVendorExtra(mPoType, SelectVendorEvent.FROM_PODETAILS, vendorType);
                simpleStartActivity(SelectPoVendorActivity.class, extra);
            }
        }
    }

    private boolean isInitial() {
        // False until details are loaded.
        return mPurchaseData != null && mPurchaseData.getStatus() == INITIAL;
    }

    private boolean isNew() {
        // An empty or non-all-digit POID counts as new. For example, "" and "PO-tmp" are new,
        // while "10023" is not.
        return TextUtils.isEmpty(mPOID) || !TextUtils.isDigitsOnly(mPOID);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectVendorResult(SelectVendorEvent event) {
        // Ignores vendor picks whose origin is not this screen.
        if (event.getFrom() == SelectVendorEvent.FROM_PODETAILS) {
            SearchVendorItem vendor = event.getSelectVendor();
            tvPoDetailsVendor.setText(vendor.getVendorName());

            // The key holds the vendor sysNo as a string; addProduct later hands it to product
            // selection.
            mPurchaseData.getVendor().setKey(String.valueOf(vendor.getSysNo()));
            mPurchaseData.getVendor().setValue(vendor.getVendorName());
        }
    }

    private void selectWarehouse() {

        // With products present, the lookup is limited to the current warehouse sysNo; otherwise
        // all warehouses are requested. The picker opens only when getWarehouseArea receives the
        // reply.
        if (mPurchaseData != null && (isNew() || isInitial())) {
            if (!ListUtils.isEmpty(mProductList)) {
                mLogic.getWarehouseAndArea(mPurchaseData.getWarehouseSysNo());
            } else {
                mLogic.getWarehouseAndArea();
            }

        }
    }

    private void selectArea() {

        // Same request as selectWarehouse; area and warehouse are always picked together in one
        // picker.
        if (mPurchaseData != null && (isNew() || isInitial())) {
            if (!ListUtils.isEmpty(mProductList)) {
                mLogic.getWarehouseAndArea(mPurchaseData.getWarehouseSysNo());
            } else {
                mLogic.getWarehouseAndArea();
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getArrvialTime(GetArrivalTimeEvent event) {
        if (event.isSuccess()) {
            // Until this succeeds, mDateList is empty and the date dialog shows no dates.
            mDateList = new ArrayList<>();
            // A fresh list replaces any earlier dates on each successful reply.
            mDateList.addAll(event.getResponse().getData());
        }
    }

    private void selectArrivalTime() {
        if (mPurchaseData != null && (isInitial() || isNew())) {
            PoDetailsDialog.getInstance().showDialog(mActivity, mDateList, new PoDetailsDialog.SelectDateListener() {
                @Override
                public void selectDate(String selectDate) {
                    tvPoDetailsArrivalTime.setText(selectDate);
                    mPurchaseData.setArrivalTime(selectDate);
                }
            });
        }
    }

    private void selectMemo() {
        if (mPurchaseData != null && (isInitial() || isNew())) {
            // Passes this activity as the listener; the edited text returns through getEditMemo.
            DialogWarning.getInstance().showDetailsMemo(mActivity, mPurchaseData.getMemo(), this);
        }
    }

    @Override
    public void getEditMemo(String memo) {
        // Updates both the view and the working copy, so the change counts as unsaved.
        tvPoDetailsMemo.setText(memo);
        mPurchaseData.setMemo(memo);
    }

    /**
     * Shows a confirm dialog labelled with the operation's text. Only the confirm button sends the
     * status update for the loaded POID. Before loading, this does nothing.
     */
    private void poOperate(final int operateType) {
        if (mPurchaseData != null) {
            final String message = PoListAdapter.getShowTextByType(operateType);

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
            loadPurchaseData(event.getResponse().getData());
        } else {
            if (event.getErrorInfo() == null) {
                Toast.makeText(mActivity, getString(R.string.request_no_network), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mActivity, event.getErrorInfo().getErrorMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (pvOptions != null && pvOptions.isShowing()) {
            pvOptions.dismiss();
        } else if (isNew() || isInitial()) {
            if (mPurchaseData == null) {
                finish();
            } else if (mPurchaseData.equals(mTargetData)) {
                finish();
            } else {
                //有未保存的修改，提示保存
                DialogWarning.getInstance().saveDialog(mActivity, "提醒", "还没有保存，确定要返回吗？"
                        , "取消", "保存", new View.OnClickListener() {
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

    private void addProduct() {
        // Checks vendor, warehouse and area in that order, and only the first missing one is
        // reported; a sysNo of 0 means none was chosen.
        if (mPurchaseData != null && (isNew() || isInitial())) {
            if (TextUtils.isEmpty(mPurchaseData.getVendor().getValue())) {
                Toast.makeText(mActivity, "请先选择供应商", Toast.LENGTH_SHORT).show();
            } else if (mPurchaseData.getWarehouseSysNo() == 0) {
                Toast.makeText(mActivity, "请先选择仓", Toast.LENGTH_SHORT).show();
            } else if (mPurchaseData.getWarehouseAreaSysNo() == 0) {
                Toast.makeText(mActivity, "请先选择区", Toast.LENGTH_SHORT).show();
            } else {
                Log.d(TAG, "addProduct: " + mProductList.size());

                SelectPoProductExtra extra = new SelectPoProductExtra(mPurchaseData.getVendor().getKey(), mPoType);
                simpleStartActivity(SelectPoProductActivity.class, extra);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSelectProduct(SelectProductEvent event) {
        // A product whose sysNo is already listed is refused with a toast. The list and
        // mPurchaseData change only when the product is new.
        PoDetailsItem product = event.getSelectProduct();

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
     * Sums box quantity and line cost over all products. For example, quantities 3 and 5 with
     * costs 12.5 and 7.25 show "8" and "19.75"; Locale.US keeps the decimal point a dot.
     */
    private void refreshQtyAndCost() {
        int totalQty = 0;
        double totalCost = 0.0;
        for (PoDetailsItem product : mProductList) {
            totalQty += product.getBoxQty();
            totalCost += product.getUnitCostAmt();
        }

        tvPoDetailsBoxQty.setText(String.valueOf(totalQty));
        tvPoDetailsUnitCost.setText(String.format(Locale.US, "%.2f", totalCost));
    }

    /**
     * Nothing is sent unless validation passes. isQuit travels through saveDetails and comes back
     * on the event, so updateResult knows whether to close.
     */
    private void save(boolean isQuit) {
        if (isPoValid()) {
            syncProductList(mProductList);
            mLogic.saveDetails(mPurchaseData,isQuit);
        }
    }

    private void save() {
        save(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateResult(UpdatePurchaseDetailsEvent event) {
        if (event.isSuccess()) {
            if (event.isQuit()) {
                finish();
            } else
            {
                Toast.makeText(mActivity, event.getErrorInfo().getErrorMsg(), Toast.LENGTH_SHORT).show();
                String tempJson = new Gson().toJson(event.getResponse().getData());
                mTargetData = new Gson().fromJson(tempJson, PurchaseDetailsResponse.PurchaseDetail.class);
                loadPurchaseData(event.getResponse().getData());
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
     * Checks in order: loaded data, vendor, warehouse, area, then products. Only the first failure
     * shows its toast.
     */
    private boolean isPoValid() {
        boolean valid = false;

        if (mPurchaseData == null) {
            Toast.makeText(mActivity, "保存失败，请返回重试", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(mPurchaseData.getVendor().getValue())) {
            Toast.makeText(mActivity, "请选择供应商", Toast.LENGTH_SHORT).show();
        } else if (mPurchaseData.getWarehouseSysNo() == 0) {
            Toast.makeText(mActivity, "请选择仓", Toast.LENGTH_SHORT).show();
        } else if (mPurchaseData.getWarehouseAreaSysNo() == 0) {
            Toast.makeText(mActivity, "请选择区", Toast.LENGTH_SHORT).show();
        } else if (isProductValid()) {
            valid = true;
        }

        return valid;
    }

    /**
     * Tax rates are checked for every product before quantities, so a list with both problems
     * reports the tax rate. A unit cost of 0 passes, but box quantity and order quantity must both
     * be positive.
     */
    private boolean isProductValid() {
        boolean valid = false;
        if (!ListUtils.isEmpty(mProductList)) {
            for (PoDetailsItem product : mProductList) {
                if (product.getTaxRate() <= 0) {
                    Toast.makeText(mActivity, "含有未设置税率的商品，请设置税率", Toast.LENGTH_SHORT).show();
                    return valid;
                }
            }
            for (PoDetailsItem productItem : mProductList) {
                if (productItem.getBoxQty() <= 0 || productItem.getUnitCost() < 0 || productItem.getOrderQty() <= 0) {
                    Toast.makeText(mActivity, "请补全商品价格和数量等信息", Toast.LENGTH_SHORT).show();
                    return valid;
                }
            }

            valid = true;
        } else {
            Toast.makeText(mActivity, "请选择商品", Toast.LENGTH_SHORT).show();
        }

        return valid;
    }
}
