/*
 * Lets the user pick a product for a purchase order line, set its price, quantity, tax rate and
 * vendor, and send the result back as an event. initData reads the launch extra into fields,
 * removes the edited product from the duplicate list and fills the form. Product, rate and vendor
 * choices come back through EventBus subscribers and the rate dialog callback, while two text
 * watchers keep the subtotal in step with price and quantity. save checks the form field by field,
 * and saveProdcutData writes the values into the newly picked product or the passed-in one,
 * depending on editType, posts an add or update event and closes the screen.
 */
package com.bravoro.erp.workspace.purchasing.product.add.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bravoro.erp.R;
import com.bravoro.erp.ui.activity.TitleBarActivity;
import com.bravoro.erp.ui.dialog.PurchaseDialog;
import com.bravoro.erp.ui.dialog.RateDialog;
import com.bravoro.erp.util.DisplayUtils;
import com.bravoro.erp.util.LayoutUtils;
import com.bravoro.erp.util.ListUtils;
import com.bravoro.erp.util.Logger;
import com.bravoro.erp.util.ResourcesUtils;
import com.bravoro.erp.util.Toaster;
import com.bravoro.erp.workspace.purchasing.order.model.PoProduct;
import com.bravoro.erp.workspace.purchasing.order.model.extra.AddProductExtra;
import com.bravoro.erp.workspace.purchasing.order.model.extra.VendorSupplierExtra;
import com.bravoro.erp.workspace.purchasing.product.info.ProductListActivity;
import com.bravoro.erp.workspace.purchasing.product.info.model.AddProductEvent;
import com.bravoro.erp.workspace.purchasing.product.info.model.ProductListLogic;
import com.bravoro.erp.workspace.purchasing.product.info.model.SelectProductEvent;
import com.bravoro.erp.workspace.purchasing.product.info.model.UpdateProductEvent;
import com.bravoro.erp.workspace.purchasing.product.info.model.extra.StockExtra;
import com.bravoro.erp.workspace.purchasing.vendorselection.VendorSelectionActivity;
import com.bravoro.erp.workspace.purchasing.vendorselection.model.entity.VendorSupplierBean;
import com.bravoro.erp.workspace.purchasing.vendorselection.model.event.SupplierSelectionEvent;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 编辑/添加商品--Activity
 */
public class AddProductActivity extends TitleBarActivity implements RateDialog.RateConfirm {

    @Bind(R.id.tv_select_product) TextView tvSelectProduct;//选择商品
    @Bind(R.id.tv_product_save) TextView tvProductSave;//‘保存’商品
    @Bind(R.id.tv_product_name) TextView tvProductName;//商品名称
    @Bind(R.id.et_product_price) EditText etProductPrice;//商品价钱
    @Bind(R.id.tv_product_type_name) TextView tvProductTypeName;//商品规格
    @Bind(R.id.et_product_quantity) EditText etProductQuantity;//商品数量
    @Bind(R.id.tv_product_salable_qty) TextView tvProductSalableQty;//商品可用库存
    @Bind(R.id.tv_product_rate) TextView tvProductRate;//税率
    @Bind(R.id.tv_product_order_quantity) TextView tvProductOrderQuantity;//未入库数量
    @Bind(R.id.tv_total_amt) TextView tvTotalAmt;//金额小计
    @Bind(R.id.tv_product_vendor) TextView tvProductVendor;//供货商
    @Bind(R.id.ll_product_vendor) LinearLayout llProductVendor;//供货商选择条
    @Bind(R.id.tv_select_vendor) TextView tvSelectVendor;//供货商选择框

    /**
     * Vendor number sent with product list requests and product lookups. It falls back to a fixed
     * value when the screen starts without an extra.
     */
    private String vendorSysNo;//供应商编号
    private String stockSysNo;
    private boolean isSelectProduct = false;
    /**
     * 0 adds a new line, 1 edits with product reselection allowed, and 2 edits only price,
     * quantity and vendor. This value picks the branch in initEditable, initProductInfo,
     * saveProdcutData and onBackPressed.
     */
    private int editType ;//编辑类型，0 添加 1、2 编辑
    /**
     * Only the values 1 and 2 show the vendor bar and copy vendor data into the saved product. Any
     * other value leaves the vendor out of the saved product.
     */
    private int  isSupplies ;//是否分供应商
    private PoProduct mPoProduct;//传入的待编辑商品
    private VendorSupplierBean vendorSupplierBean;//修改供货商时返回的实体类
    /**
     * A newly selected product whose number is in this list is refused as a duplicate. The list is
     * null when the screen starts without an extra.
     */
    private List<Integer> addedSynNoList; //已经选择过的商品synNo集合，待添加的商品不能与此相同
    private boolean isRate  ;
    /**
     * Rates that the rate dialog offers. They are filled from the edited product, from a type-1
     * lookup or from a newly selected product, and are replaced on each new selection.
     */
    private List<Double> mRateList;//商品的税率集合

    private boolean editable;//可编辑状态
    private int row ;//修改数据下标

    private double mQuantity;//商品购入数量
    private double mPrice;//商品采购单价
    /**
     * Stays null until a product is selected on this screen, while mPoProduct is the product
     * passed in for editing. saveProdcutData writes into whichever of the two the edit type calls
     * for.
     */
    private PoProduct dataBean;//选择商品后返回的实体类
    private RatePopupWindow mRatePopupWindow;//费率弹出框

    /**
     * The last quantity and price texts that passed validation. The watchers put them back into
     * the field when new input is refused. Both start as "0".
     */
    String lastQty;//数量最后一次有效输入
    String lastString;//单价最后一次有效输入

    @Override
    public int getLayoutResID() {
        return R.layout.activity_add_product;
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setTitle("\u6dfb\u52a0\u5546\u54c1");
        mTitleBar.setTitleColorByResId(R.color.global_white);
    }

    /**
     * Copies the launch extra into fields, using a fallback value for each field when no extra was
     * passed, then prepares the form. initEditable and initProductInfo use the bound views, so
     * binding must have happened before this runs.
     */
    @Override
    protected void initData() {
        super.initData();
        AddProductExtra addProductExtra = getExtraFromJumpIntent(AddProductExtra.getExtraName());
        vendorSupplierBean = new VendorSupplierBean();//实例化供货商实体类
        vendorSysNo = addProductExtra == null ? "1" : addProductExtra.getVendorSysNo();//供应商编号
        stockSysNo = addProductExtra == null ? "35" : addProductExtra.getStockSysNo();
        isSupplies = addProductExtra == null ? 2 : addProductExtra.getIsSupplies();
        editable = addProductExtra== null ? false : addProductExtra.isEditAble();//可编辑状态
        mPoProduct =  addProductExtra== null ? null : addProductExtra.getPoProduct();//待编辑商品
        editType = addProductExtra== null ? 0 : addProductExtra.getEditType();//编辑类型传递过来的值
        addedSynNoList = addProductExtra== null ? null : addProductExtra.getAddedSynNoList();//已经添加过的商品synno集合
        row = addProductExtra == null ? 0  : addProductExtra.getPosition();//修改数据的下标

        /** 从已添加集合中去掉正在编辑的商品 mPoProduct，防止误报重复商品 */
        if (editType == 1){
            // Reads addedSynNoList and mPoProduct directly, so an editType of 1 needs both of them
            // in the extra.
            for (int i = 0; i < addedSynNoList.size(); i++) {
                if (addedSynNoList.get(i) == mPoProduct.getProductSysNo()) {
                    addedSynNoList.remove(i);
                }
            }
        }

        // The rate list must exist before initProductInfo, which may add the edited product's
        // rates to it.
        mRateList = new ArrayList<>();
        lastQty = "0";
        lastString = "0";
        initEditable(editable,editType);//编辑启用判断
        initProductInfo(mPoProduct,editType);

        Logger.d("XXX", "2147483647");
    }

    @Override
    protected void initViews() {
        super.initViews();

        /** 是否分供应商判断 */
        if(isSupplies == 1){
            llProductVendor.setVisibility(View.VISIBLE);
        }else if (isSupplies == 2){
            llProductVendor.setVisibility(View.VISIBLE);
        }

        // Each watcher validates its own field and then recomputes tvTotalAmt from both fields, so
        // a change to either one updates the subtotal.
        etProductQuantity.addTextChangedListener(new OnQtyChangeListener());
        etProductPrice.addTextChangedListener(new OnPriceChangeListener());
    }

    /**控制采购价、采购数量、税率是否可编辑*/
    public void  setViewEnable(boolean isSelected){
        if(isSelected){
            etProductPrice.setEnabled(true);//商品采购价
            etProductQuantity.setEnabled(true);//商品采购数量
            tvProductRate.setEnabled(true);//税率
        }else{
            etProductPrice.setEnabled(false);//商品采购价
            etProductQuantity.setEnabled(false);//商品采购数量
            tvProductRate.setEnabled(false);//税率
        }
    }

    /**
     * All four wired views end up here, and the view id picks the action. The product list opens
     * with the stock and vendor numbers, and the form is filled when a SelectProductEvent arrives.
     */
    @OnClick({R.id.tv_select_product,R.id.tv_product_rate,R.id.tv_select_vendor,R.id.tv_product_save})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_select_product://选择商品
                StockExtra stockExtra = new StockExtra(stockSysNo, vendorSysNo);
                stockExtra.setRequestType(editType);
                simpleStartActivity(ProductListActivity.class,new StockExtra(stockSysNo,vendorSysNo));
                break;
            case R.id.tv_product_rate://税率
                // The dialog lists mRateList and calls rateComfirm on this activity with the
                // chosen value.
                RateDialog.getInstance().showDialog(mActivity,mRateList, AddProductActivity.this,"\u7a0e\u7387\u9009\u62e9");
                break;
            case R.id.tv_select_vendor://供应商选择器
                mActivity.simpleStartActivity(VendorSelectionActivity.class,new VendorSupplierExtra(VendorSelectionActivity.SUPPLIER));
                break;
            case R.id.tv_product_save://保存商品信息
                // Saving runs validation first, and the screen closes only when every check
                // passes.
                save();
                break;
        }
    }

    /**RateDialog弹出框ListView的点击事件*/
    @Override
    public void rateComfirm(double confirmBean) {
        RateDialog.getInstance().dismissDialog();
        LayoutUtils.setText(tvProductRate, confirmBean + "");//选择费率
    }

    /**EventBus 监听选择商品信息  回调 并给税率赋值*/
    @Subscribe
    public void onEventMainThread(SelectProductEvent event) {
        // On failure, the handler shows a no-network message when there is no error info, and the
        // server's error text otherwise.
        if(event.isSuccess()){
            // The rate-only branch is taken only when mRateList is empty and the request type is
            // 1, which is the case initProductInfo starts for an edited product without rates. In
            // that branch only the rates are stored and the form stays as it is. Every other
            // success goes through the duplicate check and fills the form.
            if (!ListUtils.isEmpty(mRateList) || (event.getRequestType() != 1)) { // 去除重复商品

                if(!ListUtils.isEmpty(addedSynNoList) && event.getResponse().getData() != null){
                    // A product whose number is already in addedSynNoList is refused with a toast,
                    // and nothing on the form changes.
                    for (Integer integer : addedSynNoList) {
                        if (integer == event.getResponse().getData().getProductSysNo()) {
                            Toaster.showShortToast("\u5df2\u5b58\u5728\u76f8\u540c\u7684\u5546\u54c1\uff0c\u8bf7\u52ff\u91cd\u590d\u9009\u62e9");
                            return;
                        }
                    }
                }

                // dataBean is assigned before the null check, so a null payload clears any earlier
                // selection and then shows a failure toast.
                dataBean = event.getResponse().getData();
                if ( dataBean == null){
                    Toaster.showShortToast("\u6dfb\u52a0\u5546\u54c1\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u6dfb\u52a0");
                    return;
                }
                setResponseData(dataBean);
            }else {
                mRateList.addAll(event.getResponse().getData().getProductTaxRate());
            }
        }else{
            if (event.getErrorInfo() == null){
                Toaster.showShortToast(ResourcesUtils.getString(R.string.request_no_network));
            }else{//显示错误信息
                Toaster.showShortToast(event.getErrorInfo().getErrorMsg());
            }
        }
    }

    /**赋值方法*/
    public void setResponseData(PoProduct responseBean){
        isSelectProduct = true;
        LayoutUtils.setText(tvProductName, responseBean.getProductName());//商品名称
        LayoutUtils.setText(etProductPrice, String.valueOf(responseBean.getPrice()));//商品价钱
        LayoutUtils.setText(tvProductTypeName, responseBean.getConvertTypeName());//商品规格
        LayoutUtils.setText(etProductQuantity, String.valueOf(responseBean.getQuantity()));//商品数量
        LayoutUtils.setText(tvProductSalableQty, String.valueOf(responseBean.getSalableQty()));//商品可用库存
        LayoutUtils.setText(tvProductOrderQuantity, String.valueOf(responseBean.getOrderQuantity()));//未入库数量
        LayoutUtils.setText(tvTotalAmt, String.valueOf(responseBean.getOrderPrice()));//金额小计

        /** 赋值 判断是否有税率数据 */
        if(responseBean.getDefaultProductTaxRate() == 0 ){
            LayoutUtils.setText(tvProductRate, "");
            Toaster.showLongToast("\u8be5\u5546\u54c1\u6682\u65e0\u7a0e\u7387");
        }else {
            LayoutUtils.setText(tvProductRate, String.valueOf(responseBean.getProductTaxRate().get(0)));
        }

        // The list is replaced rather than appended to, so the rates of a product selected earlier
        // do not stay in the dialog.
        mRateList.clear();
        mRateList.addAll(responseBean.getProductTaxRate());

        /** 赋值 判断是否有供货商数据 */
        if(responseBean.getGoodsVendor() == null){
            LayoutUtils.setText(tvProductVendor,"");
        }else {
            LayoutUtils.setText(tvProductVendor,responseBean.getGoodsVendor().getVendorName());
            vendorSupplierBean.setVendorName(responseBean.getGoodsVendor().getVendorName());//供货商名称
            vendorSupplierBean.setVendorSysNo(responseBean.getGoodsVendor().getSysNo());//供货商编号
        }

    }

    /**EventBus 监听选择供货商信息  回调 并给供货商赋值*/
    @Subscribe
    public void onEventMainThread(SupplierSelectionEvent event) {
        // The field is replaced only when a bean arrives. On null the label and field keep the old vendor.
        VendorSupplierBean selectedBean = event.getVendorSupplierBean();
        if (selectedBean != null) {
            vendorSupplierBean = selectedBean;
            String vendorName = vendorSupplierBean.getVendorName();
            // The vendor chosen here is the one saveProdcutData copies into the product when
            // isSupplies is 1 or 2.
            tvProductVendor.setText(vendorName);
        }
    }

    //保存商品---判断
    public void save(){
        if(LayoutUtils.isTextViewEmpty(tvProductName)){
            Toaster.showShortToast("\u8bf7\u5148\u9009\u62e9\u5546\u54c1");
        }else if (LayoutUtils.isTextViewEmpty(etProductPrice)){
            Toaster.showShortToast("\u8bf7\u8bbe\u7f6e\u91c7\u8d2d\u4ef7");
        }else if (Double.parseDouble(etProductPrice.getText().toString()) <= 0){
            Toaster.showShortToast("\u8bf7\u8bbe\u7f6e\u91c7\u8d2d\u4ef7");
        }else if (LayoutUtils.isTextViewEmpty(etProductQuantity)){
            Toaster.showShortToast("\u8bf7\u8bbe\u7f6e\u91c7\u8d2d\u6570\u91cf");
        }else if (Double.parseDouble(etProductQuantity.getText().toString()) <= 0){
            Toaster.showShortToast("\u8bf7\u8bbe\u7f6e\u91c7\u8d2d\u6570\u91cf");
        }else if (LayoutUtils.isTextViewEmpty(tvProductRate)){
            Toaster.showShortToast("\u8bf7\u8bbe\u7f6e\u7a0e\u7387");
        }else if (LayoutUtils.isTextViewEmpty(tvTotalAmt)){
            Toaster.showShortToast("\u91d1\u989d\u5c0f\u8ba1\u4e0d\u80fd\u4e3a\u7a7a");
        }else if (LayoutUtils.isTextViewEmpty(tvProductVendor)){
            Toaster.showShortToast("\u8bf7\u9009\u62e9\u4f9b\u8d27\u5546");
        }else {
            // The success toast appears before saveProdcutData does its own parsing and posts the
            // event.
            Toaster.showShortToast("\u606d\u559c\u4f60\u4fdd\u5b58\u6210\u529f");
            saveProdcutData(editType);
        }
    }

    /** 保存商品数据并通过事件返回，按编辑类型区分*/
    public void  saveProdcutData(int type){
        /** 含税单价 */
        double unitCost = Double.parseDouble(LayoutUtils.getTextViewText(etProductPrice));
        // The entered price counts as tax-inclusive and is divided by one plus the rate. For
        // example, price 113 with rate 0.13 gives 113 / 1.13 = 100, which
        // DisplayUtils.decimalFormatDouble then turns into the pre-tax unit cost.
        double test = unitCost / (1 + (Double.parseDouble(LayoutUtils.getTextViewText(tvProductRate))));
        double notUnitCost = DisplayUtils.decimalFormatDouble(test);// 不含税单价
        Logger.d("XXX","unitCost=" + unitCost + "----notUnitCost=" + notUnitCost);

        // Type 0 always writes into dataBean, the product picked on this screen, and posts an
        // AddProductEvent. The quantity text is parsed as an int here.
        if(type == 0 ){
            dataBean.setPrice(Double.parseDouble(LayoutUtils.getTextViewText(etProductPrice)));
            dataBean.setQuantity(Integer.parseInt(LayoutUtils.getTextViewText(etProductQuantity)));
            dataBean.setTaxRate(Double.parseDouble(LayoutUtils.getTextViewText(tvProductRate)));
            dataBean.setOrderPrice(Double.parseDouble(LayoutUtils.getTextViewText(tvTotalAmt)));
            dataBean.setUnitCost(unitCost);
            dataBean.setNotUnitCost(notUnitCost);
            if(isSupplies == 1){
                dataBean.setVendorGodSysNo(vendorSupplierBean.getVendorSysNo());
                dataBean.setVendorGodName(vendorSupplierBean.getVendorName());
            }else if (isSupplies == 2){
                dataBean.setVendorGodSysNo(vendorSupplierBean.getVendorSysNo());
                dataBean.setVendorGodName(vendorSupplierBean.getVendorName());
            }

            AddProductEvent addProductEvent = new AddProductEvent();
            addProductEvent.setPoProduct(dataBean);
            EventBus.getDefault().post(addProductEvent);
        }else if (type == 1){
            if(dataBean == null){
                mPoProduct.setPrice(Double.parseDouble(LayoutUtils.getTextViewText(etProductPrice)));
                mPoProduct.setQuantity(Integer.parseInt(LayoutUtils.getTextViewText(etProductQuantity)));
                mPoProduct.setTaxRate(Double.parseDouble(LayoutUtils.getTextViewText(tvProductRate)));
                mPoProduct.setOrderPrice(Double.parseDouble(LayoutUtils.getTextViewText(tvTotalAmt)));
                if(isSupplies == 1){
                    mPoProduct.setVendorGodSysNo(vendorSupplierBean.getVendorSysNo());
                    mPoProduct.setVendorGodName(vendorSupplierBean.getVendorName());
                }else if(isSupplies == 2){
                    mPoProduct.setVendorGodSysNo(vendorSupplierBean.getVendorSysNo());
                    mPoProduct.setVendorGodName(vendorSupplierBean.getVendorName());
                }
                mPoProduct.setUnitCost(unitCost);
                mPoProduct.setNotUnitCost(notUnitCost);

                UpdateProductEvent updateProductEvent = new UpdateProductEvent();
                updateProductEvent.setPoProduct(mPoProduct);
                updateProductEvent.setRow(row);
                EventBus.getDefault().post(updateProductEvent);
            }else {
                dataBean.setPrice(Double.parseDouble(LayoutUtils.getTextViewText(etProductPrice)));
                dataBean.setQuantity(Integer.parseInt(LayoutUtils.getTextViewText(etProductQuantity)));
                dataBean.setTaxRate(Double.parseDouble(LayoutUtils.getTextViewText(tvProductRate)));
                dataBean.setOrderPrice(Double.parseDouble(LayoutUtils.getTextViewText(tvTotalAmt)));
                if(isSupplies == 1){
                    dataBean.setVendorGodSysNo(vendorSupplierBean.getVendorSysNo());
                    dataBean.setVendorGodName(vendorSupplierBean.getVendorName());
                }else if (isSupplies == 2){
                    dataBean.setVendorGodSysNo(vendorSupplierBean.getVendorSysNo());
                    dataBean.setVendorGodName(vendorSupplierBean.getVendorName());
                }
                dataBean.setUnitCost(unitCost);
                dataBean.setNotUnitCost(notUnitCost);
                UpdateProductEvent updateProductEvent = new UpdateProductEvent();
                updateProductEvent.setRow(row);
                updateProductEvent.setPoProduct(dataBean);
                EventBus.getDefault().post(updateProductEvent);
            }
        }else if (type == 2){
            mPoProduct.setPrice(Double.parseDouble(LayoutUtils.getTextViewText(etProductPrice)));
            mPoProduct.setQuantity(Integer.parseInt(LayoutUtils.getTextViewText(etProductQuantity)));
            mPoProduct.setTaxRate(Double.parseDouble(LayoutUtils.getTextViewText(tvProductRate)));
            mPoProduct.setOrderPrice(Double.parseDouble(LayoutUtils.getTextViewText(tvTotalAmt)));
            if(isSupplies == 1){
                mPoProduct.setVendorGodSysNo(vendorSupplierBean.getVendorSysNo());
                mPoProduct.setVendorGodName(vendorSupplierBean.getVendorName());
            }else if (isSupplies == 2){
                mPoProduct.setVendorGodSysNo(vendorSupplierBean.getVendorSysNo());
                mPoProduct.setVendorGodName(vendorSupplierBean.getVendorName());
            }
            mPoProduct.setUnitCost(unitCost);
            mPoProduct.setNotUnitCost(notUnitCost);

            UpdateProductEvent updateProductEvent = new UpdateProductEvent();
            updateProductEvent.setPoProduct(mPoProduct);
            updateProductEvent.setRow(row);
            EventBus.getDefault().post(updateProductEvent);
        }

        // Reached for every type. A type with no matching branch closes the screen without posting
        // anything.
        mActivity.finish();
    }

    /**按可编辑状态与编辑类型设置各控件是否可用 */
    public void  initEditable(boolean isCanChange,int editType){
        if(isCanChange){

            if (editType == 0 || editType == 1){
                tvProductName.setEnabled(true);
                etProductPrice.setEnabled(true);
                etProductQuantity.setEnabled(true);
                tvProductRate.setEnabled(true);
                tvProductVendor.setEnabled(true);
                tvSelectProduct.setEnabled(true);
                tvSelectVendor.setEnabled(true);
                tvProductSave.setVisibility(View.VISIBLE);
            }else if (editType == 2){//只能修改价格、数量和供货商

                tvProductName.setEnabled(false);//不可编辑 商品名称
                etProductPrice.setEnabled(true);//可编辑 商品价格
                etProductQuantity.setEnabled(true);//可编辑 商品数量
                tvProductRate.setEnabled(false);//不可编辑 税率名称
                tvProductVendor.setEnabled(true);//可编辑 供货商
                tvSelectProduct.setEnabled(false);//不可编辑
                tvSelectVendor.setEnabled(true);//可编辑 供货商
                tvProductSave.setVisibility(View.VISIBLE);//显示保存 按钮
            }

        }else {//全部不可编辑

            tvProductName.setEnabled(false);
            etProductPrice.setEnabled(false);
            etProductQuantity.setEnabled(false);
            tvProductRate.setEnabled(false);
            tvProductVendor.setEnabled(false);
            tvSelectProduct.setEnabled(false);
            tvSelectVendor.setEnabled(false);
            tvProductSave.setVisibility(View.INVISIBLE);//设为不可见
        }
    }

    /**编辑时显示传入的商品信息，type 0 为添加，不做处理*/
    public void  initProductInfo(PoProduct poProduct,int type){
        // Runs only when editing with a product. When adding, or when no product was passed, the
        // form stays blank.
        if (poProduct != null && type != 0){

            if (type == 1){//无税率数据时请求商品信息取得税率

                // The rates come from the passed product when it has any. Otherwise a lookup by
                // product number starts, and a SelectProductEvent with request type 1 then fills
                // only mRateList.
                if(!ListUtils.isEmpty(poProduct.getProductTaxRate())){
                    mRateList.addAll(poProduct.getProductTaxRate());
                }else {
                    new ProductListLogic(mActivity).selectProduct(String.valueOf(poProduct.getProductSysNo()), vendorSysNo, type);
                }
            }
            LayoutUtils.setText(tvProductName, poProduct.getProductName());//商品名称
            LayoutUtils.setText(etProductPrice, String.valueOf(poProduct.getPrice()));//商品价钱
            LayoutUtils.setText(tvProductTypeName, poProduct.getConvertTypeName());//商品规格
            LayoutUtils.setText(etProductQuantity, String.valueOf(poProduct.getQuantity()));//商品数量
            LayoutUtils.setText(tvProductSalableQty, String.valueOf(poProduct.getSalableQty()));//商品可用库存
            // Shows the product's saved rate, not the first entry of the rate list as a new
            // selection does.
            LayoutUtils.setText(tvProductRate, String.valueOf(poProduct.getTaxRate()));
            LayoutUtils.setText(tvProductOrderQuantity, String.valueOf(poProduct.getOrderQuantity()));//未入库数量
            LayoutUtils.setText(tvTotalAmt, String.valueOf(poProduct.getOrderPrice()));
            // vendorSupplierBean starts from the product's saved vendor, so saving without picking
            // a new vendor writes the same vendor back.
            if(isSupplies == 1){
                vendorSupplierBean.setVendorName(poProduct.getVendorGodName());
                vendorSupplierBean.setVendorSysNo(poProduct.getVendorGodSysNo());
                LayoutUtils.setText(tvProductVendor,vendorSupplierBean.getVendorName());
            }else if (isSupplies == 2){
                vendorSupplierBean.setVendorName(poProduct.getVendorGodName());
                vendorSupplierBean.setVendorSysNo(poProduct.getVendorGodSysNo());
                LayoutUtils.setText(tvProductVendor,vendorSupplierBean.getVendorName());//供应商
            }
        }
    }

    @Override
    public void onBackPressed() {
        // For types 0 to 2, back asks whether to leave or to save instead of closing. Choosing
        // save runs the full validation, so a failed check leaves the screen open with a toast.
        // Any other type uses the default back handling.
        if (editType == 0 || editType == 1 || editType == 2 ){
            PurchaseDialog.getInstance().commitOrder(mActivity,"","\u60a8\u8fd8\u6ca1\u6709\u4fdd\u5b58\u5546\u54c1\u4fe1\u606f","\u8fd4\u56de","\u4fdd\u5b58",
                    new View.OnClickListener() {//返回
                        @Override
                        public void onClick(View v) {
                            PurchaseDialog.getInstance().dismissDialog();
                            finish();
                        }
                    },
                    new View.OnClickListener() {//保存
                        @Override
                        public void onClick(View v) {
                            PurchaseDialog.getInstance().dismissDialog();
                            save();
                        }
                    });
        }else {
            super.onBackPressed();
        }
    }

    /** 数量输入监听，计算金额小计 */
    class OnQtyChangeListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String numString = s.toString();
            // Empty text, or text ending in a dot, clears the subtotal and sets mQuantity to zero,
            // so "12." blanks the subtotal until a digit follows.
            if (numString != null && !numString.equals("") && !numString.endsWith(".")) {
                // More than nine characters is refused before parsing, and the last valid quantity
                // is put back. This keeps any accepted value at or below 999999999, which is
                // within int range. The restoring setText fires this watcher again, and the old
                // text then passes.
                if (numString.length() > 9) {
                    Toast.makeText(mActivity, "\u8d85\u51fa\u91c7\u8d2d\u6570\u91cf\u9650\u5236", Toast.LENGTH_SHORT).show();
                    etProductQuantity.setText(lastQty);
                    return;
                }

                int qtyInt;
                try {
                    // Text that is not a whole number, such as "1.5" or "-", fails to parse and is
                    // replaced by the last valid quantity.
                    qtyInt = Integer.parseInt(numString);
                } catch (NumberFormatException e) {
                    etProductQuantity.setText(lastQty);
                    return;
                }

                // A negative number such as -3 only blanks the subtotal and shows a toast. It
                // stays in the field, and lastQty keeps the previous value.
                if (qtyInt < 0) {
                    Toast.makeText(mActivity, "\u8bf7\u8f93\u5165\u4e00\u4e2a\u5927\u4e8e0\u7684\u6570\u5b57", Toast.LENGTH_SHORT).show();
                    LayoutUtils.setText(tvTotalAmt, "");
                    return;
                } else if (qtyInt >= Integer.MAX_VALUE) {
                    etProductQuantity.setText(lastQty);
                    Toast.makeText(mActivity, "\u8d85\u51fa\u91c7\u8d2d\u6570\u91cf\u9650\u5236", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The accepted text becomes the value to restore, and the cursor moves to the end
                // of the text.
                lastQty = numString;
                etProductQuantity.setSelection(etProductQuantity.getText().toString().length());

                mQuantity = qtyInt;

                /** 判断单价是否为空 为空则显示0 */
                if(LayoutUtils.isTextViewEmpty(etProductPrice)){
                    // With no price entered, the subtotal shows the number 0 formatted for the
                    // default locale.
                    NumberFormat ddf1 = NumberFormat.getNumberInstance();
                    ddf1.setMaximumIntegerDigits(6);//限制整数位数6位
                    LayoutUtils.setText(tvTotalAmt, ddf1.format(0));
                }else{
                    // The subtotal is price times quantity, so price 2.5 and quantity 4 give 10.0,
                    // which DisplayUtils.decimalFormat then formats.
                    double totalPrice = Double.parseDouble(LayoutUtils.getTextViewText(etProductPrice)) * mQuantity;
                    LayoutUtils.setText(tvTotalAmt, DisplayUtils.decimalFormat(totalPrice));
                }
            } else {
                mQuantity = 0;
                LayoutUtils.setText(tvTotalAmt, "");
            }
        }
    }

    /** 单价输入监听，计算金额小计 */
    class OnPriceChangeListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String numString = s.toString();
            // Empty text, or text ending in a dot, sets mPrice to zero and blanks the subtotal, so
            // "3." waits for its decimals.
            if (numString != null && !numString.equals("") && !numString.endsWith(".")) {
                double numDouble;
                try {
                    // Text that cannot be parsed, such as "1.2.3", sets mPrice to zero and blanks
                    // the subtotal. Unlike the quantity watcher, this one leaves the bad text in
                    // the field.
                    numDouble = Double.parseDouble(numString);
                } catch (NumberFormatException e) {
                    mPrice = 0;
                    LayoutUtils.setText(tvTotalAmt, "");
                    return;
                }
                // A negative price such as -1 blanks the subtotal and shows a toast, and the text
                // stays in the field.
                if (numDouble < 0) {
                    Toast.makeText(mActivity, "\u8bf7\u8f93\u5165\u4e00\u4e2a\u5927\u4e8e0\u7684\u6570\u5b57", Toast.LENGTH_SHORT).show();
                    LayoutUtils.setText(tvTotalAmt, "");
                    return;
                }

                // The text must be one or more digits, optionally followed by one more character
                // and one to six digits. "12.1234567" has seven trailing digits, so it fails,
                // lastString is put back and a toast is shown.
                Pattern pattern = Pattern.compile("^[0-9]+(.[0-9]{1,6})?$");
                Matcher matcher = pattern.matcher(numString);
                if (!matcher.matches())  {
                    etProductPrice.setText(lastString);
                    Toast.makeText(mActivity, "\u6700\u591a\u53ea\u80fd\u591f\u8f93\u51656\u4f4d\u5c0f\u6570", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The accepted text becomes the value to restore, and the cursor moves to the end.
                lastString = numString;
                etProductPrice.setSelection(etProductPrice.getText().toString().length());

                mPrice = numDouble;
                // With an empty quantity the subtotal shows "0". Otherwise it is the price times
                // the quantity text parsed as an int, so 1.25 times 8 gives 10.0 before
                // DisplayUtils.decimalFormat.
                if(LayoutUtils.isTextViewEmpty(etProductQuantity)){
                    LayoutUtils.setText(tvTotalAmt, "0");
                }else {
                    double totalPrice = mPrice * Integer.parseInt(LayoutUtils.getTextViewText(etProductQuantity));
                    LayoutUtils.setText(tvTotalAmt, DisplayUtils.decimalFormat(totalPrice));
                }

            } else {
                mPrice = 0;
                LayoutUtils.setText(tvTotalAmt, "");
            }
        }
    }
}
