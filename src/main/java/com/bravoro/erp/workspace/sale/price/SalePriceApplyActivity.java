/*
 * Shows a pull-to-refresh, auto-paging list of sale price rows, with a filter drawer toggled from
 * the title bar's right image. initViews wires the list and its refresh listener. initRequests
 * creates SalePriceLogic before starting the first refresh, so logic exists when the listener
 * calls loadData. Each refresh or load-more asks SalePriceLogic for one page. The reply comes back
 * as a SalePriceEvent handled on the main thread, which stops the spinner and replaces or extends
 * dataList, the list the adapter reads.
 */
package com.bravoro.erp.workspace.sale.price;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.andview.refreshview.XRefreshView;
import com.bravoro.erp.R;
import com.bravoro.erp.entity.SalePriceBean;
import com.bravoro.erp.entity.SalePriceEvent;
import com.bravoro.erp.ui.activity.TitleBarActivity;
import com.bravoro.erp.ui.widget.BlPullHeader;
import com.bravoro.erp.ui.widget.TitleBar;
import com.bravoro.erp.util.ResourcesUtils;
import com.bravoro.erp.util.Toaster;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 销售价格申请
 */

public class SalePriceApplyActivity extends TitleBarActivity {
    @Bind(R.id.sale_price_apply_xrefreshview)
    XRefreshView xRefreshView;
    @Bind(R.id.sale_price_apply_recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.sale_price_apply_drawer_layout)
    DrawerLayout drawerLayout;
    @Bind(R.id.sale_price_drawer_content)
    LinearLayout drawerContent;
    @Bind(R.id.sale_price_apply_all_select)
    ImageView allSelect;//全选按钮
    @Bind(R.id.sale_price_apply_product_num)
    TextView productNum;
    @Bind(R.id.sale_price_apply_recall)
    TextView recall;
    @Bind(R.id.sale_price_apply_submit)
    TextView submit;
    private SalePriceApplyAdapter adapter;
    private SalePriceLogic logic;
    /**
     * Handed to the adapter by reference; only onSalePriceApplyEvent changes it, and each change
     * is followed by notifyDataSetChanged.
     */
    private List<SalePriceBean> dataList = new ArrayList<>();
    /**
     * Set to 0 by each refresh and raised by one per load-more, so after a refresh and two
     * load-mores it is 2.
     */
    private int offset;//偏移量

    /**
     * These filter values and the search strings go unchanged into every list request. Nothing in
     * this class reassigns them, so each request carries these starting values and null search
     * strings.
     */
    private int Type = -999999;                 //类型
    private int ApplyStatus = -999999;          //申请状态
    private int WebsiteSysNo = -999999;         //站点
    private int IsOnlineShow = -999999;          //是否上架
    private int c1SysNo = -999999;            //分类编号
    private String productID, productName;      //产品编号，名字（搜索）


    @Override
    protected void initViews() {
        super.initViews();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        //设置刷新状态和监听
        xRefreshView.setCustomHeaderView(new BlPullHeader(this));
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPinnedTime(500);
        xRefreshView.setAutoLoadMore(true);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                loadData(0);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                loadMoreData();
            }
        });
        adapter = new SalePriceApplyAdapter(this, dataList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        logic = new SalePriceLogic(this);
        // startRefresh leads to onRefresh and loadData(0), so it has to follow the creation of
        // logic above.
        xRefreshView.startRefresh();
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setMode(TitleBar.Mode.NaviBack_Title_RightImage)
                .setTitle("销售价格申请")
                .setRightImageResource(R.mipmap.store_filter);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_price_apply;
    }

    @Override
    protected void onTitleBarRightClick() {
        filter();
    }

    //打开筛选
    private void filter() {
        if (drawerLayout.isDrawerOpen(drawerContent)) {
            drawerLayout.closeDrawer(drawerContent);
        } else {
            drawerLayout.openDrawer(drawerContent);
        }
    }

    private void loadData(int offset) {
        this.offset = offset;
        logic.GetAPPWProductPriceView(Type, ApplyStatus, WebsiteSysNo, IsOnlineShow, c1SysNo,
                productID, productName, offset, false);
    }

    private void loadMoreData() {
        // The offset moves forward before the request is sent; a refresh sets it back to 0 and a
        // failed load-more steps it back by one.
        offset++;
        logic.GetAPPWProductPriceView(Type, ApplyStatus, WebsiteSysNo, IsOnlineShow, c1SysNo,
                productID, productName, offset, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSalePriceApplyEvent(SalePriceEvent event) {
        // The spinner matching the request kind stops before the result is checked, so it also
        // stops on failure.
        if (event.isMore()) {
            xRefreshView.stopLoadMore();
        } else {
            xRefreshView.stopRefresh();
        }
        // Failure events from SalePriceLogic never get a type, and the && keeps getType from being
        // read for them.
        if (event.isSuccess() && event.getType().equals("0")) {
            List<SalePriceBean> list = event.getResponse().getData();
            // A page shorter than 20 rows marks loading complete, so auto load-more stops. A full
            // refresh page clears that mark, while a full load-more page leaves it as it is. For
            // example, a refresh of 20 rows re-enables load-more, and a later page of 7 rows ends
            // it.
            if (list.size() < 20) {
                xRefreshView.setLoadComplete(true);
            } else if (!event.isMore()) {
                xRefreshView.setLoadComplete(false);
            }
            if (!event.isMore()) {
                dataList.clear();
            }
            dataList.addAll(list);
            adapter.notifyDataSetChanged();
        } else {
            // Only a failed load-more gives back the offset it took, so the next load-more asks
            // for the same value: offset 3 fails, drops to 2, and the retry sends 3 again. A
            // successful event whose type is not "0" keeps its offset.
            if (!event.isSuccess() && event.isMore()) {
                offset--;
            }
            // Error info comes only with abnormal server results; other failures show the
            // no-network string.
            if (event.getErrorInfo() != null) {
                Toaster.showShortToast(event.getErrorInfo().getErrorMsg() + "");
            } else {
                Toaster.showShortToast(ResourcesUtils.getString(R.string.request_no_network));
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Back first closes an open filter drawer, and finishes the screen only when the drawer is
        // already closed.
        if (drawerLayout.isDrawerOpen(drawerContent)) {
            drawerLayout.closeDrawer(drawerContent);
        } else {
            finish();
        }
    }
}
