/*
 * Shows and edits the product lines of the order held by the hosting PoDetailActivity. Header and
 * content rows each sit in their own RecyclerView inside cross-linked horizontal scroll views. The
 * list is the order detail's own product list: it is read when a GetPoDetailEvent arrives, then
 * changed in place by add, update and delete events. Each change is redrawn through
 * PoProductListLogic and announced with a product-changed event. Row taps and the add button open
 * AddProductActivity with the order's stock, vendor and supplies values plus an edit type. Stock
 * and vendor events enable adding and lock vendor and stock once products exist.
 */
package com.bravoro.erp.workspace.purchasing.order.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bravoro.erp.R;
import com.bravoro.erp.ui.fragment.BaseFragment;
import com.bravoro.erp.util.ListUtils;
import com.bravoro.erp.workspace.purchasing.order.adapter.ProductListContentAdapter;
import com.bravoro.erp.workspace.purchasing.order.adapter.ProductListHeaderAdapter;
import com.bravoro.erp.workspace.purchasing.order.biz.PoProductListLogic;
import com.bravoro.erp.workspace.purchasing.order.model.PoProduct;
import com.bravoro.erp.workspace.purchasing.order.model.PoStatus;
import com.bravoro.erp.workspace.purchasing.order.model.event.GetPoDetailEvent;
import com.bravoro.erp.workspace.purchasing.order.model.event.PoStockChangeEvent;
import com.bravoro.erp.workspace.purchasing.order.model.event.PoVendorChangeEvent;
import com.bravoro.erp.workspace.purchasing.order.model.extra.AddProductExtra;
import com.bravoro.erp.workspace.purchasing.order.ui.table.ContentHorizontalScrollView;
import com.bravoro.erp.workspace.purchasing.order.ui.table.HeaderHorizontalScrollView;
import com.bravoro.erp.workspace.purchasing.product.add.ui.AddProductActivity;
import com.bravoro.erp.workspace.purchasing.product.info.model.AddProductEvent;
import com.bravoro.erp.workspace.purchasing.product.info.model.DeleteProductEvent;
import com.bravoro.erp.workspace.purchasing.product.info.model.UpdateProductEvent;
import com.bravoro.erp.workspace.purchasing.product.info.model.extra.OnJumpProductEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class PoProductListFragment extends BaseFragment {
    @Bind(R.id.hsv_header)
    HeaderHorizontalScrollView hsv_Header;
    @Bind(R.id.hsv_content)
    ContentHorizontalScrollView hsv_Content;
    @Bind(R.id.rv_header)
    RecyclerView rv_Header;
    @Bind(R.id.rv_content)
    RecyclerView rv_Content;
    @Bind(R.id.tv_add_product)
    TextView tv_AddProduct;

    /**
     * This array has one extra leading label; its other nine labels match
     * TABLE_HEADERS_WITHOUT_EDIT in the same order.
     */
    public static final String[] TABLE_HEADERS = {"操作",
            "商品号",
            "商品名称",
            "单价",
            "单位",
            "采购数量",
            "金额小计",
            "税率",
            "含税成本",
            "未税成本"};
    public static final String[] TABLE_HEADERS_WITHOUT_EDIT = {
            "商品号",
            "商品名称",
            "单价",
            "单位",
            "采购数量",
            "金额小计",
            "税率",
            "含税成本",
            "未税成本"};

    private ProductListHeaderAdapter mHeaderAdapter;
    private ProductListContentAdapter mContentAdapter;
    private PoDetailActivity mPoActivity;
    private PoProductListLogic mLogic;
    /**
     * Once drawSelf or the first add has run, this is the same object as the order detail's
     * product list, so edits here change the detail directly.
     */
    private List<PoProduct> mProductList;
    @Override
    public int getLayoutResID() {
        return R.layout.fragment_pms_po_product_list;
    }

    @Override
    protected void initData() {
        // The cast requires a PoDetailActivity host; any other host fails here.
        mPoActivity = (PoDetailActivity) mActivity;
        mLogic = new PoProductListLogic(mPoActivity, this);
    }

    @Override
    protected void initViews(View parent) {
        initHeader();
        initContent();
    }

    private void initHeader() {
        rv_Header.setHasFixedSize(true);
        rv_Header.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mHeaderAdapter = new ProductListHeaderAdapter(getContext());
        rv_Header.setAdapter(mHeaderAdapter);
        // Each scroll view gets a reference to the other, so header and content can move together
        // horizontally.
        hsv_Header.setContentHsv(hsv_Content);
        hsv_Content.setHeaderHsv(hsv_Header);
    }

    private void initContent() {
        rv_Content.setHasFixedSize(true);
        // No layout manager is set here. drawSelf supplies one from the logic, so the content list
        // lays out nothing before the detail event arrives.
        mContentAdapter = new ProductListContentAdapter(getContext());
        rv_Content.setAdapter(mContentAdapter);
    }

    @OnClick(R.id.tv_add_product)
    public void addProduct() {
        int stockSysNo = mPoActivity.getPoDetail().getStockSysNo();
        int isSupplies = mPoActivity.getPoDetail().getIsSupplies();
        int vendorSysNo = mPoActivity.getPoDetail().getVendorSysNo();
        // Edit type 0 is used for adding, and the system numbers already added are passed along
        // with the stock, vendor and supplies values.
        AddProductExtra extra = new AddProductExtra(String.valueOf(stockSysNo), isSupplies, true);
        extra.setVendorSysNo(String.valueOf(vendorSysNo));
        extra.setEditType(0);
        extra.setAddedSynNoList(mLogic.getAlreadyAddedProductSysNoList());
        mActivity.simpleStartActivity(AddProductActivity.class, extra);
    }

    /**
     * Runs once the order detail has loaded. With an empty or null product list the content
     * adapter is left untouched, and the change event is posted only for orders in LOCAL status.
     */
    private void drawSelf() {
        tv_AddProduct.setVisibility(mPoActivity.isSelfEditable() ? View.VISIBLE : View.GONE);
        mHeaderAdapter.setSelfEditable(mPoActivity.isSelfEditable());
        mContentAdapter.setSelfEditable(mPoActivity.isSelfEditable());
        rv_Content.setLayoutManager(mLogic.getContentLayoutManager());
        mProductList = mPoActivity.getPoDetail().getPoProducts();
        if (!ListUtils.isEmpty(mProductList)) {
            mLogic.updateContent(mContentAdapter, mProductList);
            if (PoStatus.LOCAL.getID() == mPoActivity.getStatus()) {
                mLogic.postPoProductChangedEvent(mProductList);
            }
        }
    }

    @Subscribe
    public void onEventMainThread(GetPoDetailEvent event) {
        drawSelf();
    }

    @Subscribe
    public void onEventMainThread(AddProductEvent event) {
        PoProduct poProduct = event.getPoProduct();
        poProduct.setPoSysNo(mPoActivity.getPoDetail().getSysNo());
        // When an order has no list yet, the first added product creates one and attaches it to
        // the detail, so later reads through getPoDetail see it.
        if (mProductList == null) {
            mProductList = new ArrayList<>();
            mPoActivity.getPoDetail().setPoProducts(mProductList);
        }
        mProductList.add(poProduct);
        mLogic.updateContent(mContentAdapter, mProductList);
        mLogic.postPoProductChangedEvent(mProductList);
    }

    @Subscribe
    public void onEventMainThread(UpdateProductEvent event) {
        int row = event.getRow();
        event.getPoProduct().setPoSysNo(mPoActivity.getPoDetail().getSysNo());
        // The edited row is removed and the new version appended, so it moves to the end, e.g.
        // updating row 0 of three products leaves it at index 2.
        mProductList.remove(row);
        mProductList.add(event.getPoProduct());
        mLogic.updateContent(mContentAdapter, mProductList);
        mLogic.postPoProductChangedEvent(mProductList);
    }

    @Subscribe
    public void onEventMainThread(DeleteProductEvent event) {
        mProductList.remove(event.getRow());
        mLogic.updateContent(mContentAdapter, mProductList);
        // Removing the last product releases the vendor and stock lock so they can be chosen
        // again.
        if (mProductList.size() == 0) {
            mPoActivity.setVendorAndStockLock(false);
        }
        mLogic.postPoProductChangedEvent(mProductList);
    }

    @Subscribe
    public void onEventMainThread(OnJumpProductEvent event) {
        int row = event.getRow();
        boolean editAble;
        // Only LOCAL and INITIAL orders open as editable; edit types 1, 2 and 3 then mark local,
        // initial and any other status.
        if (mPoActivity.getStatus() == PoStatus.LOCAL.getID() ||
                mPoActivity.getStatus() == PoStatus.INITIAL.getID()) {
            editAble = true;
        } else {
            editAble = false;
        }
        PoProduct product = mProductList.get(row);

        AddProductExtra addProductExtra = new AddProductExtra(String.valueOf(mPoActivity.getPoDetail().getStockSysNo()),
                mPoActivity.getPoDetail().getIsSupplies(),
                editAble,
                product);
        addProductExtra.setVendorSysNo(String.valueOf(mPoActivity.getPoDetail().getVendorSysNo()));
        addProductExtra.setPosition(event.getRow());
        if (mPoActivity.getStatus() == PoStatus.LOCAL.getID()) {
            addProductExtra.setEditType(1);
        } else if (mPoActivity.getStatus() == PoStatus.INITIAL.getID()) {
            addProductExtra.setEditType(2);
        } else {
            addProductExtra.setEditType(3);
        }
        addProductExtra.setAddedSynNoList(mLogic.getAlreadyAddedProductSysNoList());
        mActivity.simpleStartActivity(AddProductActivity.class, addProductExtra);
    }

    @Subscribe
    public void onEventMainThread(PoStockChangeEvent event) {
        // The button is only ever enabled here, and only when a stock full name is set; a false
        // flag leaves its state unchanged. If products already exist, vendor and stock are locked
        // again.
        boolean enable = event.hasGotStock();
        if (enable) {
            if (mPoActivity.getPoDetail().getStockFullName() != null) {
                tv_AddProduct.setEnabled(enable);
                if (!ListUtils.isEmpty(mPoActivity.getPoDetail().getPoProducts())) {
                    mPoActivity.setVendorAndStockLock(true);
                }
            }
        }
    }

    @Subscribe
    public void onEventMainThread(PoVendorChangeEvent event) {
        // Uses the same stock-name condition as the stock handler, so choosing a vendor alone does
        // not enable adding.
        boolean enable = event.hasGotVendor();
        if (enable) {
            if (mPoActivity.getPoDetail().getStockFullName() != null) {
                tv_AddProduct.setEnabled(enable);
                if (!ListUtils.isEmpty(mPoActivity.getPoDetail().getPoProducts())) {
                    mPoActivity.setVendorAndStockLock(true);
                }
            }
        }
    }

}
