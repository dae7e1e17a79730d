/*
 * Lets the user pick a vendor for a purchase order. The screen shows past search terms and
 * previously picked vendors, runs a vendor search on demand, and when a vendor is picked it
 * records the choice locally, posts a SelectVendorEvent and closes. Settings come from a
 * SelectPoVendorExtra, and the adapters built in initData must exist before initViews attaches
 * them to the lists. Request results arrive as EventBus events handled on the main thread. Each
 * handler refills the list object its adapter already holds and then notifies that adapter. Search
 * terms and picks are stored with LitePal and carry the PO type.
 */
package com.bravoro.erp.workspace.poform.po.select;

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
import com.bravoro.erp.workspace.poform.po.select.adapter.PoVendorHistoryAdapter;
import com.bravoro.erp.workspace.poform.po.select.adapter.PoVendorSearchAdapter;
import com.bravoro.erp.workspace.poform.po.select.adapter.PoVendorUsageAdapter;
import com.bravoro.erp.workspace.poform.po.select.event.GetHistoryVendorEvent;
import com.bravoro.erp.workspace.poform.po.select.event.GetSearchVendorEvent;
import com.bravoro.erp.workspace.poform.po.select.event.GetUsageVendorEvent;
import com.bravoro.erp.workspace.poform.po.select.event.SelectVendorEvent;
import com.bravoro.erp.workspace.poform.po.select.extra.SelectPoVendorExtra;
import com.bravoro.erp.workspace.poform.po.select.logic.SearchLogic;
import com.bravoro.erp.workspace.poform.po.select.model.SearchVendorItem;
import com.bravoro.erp.workspace.poform.po.select.model.VendorHistoryItem;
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

public class SelectPoVendorActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.et_selection_query)
    EditText etSelectionQuery;
    @Bind(R.id.tv_selection_query)
    TextView tvSelectionQuery;
    @Bind(R.id.tv_clear)
    TextView tvClear;
    @Bind(R.id.ll_search_title)
    LinearLayout llSearchTitle;
    @Bind(R.id.rcv_selection_history)
    RecyclerView rcvSelectionHistory;
    @Bind(R.id.tv_least_title)
    TextView tvLeastTitle;
    @Bind(R.id.rcv_use_history)
    RecyclerView rcvUseHistory;
    @Bind(R.id.rcv_Selection)
    RecyclerView rcvSelection;

    /**
     * The PO type is written onto new stored terms and picks, is used to match picks and to delete
     * records, and is sent with the usage and search requests.
     */
    private int mPoType;
    /**
     * Copied onto every SelectVendorEvent posted from this screen.
     */
    private int mFrom;
    /**
     * Sent together with mPoType on the usage and search requests.
     */
    private int mVendorType;

    /**
     * These list objects are given to the adapters once and never replaced. Results are copied
     * into them with clear and addAll, so the adapters keep showing the current data.
     */
    private List<VendorHistoryItem> mHistoryList; //历史搜索的List数据
    private PoVendorHistoryAdapter mHistoryAdapter; //历史搜索Adapter
    private List<SearchVendorItem> mUsageList;//使用历史的List
    private PoVendorUsageAdapter mUsageAdapter; //使用历史的Adapter
    private List<SearchVendorItem> mSearchList;//查询List数据
    private PoVendorSearchAdapter mSearchAdapter; //查询Adapter

    private SearchLogic mLogic;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_select_po_vendor;
    }


    @Override
    protected void initData() {
        super.initData();
        mHistoryList = new ArrayList<>();
        mUsageList = new ArrayList<>();
        mSearchList = new ArrayList<>();
        initExtra();
        initAdapter();
    }

    private void initExtra() {
        // The launching intent must carry this extra, because the getters below are called on the
        // returned value without a null check.
        SelectPoVendorExtra extra = getExtraFromJumpIntent(SelectPoVendorExtra.getExtraName());
        mPoType = extra.getType();
        mFrom = extra.getFrom();
        mVendorType = extra.getVendorType();
    }

    private void initAdapter() {
        mHistoryAdapter = new PoVendorHistoryAdapter(R.layout.item_flex_box, mHistoryList);
        //历史搜索的列表条目点击事件
        mHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a past term puts it into the query box and runs the search again, which
                // also refreshes that term's stored time.
                VendorHistoryItem historyItem = (VendorHistoryItem) adapter.getItem(position);
                etSelectionQuery.setText(historyItem.getVendorName());
                searchProduct();
            }
        });
        mSearchAdapter = new PoVendorSearchAdapter(R.layout.item_select_po_vendor, mSearchList);
        //搜索数据的列表条目点击事件
        mSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SearchVendorItem selectVendor = (SearchVendorItem) adapter.getItem(position);
                // Stored picks are matched by SysNo and PO type. A vendor picked before only gets its
                // time refreshed, so no duplicate rows are added.
                List<SearchVendorItem> items = DataSupport.where("SysNo=? and poType=?", String.valueOf(selectVendor.getSysNo()), String.valueOf(mPoType)).find(SearchVendorItem.class);
                if (ListUtils.isEmpty(items)) {
                    //如果是空的，说明该条目不存在于数据库
                    selectVendor.setTime(System.currentTimeMillis()); //设置选中供应商条目的时间
                    selectVendor.setPoType(mPoType);  //设置选中供应商条目的类型
                    selectVendor.setVendorType(selectVendor.getVendorType());
                    selectVendor.save();  //保存该选中供应商条目
                } else {
                    //不为空，说明该条目存在于数据库
                    SearchVendorItem item = items.get(0); //取出来
                    item.setTime(System.currentTimeMillis());  //设置或更改时间
                    item.save(); //进行跟新
                }
                //发送EventBus事件
                SelectVendorEvent event = new SelectVendorEvent(selectVendor);
                event.setFrom(mFrom);
                EventBus.getDefault().post(event);
                // The screen closes right after the pick is posted, so the choice goes back to the
                // caller only through the event.
                finish();
            }
        });
        mUsageAdapter = new PoVendorUsageAdapter(R.layout.item_vendor_use_history, mUsageList);
        //使用历史的列表点击事件(与上面的一致)
        mUsageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SearchVendorItem selectVendor = (SearchVendorItem) adapter.getItem(position);
                List<SearchVendorItem> items = DataSupport.where("SysNo=? and poType=?", String.valueOf(selectVendor.getSysNo()), String.valueOf(mPoType)).find(SearchVendorItem.class);
                if (ListUtils.isEmpty(items)) {
                    //如果是空的，说明该条目不存在于数据库
                    selectVendor.setTime(System.currentTimeMillis()); //设置选中供应商条目的时间
                    selectVendor.setPoType(mPoType);  //设置选中供应商条目的类型
                    selectVendor.setVendorType(selectVendor.getVendorType());
                    selectVendor.save();  //保存该选中供应商条目
                } else {
                    //不为空，说明该条目存在于数据库
                    SearchVendorItem item = items.get(0); //取出来
                    item.setTime(System.currentTimeMillis());  //设置或更改时间
                    item.save(); //进行跟新
                }
                //发送EventBus事件
                SelectVendorEvent event = new SelectVendorEvent(selectVendor);
                event.setFrom(mFrom);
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

    /**
     * 初始化部分RecyclerView,默认隐藏输入内容框的RecerlerView
     */
    private void initRecyclerView() {
        rcvSelectionHistory.setHasFixedSize(true);
        // Laid out as a row starting at the left edge, the past terms line up like tags and wrap
        // onto new rows as the list grows.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mActivity);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rcvSelectionHistory.setLayoutManager(flexboxLayoutManager);
        rcvSelectionHistory.setAdapter(mHistoryAdapter);

        rcvUseHistory.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        rcvUseHistory.setLayoutManager(layoutManager);
        rcvUseHistory.setAdapter(mUsageAdapter);
    }

    /**
     * 懒加载RecyclerView
     */
    private void lazyInitRecyclerView() {
        // Only searchProduct calls this, and only while rcvSelection is GONE. Later searches reuse
        // the layout manager and adapter set on the first search.
        rcvSelection.setVisibility(View.VISIBLE);
        rcvSelection.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        rcvSelection.setLayoutManager(linearLayoutManager);
        rcvSelection.setAdapter(mSearchAdapter);
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        // searchProduct uses mLogic, which exists only after this has run. The history and usage
        // requests are sent once, when the screen starts.
        mLogic = new SearchLogic(mActivity);
        mLogic.getVendorSearchHistory();
        mLogic.getVendorUsage(mPoType,mVendorType);
    }

    @OnClick({R.id.iv_back, R.id.tv_selection_query, R.id.iv_clear, R.id.tv_clear})
    public void onClick(View view) {
        // One handler serves all four clickable views and tells them apart by id; the binder sends
        // each of their clicks here.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_selection_query:
                searchProduct();//搜索产品
                break;
            case R.id.iv_clear:
                clearEditText(); //清空输入文字
                break;
            case R.id.tv_clear:
                clearSearchHistory(); //清空输入历史
                break;
        }
    }

    /**
     * 搜索产品并判断输入框是不是空的
     */
    private void searchProduct() {
        // An empty query box only shows a hint; nothing is stored and no request is sent.
        if (LayoutUtils.isTextViewEmpty(etSelectionQuery)) {
            Toast.makeText(mActivity, "请输入供应商名称或者编号", Toast.LENGTH_SHORT).show();
        } else {
            // On the first search the history panels are hidden and the result list takes their
            // place. Nothing in this screen shows the panels again.
            if (rcvSelection.getVisibility() == View.GONE) {
                llSearchTitle.setVisibility(View.GONE);
                rcvSelectionHistory.setVisibility(View.GONE);
                tvLeastTitle.setVisibility(View.GONE);
                rcvUseHistory.setVisibility(View.GONE);
                lazyInitRecyclerView();
            }
            //根据输入框中的文字查询历史搜索数据内容，返回值为空的话，代表未搜索过该类
            List<VendorHistoryItem> historyItems = DataSupport.where("name=?", LayoutUtils.getTextViewText(etSelectionQuery)).find(VendorHistoryItem.class);
            if (ListUtils.isEmpty(historyItems)) {
                //为空，代表输入框中的是从未搜索过的内容，需要新增
                VendorHistoryItem item = new VendorHistoryItem();
                item.setVendorName(LayoutUtils.getTextViewText(etSelectionQuery));//设置搜索内容
                item.setTime(System.currentTimeMillis()); //设置搜索时间
                item.setPoType(mPoType);//设置类型
                item.save(); //进行保存
            } else {
                //有数据，直接更新添加时间
                VendorHistoryItem item = historyItems.get(0);
                item.setTime(System.currentTimeMillis()); //更新搜索时间
                item.save();
            }
            //重新发起一次网络请求，取得新的供应商信息
            mLogic.getSearchVendorList(mPoType,mVendorType, LayoutUtils.getTextViewText(etSelectionQuery));
        }
    }


    /**
     * 清除以往搜索记录Adapter
     */
    private void clearSearchHistory() {
        //清除历史搜索记录
        if (!ListUtils.isEmpty(mHistoryList)) {
            // The in-memory lists are cleared and redrawn only when they hold something.
            mHistoryList.clear();
            mHistoryAdapter.notifyDataSetChanged();
        }
        //清除使用历史
        if (!ListUtils.isEmpty(mUsageList)) {
            mUsageList.clear();
            mUsageAdapter.notifyDataSetChanged();
        }
        //直接删除数据库中的历史搜索条目，使用条目
        DataSupport.deleteAll(VendorHistoryItem.class, "poType=?", String.valueOf(mPoType));
        DataSupport.deleteAll(SearchVendorItem.class, "poType=?", String.valueOf(mPoType));
    }

    /**
     * 清除编辑框内输入文字
     */
    private void clearEditText() {
        if (!LayoutUtils.isTextViewEmpty(etSelectionQuery)) {
            //不为空
            LayoutUtils.clearText(etSelectionQuery);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getHistoryVendorResult(GetHistoryVendorEvent event) {
        List<VendorHistoryItem> vendorItems = event.getHistoryVendorList();
        mHistoryList.clear();//先清空
        mHistoryList.addAll(vendorItems);
        mHistoryAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUsageVendorResult(GetUsageVendorEvent event) {
        List<SearchVendorItem> vendorItems = event.getUsageVendorList();
        mUsageList.clear();
        mUsageList.addAll(vendorItems);
        mUsageAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSearchProductResult(GetSearchVendorEvent event) {
        // On success the list is cleared even when no data comes back. An empty result therefore
        // shows an empty list instead of the previous matches.
        if (event.isSuccess()) {
            List<SearchVendorItem> vendorItems = event.getResponse().getData();
            mSearchList.clear();
            if (!ListUtils.isEmpty(vendorItems)) {
                mSearchList.addAll(vendorItems);
            }
            mSearchAdapter.notifyDataSetChanged();
        } else {
            // When the event carries no error info, the failure is reported with the no-network
            // string. Otherwise the error message carried by the event is shown.
            if (event.getErrorInfo() == null) {
                Toast.makeText(mActivity, getString(R.string.request_no_network), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mActivity, event.getErrorInfo().getErrorMsg(), Toast.LENGTH_SHORT).show();
            }

        }
    }
}
