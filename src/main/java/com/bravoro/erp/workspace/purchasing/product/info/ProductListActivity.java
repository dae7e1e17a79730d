/*
 * Lets the user browse products in a three-level picker: C1 entries in a list, C2 entries in a
 * four-column grid, and products below, all filled from one kind of list request. initData builds
 * the adapters and reads the stock number, vendor number and request type from the launching
 * intent, and initRequests then loads with both levels at "0". Each tap comes back through
 * OnProductClickListener, records in type which level changed, and issues a new request.
 * onEventMainThread(ProductListEvent) uses isFirst and type to decide which lists to replace or
 * clear. Picking a product sends a selection request, and a successful SelectProductEvent finishes
 * the activity.
 */
package com.bravoro.erp.workspace.purchasing.product.info;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.bravoro.erp.R;
import com.bravoro.erp.ui.activity.TitleBarActivity;
import com.bravoro.erp.ui.widget.RecycleViewDivider;
import com.bravoro.erp.util.ListUtils;
import com.bravoro.erp.util.Logger;
import com.bravoro.erp.util.ResourcesUtils;
import com.bravoro.erp.util.Toaster;
import com.bravoro.erp.workspace.purchasing.product.info.model.ProductAdapter;
import com.bravoro.erp.workspace.purchasing.product.info.model.ProductC1Adapter;
import com.bravoro.erp.workspace.purchasing.product.info.model.ProductC2Adapter;
import com.bravoro.erp.workspace.purchasing.product.info.model.ProductListEvent;
import com.bravoro.erp.workspace.purchasing.product.info.model.ProductListLogic;
import com.bravoro.erp.workspace.purchasing.product.info.model.ProductListResponse;
import com.bravoro.erp.workspace.purchasing.product.info.model.SelectProductEvent;
import com.bravoro.erp.workspace.purchasing.product.info.model.extra.StockExtra;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ProductListActivity extends TitleBarActivity implements
        OnProductClickListener {

    @Bind(R.id.rcv_C1)
    RecyclerView rcvC1;
    @Bind(R.id.rcv_C2)
    RecyclerView rcvC2;
    @Bind(R.id.rcv_product)
    RecyclerView rcvProduct;
    /**
     * Empty string when the activity was opened without a StockExtra; every product list request
     * sends it.
     */
    private String stockSysNo;

    private ProductListLogic mLogic;

    private ProductC1Adapter mC1Adapter;
    private ProductC2Adapter mC2Adapter;
    private ProductAdapter mProductAdapter;
    private List<ProductListResponse.DataBean.C1ListBean> c1ListBeanList;
    private List<ProductListResponse.DataBean.C2ListBean> c2ListBeanList;
    private List<ProductListResponse.DataBean.ProcsBean> procsBeanList;

    private String c1SysNo;
    private String c2SysNo;
    /**
     * True until the first response with a non-empty C1 list; only that response fills the C1
     * list, and later ones leave it as it is.
     */
    private boolean isFirst;
    private String vendorSysNo;
    /**
     * Stays 0 without a StockExtra; it is only passed along when a product is selected.
     */
    private int requestType = 0;
    /**
     * Level of the last tapped category, TYPE_C1 or TYPE_C2; it is 0 until the first tap, so a
     * failure of the first load clears nothing.
     */
    private int type;

    public static final int TYPE_C1 = 0x01;
    public static final int TYPE_C2 = TYPE_C1 + 1;


    @Override
    protected void initTitleBar() {
        mTitleBar.setTitle("商品查询");
        mTitleBar.setTitleColorByResId(R.color.global_white);
    }


    @Override
    protected void initData() {
        super.initData();
        // mLogic sends both the product list requests and the product selection request.
        mLogic = new ProductListLogic(mActivity);

        c1ListBeanList = new ArrayList<>();
        c2ListBeanList = new ArrayList<>();
        procsBeanList = new ArrayList<>();

        mC1Adapter = new ProductC1Adapter(this, c1ListBeanList);
        mC2Adapter = new ProductC2Adapter(this, c2ListBeanList);
        mProductAdapter = new ProductAdapter(this, procsBeanList);

        rcvC1.setLayoutManager(new LinearLayoutManager(this));
        rcvC1.setHasFixedSize(true);
        rcvC1.addItemDecoration(new RecycleViewDivider(LinearLayoutManager.HORIZONTAL, getResources().getColor(R.color.product_stroke), 2, 0, 0));
        rcvC1.setAdapter(mC1Adapter);
        rcvC2.setLayoutManager(new GridLayoutManager(this, 4));
        rcvC2.setHasFixedSize(true);
        rcvC2.setAdapter(mC2Adapter);

        rcvProduct.setLayoutManager(new LinearLayoutManager(this));
        rcvProduct.setHasFixedSize(true);
        rcvProduct.setAdapter(mProductAdapter);

        mC1Adapter.setOnProductClickListener(this);
        mC2Adapter.setOnProductClickListener(this);
        mProductAdapter.setOnProductClickListener(this);

        // Both levels start at "0", the values the first request in initRequests sends.
        c1SysNo = "0";
        c2SysNo = "0";
        StockExtra stockExtra = getExtraFromJumpIntent(StockExtra.getExtraName());
        stockSysNo = stockExtra == null ? "" : stockExtra.getStockSysNo();
        vendorSysNo = stockExtra == null ? "" : stockExtra.getVendorSysNo();
        // Without a StockExtra, the stock and vendor numbers fall back to empty strings and
        // requestType to 0.
        requestType = stockExtra == null ? 0 : stockExtra.getRequestType();

        isFirst = true;
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        getProductList(c1SysNo, c2SysNo, stockSysNo);
    }

    public void getProductList(String c1, String c2, String id) {
        mLogic.getProductList(c1, c2, id);
    }

    @Subscribe
    public void onEventMainThread(ProductListEvent event) {
        if (event.isSuccess()) {
            ProductListResponse response = event.getResponse();
            // An empty C1 list ends handling with a toast whether or not this is the first
            // response, so isFirst stays true and every list keeps its contents.
            if(ListUtils.isEmpty(response.getData().getC1List())){
                Toaster.showLongToast("暂无权限");
                return;
            }
            // For the first response, index 0 of C1 and, if present, index 0 of C2 are
            // preselected; products are shown only when the C2 list is non-empty.
            if(isFirst){
                isFirst = false;
                List<ProductListResponse.DataBean.C1ListBean> list = response.getData().getC1List();
                List<ProductListResponse.DataBean.C2ListBean> list2 = response.getData().getC2List();
                list.get(0).setSelected(true);
                mC1Adapter.setItems(list);
                if (!ListUtils.isEmpty(list2)) {
                    list2.get(0).setSelected(true);
                    mC2Adapter.setItems(list2);
                    if (!ListUtils.isEmpty(response.getData().getProcs())) {
                        mProductAdapter.setItems(response.getData().getProcs());
                    } else {
                        Toaster.showShortToast("暂无商品信息");
                    }
                } else {
                    Toaster.showShortToast("暂无中类信息");
                }
            } else {
                // Later responses update only the levels below the one tapped: a C1 tap replaces
                // C2 and the products, a C2 tap only the products.
                switch (type) {
                    case TYPE_C1:
                        List<ProductListResponse.DataBean.C2ListBean> list2 = response.getData().getC2List();
                        if (!ListUtils.isEmpty(list2)) {
                            // Preselects the first entry of the new C2 list, as the first response
                            // does.
                            list2.get(0).setSelected(true);
                            // Only logs each entry's selected flag and changes no state.
                            for(ProductListResponse.DataBean.C2ListBean listBean : list2){
                                Logger.d("CCC",  "lalalalal=" + listBean.isSelected());
                            }
                            mC2Adapter.setItems(list2);
                            if (!ListUtils.isEmpty(response.getData().getProcs())) {
                                mProductAdapter.setItems(response.getData().getProcs());
                            } else {
                                mProductAdapter.clear();
                                Toaster.showShortToast("暂无商品信息");
                            }
                        } else {
                            // No C2 entries under this C1, so both lower lists are emptied instead
                            // of still showing the previous C1's data.
                            mC2Adapter.clear();
                            mProductAdapter.clear();
                            Toaster.showShortToast("暂无中类信息");
                        }
                        break;
                    case TYPE_C2:
                        if (!ListUtils.isEmpty(response.getData().getProcs())) {
                            mProductAdapter.setItems(response.getData().getProcs());
                        } else {
                            mProductAdapter.clear();
                            Toaster.showShortToast("暂无商品信息 ");
                        }
                        break;
                }

            }
        } else {
            // A null error info is treated as a network failure and shows the no-network string;
            // otherwise the server's message is shown.
            if (event.getErrorInfo() == null) {
                Toaster.showShortToast(ResourcesUtils.getString(R.string.request_no_network));
            } else {
                Toaster.showShortToast(event.getErrorInfo().getErrorMsg());
            }
            // On failure, the lists below the tapped level are emptied, just as on an empty
            // success.
            switch (type) {
                case TYPE_C1:
                    mC2Adapter.clear();
                    mProductAdapter.clear();
                    break;
                case TYPE_C2:
                    mProductAdapter.clear();
                    break;
            }
        }
    }

    @Override
    public void selectProductC1(ProductListResponse.DataBean.C1ListBean c1Bean, int type) {
        // Stores the C1 number and sends "0" for C2; the c2SysNo field keeps its old value, but
        // selectProductC2 overwrites it before reading it.
        c1SysNo = String.valueOf(c1Bean.getC1SysNo());
        this.type = type;
        getProductList(c1SysNo, "0", stockSysNo);
    }

    @Override
    public void selectProductC2(ProductListResponse.DataBean.C2ListBean c2Bean, int type) {
        c2SysNo = String.valueOf(c2Bean.getC2SysNo());
        this.type = type;
        // Combines the current c1SysNo with the tapped C2, so C1 5 and C2 12 request "5" and "12".
        getProductList(c1SysNo, c2SysNo, stockSysNo);
    }

    @Override
    public void selectProduct(ProductListResponse.DataBean.ProcsBean procsBean) {
        // Sends the product number together with the vendor number and requestType read in
        // initData.
        mLogic.selectProduct(String.valueOf(procsBean.getSysNo()), vendorSysNo, requestType);
    }

    @Subscribe
    public void onEventMainThread(SelectProductEvent event){
        // Success closes the picker; failure shows a toast and keeps the picker open for another
        // choice.
        if(event.isSuccess()){
            finish();
        } else {
            if (event.getErrorInfo() == null) {
                Toaster.showShortToast(ResourcesUtils.getString(R.string.request_no_network));
            } else {
                Toaster.showShortToast(event.getErrorInfo().getErrorMsg());
            }
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_product_list;
    }
}
