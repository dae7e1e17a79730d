/*
 * Screen for picking a product for a purchase order. `initData` reads the order type and vendor
 * number from the launch extra and builds the two adapters over lists the activity owns;
 * `initViews` shows saved search names as wrapping chips. `initRequests` asks `SearchLogic` for
 * that history, and the answer arrives later as a `GetHistoryProductEvent`. A search hides the
 * history on first use, inserts or refreshes the typed name in the local history table, and sends
 * the query through `SearchLogic`; the results come back as a `GetSearchProductEvent`. Tapping a
 * result posts a `SelectProductEvent` and closes the screen, so the caller gets the choice only
 * through the event bus.
 */
package com.bravoro.erp.workspace.poform.po.select;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bravoro.erp.R;
import com.bravoro.erp.ui.activity.BaseActivity;
import com.bravoro.erp.util.LayoutUtils;
import com.bravoro.erp.util.ListUtils;
import com.bravoro.erp.workspace.poform.po.podetails.model.PoDetailsItem;
import com.bravoro.erp.workspace.poform.po.select.adapter.PoProductHistoryAdapter;
import com.bravoro.erp.workspace.poform.po.select.adapter.PoProductSearchAdapter;
import com.bravoro.erp.workspace.poform.po.select.event.GetHistoryProductEvent;
import com.bravoro.erp.workspace.poform.po.select.event.GetSearchProductEvent;
import com.bravoro.erp.workspace.poform.po.select.event.SelectProductEvent;
import com.bravoro.erp.workspace.poform.po.select.extra.SelectPoProductExtra;
import com.bravoro.erp.workspace.poform.po.select.logic.SearchLogic;
import com.bravoro.erp.workspace.poform.po.select.model.ProductHistoryItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

public class SelectPoProductActivity extends BaseActivity {
    /**
     * Deletes every stored `ProductHistoryItem` row. As an `IntentService` it runs the delete on a
     * worker thread, away from the main thread.
     */
    public static class ClearTask extends IntentService {
        public ClearTask() {
            super("clear product search history");
        }

        @Override
        protected void onHandleIntent(@Nullable Intent intent) {
            DataSupport.deleteAll(ProductHistoryItem.class);
        }
    }

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_clear)
    ImageView ivClear;
    @Bind(R.id.et_selection_query)
    EditText etSelectionQuery;
    @Bind(R.id.tv_selection_query)
    TextView tvSelectionQuery;
    @Bind(R.id.tv_clear)
    TextView tvClear;
    @Bind(R.id.rcv_selection_history)
    RecyclerView rcvSelectionHistory;
    @Bind(R.id.rcv_Selection)
    RecyclerView rcvSelection;
    @Bind(R.id.ll_search_title)
    LinearLayout llSearchTitle;

    private SearchLogic mLogic;
    /**
     * Backing lists handed to the adapters once; the event handlers clear and refill them in place
     * so the adapters keep seeing the same instances.
     */
    private List<ProductHistoryItem> mHistoryList;
    private List<PoDetailsItem> mProductList;
    private PoProductHistoryAdapter mHistoryAdapter;
    private PoProductSearchAdapter mSearchAdapter;
    /**
     * Both values come from the launch extra and are passed unchanged to every product search.
     */
    private int mPoType;
    private int mVendorSysNo;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_select_po_product;
    }

    @Override
    protected void initData() {
        super.initData();
        mHistoryList = new ArrayList<>();
        mProductList = new ArrayList<>();
        initExtra();
        initAdapter();
    }

    private void initExtra() {
        // The extra is used with no null check, so this screen must be started with a
        // `SelectPoProductExtra` under that name.
        SelectPoProductExtra extra = getExtraFromJumpIntent(SelectPoProductExtra.getExtraName());
        mPoType = extra.getType();
        mVendorSysNo = extra.getVendorSysNo();
    }

    private void initAdapter() {
        // `initRecyclerView` attaches this adapter, so `initData` has to run before `initViews`.
        mHistoryAdapter = new PoProductHistoryAdapter(R.layout.item_flex_box, mHistoryList);
        mHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProductHistoryItem historyItem = (ProductHistoryItem) adapter.getItem(position);
                // Tapping a history chip copies its name into the box and searches again, which
                // also moves that entry's stored time to now.
                etSelectionQuery.setText(historyItem.getName());
                searchProduct();
            }
        });

        mSearchAdapter = new PoProductSearchAdapter(R.layout.item_select_po_product, mProductList);
        mSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PoDetailsItem selectProduct = (PoDetailsItem) adapter.getItem(position);
                SelectProductEvent event = new SelectProductEvent(selectProduct);
                // Once the event is posted the screen closes; the caller must subscribe to
                // `SelectProductEvent` to receive the product.
                EventBus.getDefault().post(event);
                finish();
            }
        });
    }

    @Override
    protected void initViews() {
        super.initViews();
        initRecyclerView();
    }

    private void initRecyclerView() {
        rcvSelectionHistory.setHasFixedSize(true);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mActivity);
        // With `ROW` and `FLEX_START`, chips are laid out left to right and wrap onto new lines as
        // they fill the width.
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rcvSelectionHistory.setLayoutManager(flexboxLayoutManager);
        rcvSelectionHistory.setAdapter(mHistoryAdapter);
    }

    /**
     * Only called from `searchProduct` while the result list is `GONE`; after it runs the list is
     * `VISIBLE`, so the adapter and layout manager are set up once.
     */
    private void lazyInitRecyclerView() {
        rcvSelection.setVisibility(View.VISIBLE);
        rcvSelection.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        rcvSelection.setLayoutManager(linearLayoutManager);
        rcvSelection.setAdapter(mSearchAdapter);
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        // `searchProduct` calls `mLogic`, so it depends on the instance created here.
        mLogic = new SearchLogic(mActivity);
        mLogic.getProductSearchHistory();
    }

    @OnClick({R.id.iv_back, R.id.tv_selection_query, R.id.iv_clear, R.id.tv_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_selection_query:
                searchProduct();
                break;
            case R.id.iv_clear:
                clearEditText();
                break;
            case R.id.tv_clear:
                clearSearchHistory();
                break;
        }
    }

    /**
     * 通过编辑框内容进行查询
     */
    private void searchProduct() {
        if (LayoutUtils.isTextViewEmpty(etSelectionQuery)) {
            Toast.makeText(mActivity, "请输入商品名称", Toast.LENGTH_SHORT).show();
        } else {
            // The first search swaps the history section out for the result list; later searches
            // skip this block.
            if (rcvSelection.getVisibility() == View.GONE) {
                llSearchTitle.setVisibility(View.GONE);
                rcvSelectionHistory.setVisibility(View.GONE);
                lazyInitRecyclerView();
            }

            // Inserts or updates the history entry: when no row has this name a new one is saved,
            // otherwise the first match gets the current time. For example, searching "bolt" twice
            // leaves one "bolt" row stamped with the second search.
            List<ProductHistoryItem> historyItems = DataSupport.where("name=?",
                    LayoutUtils.getTextViewText(etSelectionQuery))
                    .find(ProductHistoryItem.class);
            if (ListUtils.isEmpty(historyItems)) {
                ProductHistoryItem item = new ProductHistoryItem();
                item.setName(LayoutUtils.getTextViewText(etSelectionQuery));
                item.setTime(System.currentTimeMillis());
                item.save();
            } else {
                ProductHistoryItem item = historyItems.get(0);
                item.setTime(System.currentTimeMillis());
                item.save();
            }
            mLogic.getSearchProductList(mPoType,
                    mVendorSysNo,
                    LayoutUtils.getTextViewText(etSelectionQuery));
        }
    }

    /**
     * 清除搜索记录
     */
    private void clearSearchHistory() {
        // When the list is already empty nothing happens. Otherwise the chips vanish at once and
        // the stored rows are deleted in the background by `ClearTask`.
        if (!ListUtils.isEmpty(mHistoryList)) {
            mHistoryList.clear();
            mHistoryAdapter.notifyDataSetChanged();
            startService(new Intent(mActivity, ClearTask.class));
        }
    }

    /**
     * 清除编辑框内容
     */
    private void clearEditText() {
        if (!LayoutUtils.isTextViewEmpty(etSelectionQuery)) {
            LayoutUtils.clearText(etSelectionQuery);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getHistoryProductResult(GetHistoryProductEvent event) {
        List<ProductHistoryItem> productItems = event.getProductHistoryList();
        // The event's list replaces the current history entirely rather than adding to it.
        mHistoryList.clear();
        mHistoryList.addAll(productItems);
        mHistoryAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSearchProductResult(GetSearchProductEvent event) {
        if (event.isSuccess()) {
            List<PoDetailsItem> productItems = event.getResponse().getData();
            // The old results are cleared even when the new list is empty, so a search that finds
            // nothing empties the list as well as showing the toast.
            mProductList.clear();
            if (!ListUtils.isEmpty(productItems)) {
                mProductList.addAll(productItems);
            } else {
                Toast.makeText(mActivity, "该商品不存在", Toast.LENGTH_SHORT).show();
            }
            mSearchAdapter.notifyDataSetChanged();
        } else {
            // On failure the shown results stay as they were. A null error info is treated as no
            // network; otherwise the server's message is shown.
            if (event.getErrorInfo() == null) {
                Toast.makeText(mActivity, getString(R.string.request_no_network),
                        Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mActivity, event.getErrorInfo().getErrorMsg(), Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }
}
