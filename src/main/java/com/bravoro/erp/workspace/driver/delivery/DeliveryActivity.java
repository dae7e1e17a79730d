/*
 * Shows a driver's delivery orders in a paged list with pull-to-refresh, split into three tabs
 * that each send a different status code to DeliveryLogic. Selecting a tab clears the list, slides
 * the indicator bar and requests the first page. The third tab first asks LaunchLogic for a time,
 * builds seven day buttons from it, and only then requests by the chosen date. Results arrive as
 * DeliveryEvent on the event bus and either replace or append to mGoodsList, which the adapter
 * shares. The fields status, currDate and mPageNo shape every request, and payment and
 * confirmation events reload the first page.
 */
package com.bravoro.erp.workspace.driver.delivery;

import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.bravoro.erp.R;
import com.bravoro.erp.ui.activity.TitleBarActivity;
import com.bravoro.erp.ui.widget.HeaderAndFooterRecyclerView.EndlessRecyclerOnScrollListener;
import com.bravoro.erp.util.ListUtils;
import com.bravoro.erp.util.Logger;
import com.bravoro.erp.util.StringUtils;
import com.bravoro.erp.util.TimeUtils;
import com.bravoro.erp.workspace.driver.payment.event.HasPayEvent;
import com.bravoro.erp.workspace.driver.payment.event.PayResultEvent;
import com.bravoro.erp.workspace.driver.payment.event.PaymentCashEvent;
import com.bravoro.erp.workspace.driver.statistical.StatisticalTablesActivity;
import com.bravoro.erp.workspace.driver.statistical.model.ConfirmEvent;
import com.bravoro.erp.workspace.launch.LaunchLogic;
import com.bravoro.erp.workspace.launch.model.LaunchEvent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**  
* @PackageName： com.bravoro.erp.workspace.driver.delivery<br>  
* @description 配送列表界面
*/
public class DeliveryActivity extends TitleBarActivity implements RadioGroup.OnCheckedChangeListener, DeliveryAdapter.OnItemClickListener {

    @Bind(R.id.goods_list_rb_undelivery)
    RadioButton goodsListRbUndelivery;
    @Bind(R.id.goods_list_rb_deliveryed)
    RadioButton goodsListRbDeliveryed;
    @Bind(R.id.rb_delivery_unpaid)
    RadioButton rbDeliveryUnpaid;
    @Bind(R.id.goods_list_radio_group)
    RadioGroup goodsListRadioGroup;
    @Bind(R.id.goods_list_tab_ll_bar)
    LinearLayout goodsListTabLlBar;
    @Bind(R.id.rv_goods)
    RecyclerView rvGoods;
    @Bind(R.id.pf_goods_ptr_frame)
    PtrClassicFrameLayout pfGoodsPtrFrame;
    @Bind(R.id.hs_date_list)
    HorizontalScrollView hsDateList;
    @Bind(R.id.rg_date_list)
    RadioGroup rgDateList;
    @Bind(R.id.rb_currdate)
    RadioButton rbCurrDate;
    @Bind(R.id.rb_history_date1)
    RadioButton rbHistoryDate1;
    @Bind(R.id.rb_history_date2)
    RadioButton rbHistoryDate2;
    @Bind(R.id.rb_history_date3)
    RadioButton rbHistoryDate3;
    @Bind(R.id.rb_history_date4)
    RadioButton rbHistoryDate4;
    @Bind(R.id.rb_history_date5)
    RadioButton rbHistoryDate5;
    @Bind(R.id.rb_history_date6)
    RadioButton rbHistoryDate6;
    @Bind(R.id.layout_no_content)
    FrameLayout layoutNoContent;
    @Bind(R.id.tv_no_content)
    TextView tvNoContent;

    private String currDate;
    private String historyDate1;
    private String historyDate2;
    private String historyDate3;
    private String historyDate4;
    private String historyDate5;
    private String historyDate6;

    /**
     * Status code sent with each request: initData and the first tab use 3, the second tab 98 and
     * the third 99. The item click also passes it on to the statistics screen.
     */
    public int status;
    /**
     * Records whether the last failed request was a load-more (true) or a first-page request, so
     * that onReload retries the same kind.
     */
    private boolean refreshOrLoadMore;
    /**
     * Time string from the launch request, read as seconds since the epoch; while it is empty the
     * device clock is used instead.
     */
    private String responseDate;
    private int waitCount;
    private DeliveryLogic mLogic;

    private DeliveryAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter in initData, so it must be cleared and
     * filled in place, never replaced.
     */
    private List<DeliveryResponse.DataBean.DoMasterViewModelListBean> mGoodsList;

    private DeliveryResponse mResponse;

    /**
     * Size of the most recent batch; onLoadNextPage uses it to decide whether another page may
     * exist.
     */
    private int mCurrentCounter;
    private final int COUNT = 3;
    private LaunchLogic mCurrentLogic;

    private long duration = 300;
    private int currIndex;
    /**
     * zero is never assigned and stays 0, the x offset of the first tab; one and two are the
     * offsets of the second and third tabs, set in initViews.
     */
    private int zero, one, two;
    private int tabIndex;

    /**
     * Offset of the first row to fetch, not a page number: it moves in steps of 20, the same value
     * that is sent as the page size.
     */
    private int mPageNo = 0;

    /**
     * Pull-to-refresh may start only when the content is already scrolled to its top; frame and
     * header are not used.
     */
    public static boolean checkContentCanBePulledDown(PtrFrameLayout frame, View content, View header) {
        return !canChildScrollUp(content);
    }

    /**
     * Below API 14, an AbsListView counts as scrolled when its first visible row is past 0 or its
     * first child's top sits above the top padding, and other views use scrollY. From API 14 on,
     * canScrollVertically(-1) checks the upward direction.
     */
    public static boolean canChildScrollUp(View view) {
        boolean canScroll;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (view instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) view;
                canScroll = absListView.getChildCount() > 0
                        && (absListView.getFirstVisiblePosition() > 0 || absListView
                        .getChildAt(0).getTop() < absListView.getPaddingTop());
            } else {
                canScroll = view.getScrollY() > 0;
            }
        } else {
            canScroll = view.canScrollVertically(-1);
        }
        return canScroll;
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setTitle(R.string.delivery_title);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_delivery;
    }

    @Override
    protected void initData() {
        super.initData();
        currDate = "";
        // Matches the first tab, which is the default, with an empty date, so the first request
        // from initRequests asks for that tab's list.
        status = 3;
        mGoodsList = new ArrayList<>();
        mAdapter = new DeliveryAdapter(this, mGoodsList);
        mAdapter.setOnItemClickListener(this);
    }

    /**
     * Builds today plus the six previous days. One day is 86,400,000 ms, and the largest offset,
     * six days, is 518,400,000, which still fits in an int before it is subtracted from the long
     * time.
     */
    public void initDateList() {
        long currTime;
        if (StringUtils.isEmpty(responseDate) == true) {
            currTime = System.currentTimeMillis();
        } else {
            // The server value is in seconds, so "1000" becomes 1,000,000 ms; a non-numeric string
            // throws NumberFormatException.
            currTime = Long.parseLong(responseDate) * 1000;
        }
        String format = "yyyy-MM-dd";
        currDate = TimeUtils.getFormatDate(currTime, format);
        historyDate1 = TimeUtils.getFormatDate((currTime - 1000 * 60 * 60 * 24), format);
        historyDate2 = TimeUtils.getFormatDate((currTime - 1000 * 60 * 60 * 24 * 2), format);
        historyDate3 = TimeUtils.getFormatDate((currTime - 1000 * 60 * 60 * 24 * 3), format);
        historyDate4 = TimeUtils.getFormatDate((currTime - 1000 * 60 * 60 * 24 * 4), format);
        historyDate5 = TimeUtils.getFormatDate((currTime - 1000 * 60 * 60 * 24 * 5), format);
        historyDate6 = TimeUtils.getFormatDate((currTime - 1000 * 60 * 60 * 24 * 6), format);
        initDateView();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The date scroller belongs only to the third tab, so it starts hidden.
        hsDateList.setVisibility(View.GONE);
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        rvGoods.setHasFixedSize(true);
        rvGoods.setAdapter(mAdapter);
        rvGoods.addOnScrollListener(mOnScrollListener);
        goodsListRadioGroup.setOnCheckedChangeListener(this);

        rgDateList.setOnCheckedChangeListener(new OnDateCheckedChanged());
        // The selected tab is made unclickable so that tapping it again does nothing;
        // onCheckedChanged re-enables the others.
        goodsListRbUndelivery.setClickable(false);
        goodsListRbUndelivery.setTextSize(20);
        Display displaysMetrics = getWindowManager().getDefaultDisplay();
        //获取屏幕的宽度
        int screenWidth = displaysMetrics.getWidth();
        //将屏幕的宽度分为三等分
        one = screenWidth / 3;
        // For example, a screen 1080 px wide gives one = 360 and two = 720. The bar is one tab
        // wide and slides between these offsets.
        two = one * 2;
        ViewGroup.LayoutParams params = goodsListTabLlBar.getLayoutParams();
        params.width = one;
        goodsListTabLlBar.setLayoutParams(params);
        pfGoodsPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull always reloads from the first row rather than the current offset.
                mPageNo = 0;
                requestGoodsList(false);
            }
        });
    }

    public void initDateView() {
        rbCurrDate.setText(currDate);
        rbHistoryDate1.setText(historyDate1);
        rbHistoryDate2.setText(historyDate2);
        rbHistoryDate3.setText(historyDate3);
        rbHistoryDate4.setText(historyDate4);
        rbHistoryDate5.setText(historyDate5);
        rbHistoryDate6.setText(historyDate6);
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        // Both logic objects must exist before requestGoodsList or launch runs, since those use
        // them without null checks.
        mLogic = new DeliveryLogic(this);
        mCurrentLogic = new LaunchLogic(this);
        requestGoodsList(false);
    }

    @Subscribe
    public void onEventMainThread(LaunchEvent event) {
        // On success, rebuilds the date buttons from the server time. If today's button is already
        // checked, setChecked(true) would not fire the listener, so the list is requested
        // directly. Otherwise, checking it triggers OnDateCheckedChanged, which sets currDate and
        // requests. On failure nothing is requested.
        if (event.isSuccess()) {
            responseDate = event.getResponse().getData();
            initDateList();
            if (rbCurrDate.isChecked()) {
                requestGoodsList(false);
            } else {
                rbCurrDate.setChecked(true);
            }
        }
    }

    /**
     * Sends status, currDate, the offset and a page size of 20 as strings; the result arrives
     * later as a DeliveryEvent.
     */
    private void requestGoodsList(boolean isLoadMore) {
        if (!isLoadMore) {
            mPageNo = 0;
        }
        mLogic.getRACustomerInfo(status + "", currDate, mPageNo + "", "20", isLoadMore);
    }

    private void loadMoreGoodsList() {
        // Advances by one page before requesting, for example from 0 to 20 for the second page.
        mPageNo += 20;
        requestGoodsList(true);
    }

    public void onGetLoadMoreStoreListFailure() {
        // Rolls back the advance so a retry asks for the same offset again.
        mPageNo -= 20;
    }

    public void onGetStoreListFailure() {
        // Only stops the refresh indicator; the list keeps its current rows.
        pfGoodsPtrFrame.refreshComplete();
    }

    private void clearGoodsList() {
        mGoodsList.clear();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        Animation animation = null;
        // All tabs are re-enabled first, then the chosen one is disabled. The first two tabs reset
        // currDate and request at once. The third only calls launch, and its list request waits
        // for the LaunchEvent.
        goodsListRbUndelivery.setClickable(true);
        rbDeliveryUnpaid.setClickable(true);
        goodsListRbDeliveryed.setClickable(true);
        switch (checkedId) {
            case R.id.goods_list_rb_undelivery:
                hsDateList.setVisibility(View.GONE);
                goodsListRbUndelivery.setClickable(false);
                tabIndex = 0;
                status = 3;
                currDate = "";
                clearGoodsList();
                requestGoodsList(false);
                if (currIndex == 1) {
                    // The bar slides from the old tab's offset to the new one; for example, moving
                    // from the first tab to the third goes from 0 to two.
                    animation = new TranslateAnimation(one, zero, zero, zero);
                } else if (currIndex == 2) {
                    animation = new TranslateAnimation(two, zero, zero, zero);
                }
                goodsListRbDeliveryed.setTextSize(14);
                rbDeliveryUnpaid.setTextSize(14);
                goodsListRbUndelivery.setTextSize(20);
                break;
            case R.id.rb_delivery_unpaid:
                hsDateList.setVisibility(View.GONE);
                rbDeliveryUnpaid.setClickable(false);
                tabIndex = 1;
                status = 98;
                currDate = "";
                clearGoodsList();
                requestGoodsList(false);
                if (currIndex == 0) {
                    animation = new TranslateAnimation(zero, one, zero, zero);
                } else if (currIndex == 2) {
                    animation = new TranslateAnimation(two, one, zero, zero);
                }
                goodsListRbDeliveryed.setTextSize(14);
                rbDeliveryUnpaid.setTextSize(20);
                goodsListRbUndelivery.setTextSize(14);
                break;
            case R.id.goods_list_rb_deliveryed:
                // currDate is not cleared here; the date chosen after launch replaces it.
                status = 99;
                hsDateList.setVisibility(View.VISIBLE);
                goodsListRbDeliveryed.setClickable(false);
                tabIndex = 2;
                clearGoodsList();
                mCurrentLogic.launch();
                if (currIndex == 0) {
                    animation = new TranslateAnimation(zero, two, zero, zero);
                } else if (currIndex == 1) {
                    animation = new TranslateAnimation(one, two, zero, zero);
                }
                goodsListRbUndelivery.setTextSize(14);
                rbDeliveryUnpaid.setTextSize(14);
                goodsListRbDeliveryed.setTextSize(20);
                break;
        }
        // Records the current tab so the next switch starts its slide from here.
        currIndex = tabIndex;
        assert animation != null;
        // setFillAfter keeps the bar at its destination after the slide, because the bar's layout
        // position itself never moves.
        animation.setFillAfter(true);
        animation.setDuration(duration);
        goodsListTabLlBar.startAnimation(animation);
    }

    @Override
    public void onItemClick(View view, int postion, DeliveryResponse.DataBean.DoMasterViewModelListBean bean) {
        // Passes RASysNo, the address number and the current status as strings to the statistics
        // screen.
        Intent intent = new Intent(this, StatisticalTablesActivity.class);
        intent.putExtra("RASysNo", bean.getRASysNo() + "");
        intent.putExtra("CustomerAddressSysNo", bean.getCustomerAddressSysNo() + "");
        intent.putExtra("status", status + "");
        startActivity(intent);
    }

    @Subscribe
    public void onEventMainThread(DeliveryEvent event) {
        // On success, the count label is updated only on the tab matching status; the third tab's
        // label is never changed. isLoadMore chooses between replacing and appending.
        if (event.isSuccess()) {
            layoutNoContent.setVisibility(View.GONE);
            if (status == 3) {
                goodsListRbUndelivery.setText("待送货(" + event.getResponse().getData().getWait_count() + ")");
            } else if (status == 98) {
                rbDeliveryUnpaid.setText("待支付(" + event.getResponse().getData().getPendingpay() + ")");
            }
            if (!event.isLoadMore()) {
                getGoodsListData(event.getResponse().getData().getDoMasterViewModelList(), event.isLoadMore());
            } else {
                getLoadMoreGoodsListData(event.getResponse().getData().getDoMasterViewModelList());
            }
        } else {
            // On failure, the first tab's label is reset whichever tab is active. A null error
            // info shows the no-network view; otherwise the message appears in the empty view.
            goodsListRbUndelivery.setText(R.string.unDelivery);
            if (event.isLoadMore()) {
                onGetLoadMoreStoreListFailure();
                refreshOrLoadMore = true;
            } else {
                onGetStoreListFailure();
                refreshOrLoadMore = false;
            }
            if (null == event.getErrorInfo()) {
                showNoNetwork();
            } else {
                layoutNoContent.setVisibility(View.VISIBLE);
                tvNoContent.setText(event.getErrorInfo().getErrorMsg());
            }
        }
    }

    public void getGoodsListData(List<DeliveryResponse.DataBean.DoMasterViewModelListBean> goodsListbean, boolean isLoadMore) {
        // A first-page batch replaces the list. An empty batch sets the counter to 0, which stops
        // further paging. The refresh indicator is stopped on every path.
        if (!isLoadMore) {
            mGoodsList.clear();
        }
        if (ListUtils.isEmpty(goodsListbean)) {
            mCurrentCounter = 0;
            layoutNoContent.setVisibility(View.VISIBLE);
            tvNoContent.setText("暂无数据");
        } else {
            layoutNoContent.setVisibility(View.GONE);
            mCurrentCounter = goodsListbean.size();
            mGoodsList.addAll(goodsListbean);
        }
        mAdapter.notifyDataSetChanged();
        pfGoodsPtrFrame.refreshComplete();
    }


    public void getLoadMoreGoodsListData(List<DeliveryResponse.DataBean.DoMasterViewModelListBean> goodsListBean) {
        // The insert range starts at the new size minus the batch size; for example, 20 rows plus
        // 20 new ones notifies positions 20 to 39. The refresh indicator and the empty view are
        // left untouched.
        mGoodsList.addAll(goodsListBean);
        mCurrentCounter = goodsListBean.size();
        mAdapter.notifyItemRangeInserted(mGoodsList.size() - goodsListBean.size(), goodsListBean.size());
    }


    @Override
    public void onReload() {
        super.onReload();
        // Retries whatever failed: a load-more re-advances the offset that the failure rolled
        // back.
        if (refreshOrLoadMore) {
            loadMoreGoodsList();
        } else {
            requestGoodsList(false);
        }
    }

    /**
     * 监听确认收款结果事件
     *
     * @param event ConfirmEvent
     */
    @Subscribe
    public void onEventMainThread(final ConfirmEvent event) {
        // Reloads the first page after a successful confirmation unless the payment type is 3.
        if (event.isSuccess() && event.getPaymentType() != 3) {
            requestGoodsList(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final PaymentCashEvent event) {
        if (event.isSuccess()) {
            requestGoodsList(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final HasPayEvent event) {
        // Reloads whether or not the event reports success.
        requestGoodsList(false);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final PayResultEvent event) {
        if (event.isSuccess()) {
            requestGoodsList(false);
        }
    }

    /**
     * The checked button's text becomes currDate, so the labels must keep the yyyy-MM-dd text set
     * by initDateView.
     */
    class OnDateCheckedChanged implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rb_currdate:
                    currDate = rbCurrDate.getText().toString().trim();
                    requestGoodsList(false);
                    break;
                case R.id.rb_history_date1:
                    currDate = rbHistoryDate1.getText().toString().trim();
                    requestGoodsList(false);
                    break;
                case R.id.rb_history_date2:
                    currDate = rbHistoryDate2.getText().toString().trim();
                    requestGoodsList(false);
                    break;
                case R.id.rb_history_date3:
                    currDate = rbHistoryDate3.getText().toString().trim();
                    requestGoodsList(false);
                    break;
                case R.id.rb_history_date4:
                    currDate = rbHistoryDate4.getText().toString().trim();
                    requestGoodsList(false);
                    break;
                case R.id.rb_history_date5:
                    currDate = rbHistoryDate5.getText().toString().trim();
                    requestGoodsList(false);
                    break;
                case R.id.rb_history_date6:
                    currDate = rbHistoryDate6.getText().toString().trim();
                    requestGoodsList(false);
                    break;
            }
        }
    }


    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // COUNT * 2 + 14 is 20, the page size, so the next page is requested only when the
            // last batch was full; a batch of 12 stops paging.
            if (mCurrentCounter < COUNT * 2 + 14) {
                return;
            } else {
                Logger.d("Loading", "the state is Loading, just wait..");
                loadMoreGoodsList();
            }
        }
    };
}
