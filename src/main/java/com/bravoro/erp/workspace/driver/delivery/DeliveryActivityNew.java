/*
 * Drives the driver's delivery list screen. Three tabs set a status: 3 for undelivered, 98 for
 * unpaid and 99 for delivered. The first two clear the list and request the first page from
 * DeliveryLogic. The delivered tab clears it and calls LaunchLogic, whose LaunchEvent brings a
 * server time that is used to build a seven-day date strip and then request the chosen day.
 * Replies arrive as DeliveryEvent and fill mGoodsList for the adapter, while pull-to-refresh,
 * end-of-list scrolling and payment events all go through requestGoodsList, sharing the offset
 * mPageNo. Starting requests also starts location tracking and LongRunningService, and finish and
 * onDestroy stop both.
 */
package com.bravoro.erp.workspace.driver.delivery;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import butterknife.OnClick;

import com.bravoro.erp.R;
import com.bravoro.erp.ui.activity.BaseActivity;
import com.bravoro.erp.ui.dialog.DialogWarning;
import com.bravoro.erp.ui.widget.HeaderAndFooterRecyclerView.EndlessRecyclerOnScrollListener;
import com.bravoro.erp.util.ListUtils;
import com.bravoro.erp.util.Logger;
import com.bravoro.erp.util.ResourcesUtils;
import com.bravoro.erp.util.StringUtils;
import com.bravoro.erp.util.TimeUtils;
import com.bravoro.erp.util.Toaster;
import com.bravoro.erp.workspace.driver.payment.event.HasPayEvent;
import com.bravoro.erp.workspace.driver.payment.event.PayResultEvent;
import com.bravoro.erp.workspace.driver.payment.event.PaymentCashEvent;
import com.bravoro.erp.workspace.driver.statistical.StatisticalTablesActivity;
import com.bravoro.erp.workspace.driver.statistical.model.ConfirmEvent;
import com.bravoro.erp.workspace.home.LongRunningService;
import com.bravoro.erp.workspace.launch.LaunchLogic;
import com.bravoro.erp.workspace.launch.model.LaunchEvent;
import com.bravoro.erp.workspace.location.LocationServiceManager;
import com.bravoro.erp.workspace.login.model.LoginLogic;
import com.bravoro.erp.workspace.login.model.event.LogoutEvent;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Handles tab changes itself and also adapter item clicks. The date group gets the inner
 * OnDateCheckedChanged instead, so the onCheckedChanged below only ever sees tab ids.
 */
public class DeliveryActivityNew extends BaseActivity implements RadioGroup.OnCheckedChangeListener, DeliveryAdapter.OnItemClickListener {
    /**
     * Number of tabs. The screen width divided by it gives the underline width and the offsets one
     * and two.
     */
    private final int COUNT = 3;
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
    @Bind(R.id.driver_exit)
    TextView exit;

    /**
     * Dates for the strip, one to six days before the base time, each formatted as yyyy-MM-dd.
     */
    private String historyDate1;
    private String historyDate2;
    private String historyDate3;
    private String historyDate4;
    private String historyDate5;
    private String historyDate6;
    /**
     * Date filter sent with each request. It is empty for the undelivered and unpaid tabs, and on
     * the delivered tab it holds the text of the selected strip button.
     */
    private String currDate;
    /**
     * Server time from the last successful LaunchEvent, in seconds, since initDateList multiplies
     * it by 1000 to get milliseconds.
     */
    private String responseDate;

    private DeliveryLogic mLogic;
    /**
     * Underline offsets in pixels for tabs 1 and 2. On a 1080-pixel-wide display one is 360 and
     * two is 720.
     */
    private int one, two, waitCount;//分别为三分之一，三分之二
    private LaunchLogic mCurrentLogic;
    private DeliveryAdapter mAdapter;
    /**
     * The list handed to mAdapter when the adapter is created. It is changed in place, and the
     * adapter is notified after each change.
     */
    private List<DeliveryResponse.DataBean.DoMasterViewModelListBean> mGoodsList;
    private DeliveryResponse mResponse;//货物列表
    /**
     * Records whether the last failed request was a load-more (true) or a first-page request
     * (false), so onReload retries the same kind.
     */
    private boolean refreshOrLoadMore;
    /**
     * Size of the most recent page received. The scroll listener asks for another page only when
     * this is at least 20, meaning the last page was full.
     */
    private int mCurrentCounter;
    /**
     * Uses the server time when responseDate is set, otherwise the device clock. Whole days are
     * subtracted in int arithmetic, and the largest, 6*24*60*60*1000 = 518,400,000, is still below
     * the int maximum before it widens to long. For example, responseDate "1000" becomes a base of
     * 1,000,000 ms.
     */
    public void initDateList(){
        long currTime;
        if (StringUtils.isEmpty(responseDate)) {
            currTime=System.currentTimeMillis();
        } else {
            // parseLong throws on a responseDate that is not a whole number.
            currTime=Long.parseLong(responseDate)*1000;
        }
        currDate= TimeUtils.getFormatDate(currTime,"yyyy-MM-dd");
        historyDate1=TimeUtils.getFormatDate(currTime-(24*60*60*1000), "yyyy-MM-dd");
        historyDate2=TimeUtils.getFormatDate(currTime-(2*24*60*60*1000),"yyyy-MM-dd");
        historyDate3=TimeUtils.getFormatDate(currTime-(3*24*60*60*1000),"yyyy-MM-dd");
        historyDate4=TimeUtils.getFormatDate(currTime-(4*24*60*60*1000),"yyyy-MM-dd");
        historyDate5=TimeUtils.getFormatDate(currTime-(5*24*60*60*1000),"yyyy-MM-dd");
        historyDate6=TimeUtils.getFormatDate(currTime-(6*24*60*60*1000),"yyyy-MM-dd");
        // Pushes the new strings into the buttons. The date listener later reads each button's
        // text back as the request date.
        initDateView();
    }

    /**
     * 给日期列表赋值
     */
    public void initDateView(){
        // Writes the dates in strip order, with the base day first and the oldest last.
        rbCurrDate.setText(currDate);
        rbHistoryDate1.setText(historyDate1);
        rbHistoryDate2.setText(historyDate2);
        rbHistoryDate3.setText(historyDate3);
        rbHistoryDate4.setText(historyDate4);
        rbHistoryDate5.setText(historyDate5);
        rbHistoryDate6.setText(historyDate6);
    }

    /**
     *  日期选择监听
     */
    class  OnDateCheckedChanged implements RadioGroup.OnCheckedChangeListener{

        /**
         * Copies the checked button's displayed date into currDate and re-requests the first page,
         * so the request uses exactly the text the driver sees. An id outside the strip matches no
         * case and sends nothing.
         */
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
             switch (checkedId){
                 case R.id.rb_currdate:
                     currDate=rbCurrDate.getText().toString().trim();
                     requestGoodsList(false);
                     break;
                 case R.id.rb_history_date1:
                     currDate=rbHistoryDate1.getText().toString().trim();
                     requestGoodsList(false);
                     break;
                 case R.id.rb_history_date2:
                     currDate=rbHistoryDate2.getText().toString().trim();
                     requestGoodsList(false);
                     break;
                 case R.id.rb_history_date3:
                     currDate=rbHistoryDate3.getText().toString().trim();
                     requestGoodsList(false);
                     break;
                 case R.id.rb_history_date4:
                     currDate=rbHistoryDate4.getText().toString().trim();
                     requestGoodsList(false);
                     break;
                 case R.id.rb_history_date5:
                     currDate=rbHistoryDate5.getText().toString().trim();
                     requestGoodsList(false);
                     break;
                 case R.id.rb_history_date6:
                     currDate=rbHistoryDate6.getText().toString().trim();
                     requestGoodsList(false);
                     break;
             }
        }
    }
    /**
     * The layout must contain every id the fields are bound to, or binding fails.
     */
    @Override
    public int getLayoutResID() {
        return R.layout.activity_delivery_new;
    }

    @Override
    protected void initData() {
        // Starts on the undelivered tab, with status 3 and no date filter, which matches the tab
        // initViews marks as current. mAdapter must exist before initViews attaches it to rvGoods.
        super.initData();
        currDate="";
        status = 3;
        mGoodsList = new ArrayList<>();
        mAdapter = new DeliveryAdapter(this, mGoodsList);
        mAdapter.setOnItemClickListener(this);
    }
    /**
     * Status code sent with every list request. It is set by the tab handler and also read by
     * onItemClick and the DeliveryEvent handler to pick which count label to update.
     */
    public int status;
    @OnClick({
           R.id.driver_exit
    })
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.driver_exit:
                DialogWarning.getInstance().showTelDialog(mActivity, "退出确认", "确认退出登录吗？", "取消", "退出", new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        DialogWarning.getInstance().dismissDialog();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogWarning.getInstance().dismissDialog();
                        LoginLogic mLogoutLogic = new LoginLogic(mActivity);
                        mLogoutLogic.logout();
                    }
                });
                break;
            default:
                break;
        }
    }
    /**
     * 退出
     *
     * @param event
     */
    @Subscribe
    public void onEventMainThread(LogoutEvent event) {
        // On success only LongRunningService is stopped here. On failure the server's error
        // message is shown, or a no-network text when the event carries no error info.
        if (event.isSuccess()) {
            stopService(new Intent(mActivity, LongRunningService.class));
        } else {
            if (event.getErrorInfo() != null) {
                Toaster.showShortToast(String.valueOf(event.getErrorInfo().getErrorMsg()));
            } else {
                Toaster.showShortToast(ResourcesUtils.getString(R.string.request_no_network));
            }
        }
    }
    @Override
    protected void initViews() {
        super.initViews();
        // The strip starts hidden because the first tab is undelivered, which has no date filter.
        hsDateList.setVisibility(View.GONE);
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        rvGoods.setHasFixedSize(true);
        rvGoods.setAdapter(mAdapter);
        rvGoods.addOnScrollListener(mOnScrollListener);

        goodsListRadioGroup.setOnCheckedChangeListener(this);
        rgDateList.setOnCheckedChangeListener(new OnDateCheckedChanged());
        // Marks the starting tab as current the same way onCheckedChanged does for a chosen tab:
        // it is made unclickable and shown at size 20.
        goodsListRbUndelivery.setClickable(false);
        goodsListRbUndelivery.setTextSize(20);//设置字体大小
        //满屏
        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        // Integer division gives whole pixels: a width of 1080 gives one = 360 and two = 720, and
        // 1081 also gives 360.
        one = width / COUNT;
        two = one * 2;
        // The underline bar is one tab wide. onCheckedChanged slides it by multiples of that
        // width.
        ViewGroup.LayoutParams lp = goodsListTabLlBar.getLayoutParams();
        lp.width = one;
        goodsListTabLlBar.setLayoutParams(lp);

        pfGoodsPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the list cannot scroll further up.
                return checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh restarts from offset zero for the current status and date.
                mPageNo = 0;
                requestGoodsList(false);
            }
        });
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        // The logic objects are created here, so requestGoodsList must not run earlier. The first
        // request uses status 3 and the empty date from initData.
        mLogic = new DeliveryLogic(this);
        mCurrentLogic = new LaunchLogic(this);
        requestGoodsList(false);
        // Location tracking and the service started here are stopped again in finish and
        // onDestroy.
        LocationServiceManager.getLocationServiceManagerInstance(mActivity).start();
        startService(new Intent(mActivity, LongRunningService.class));
    }
    /**
     * Launch
     *
     * @param event
     */
    @Subscribe
    public void onEventMainThread(LaunchEvent event) {
        // On success, rebuilds the strip from the server time and then makes sure today is
        // requested. If today is already checked, setChecked(true) would not fire the date
        // listener, so the request is made directly. Otherwise checking it fires
        // OnDateCheckedChanged, which sends the request. A failed launch does nothing here.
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
     * Offset of the first row requested, moved in steps of 20 to match the page size. 0 is the
     * first page.
     */
    private int mPageNo = 0;

    /**
     * A fresh request resets the offset, while a load-more keeps the offset that loadMoreGoodsList
     * already advanced. Status, offset and the fixed page size of 20 are all sent as strings.
     */
    private void requestGoodsList(boolean isLoadMore) {
        if (!isLoadMore) {
            mPageNo = 0;
        }
        mLogic.getRACustomerInfo(status + "", currDate, mPageNo+"", "20", isLoadMore);
    }

    private void loadMoreGoodsList() {
        // The offset is advanced before the request so that it names the next page. After pages at
        // 0 and 20, the next call asks for 40.
        mPageNo += 20;
        requestGoodsList(true);
    }

    /**
     * 加载更多失败
     */
    public void onGetLoadMoreStoreListFailure() {
        // Undoes the advance made by loadMoreGoodsList, so a retry asks for the same page again:
        // 40 goes back to 20, and onReload then moves it to 40.
        mPageNo -= 20;
    }

    /**
     * 刷新失败
     */
    public void onGetStoreListFailure() {
        // Only ends the pull-to-refresh spinner, because a failed first-page request has already
        // reset the offset to zero.
        pfGoodsPtrFrame.refreshComplete();
    }

    /**
     * frame and header are not consulted. Refresh is allowed exactly when the content cannot
     * scroll toward its top.
     */
    public static boolean checkContentCanBePulledDown(PtrFrameLayout frame, View content, View header) {
        return !canChildScrollUp(content);
    }

    /**
     * Returns true when the view can still scroll up. Before API 14, an AbsListView counts as
     * scrollable if its first visible row is past position 0 or starts above the top padding, and
     * any other view if its scrollY is above 0. From API 14 on, canScrollVertically(-1) gives the
     * answer directly.
     */
    public static boolean canChildScrollUp(View view) {
        boolean ret = true;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (view instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) view;
                ret = absListView.getChildCount() > 0
                        && (absListView.getFirstVisiblePosition() > 0 || absListView.getChildAt(0)
                        .getTop() < absListView.getPaddingTop());
            } else {
                ret = view.getScrollY() > 0;
            }
        } else {
            ret = view.canScrollVertically(-1);
        }
        return ret;
    }

    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // A page shorter than 20 rows means the data has run out, so reaching the end of the
            // list then sends no more requests until a fresh page resets the counter.
            if (mCurrentCounter >= 20) {
                Logger.d("Loading", "the state is Loading, just wait..");
                loadMoreGoodsList();
            }
        }
    };

    /**
     * Empties the list and redraws at once, so rows from the previous tab disappear before the new
     * reply arrives.
     */
    private void clearGoodsList() {
        mGoodsList.clear();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Underline slide time in milliseconds.
     */
    private long duration = 300;
    /**
     * 标签切换时的下标
     */
    private int currIndex = 0;
    private int zero = 0;
    /**
     * Tab chosen in the current onCheckedChanged call. It is copied into currIndex at the end.
     */
    private int tabIndex = 0;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        Animation translateAnimation = null;
        // All tabs are made clickable first, and the chosen one is disabled in its case below, so
        // only the current tab ends up unclickable.
        goodsListRbUndelivery.setClickable(true);
        rbDeliveryUnpaid.setClickable(true);
        goodsListRbDeliveryed.setClickable(true);
        switch (checkedId) {
            case R.id.goods_list_rb_undelivery:
                hsDateList.setVisibility(View.GONE);
                goodsListRbUndelivery.setClickable(false);

                tabIndex = 0;
                status=3;
                // Clearing currDate drops any date the delivered tab set, so this request is not
                // filtered by date.
                currDate="";
                clearGoodsList();
                requestGoodsList(false);
                if (currIndex == 1) {
                    translateAnimation = new TranslateAnimation(one, zero, zero, zero);
                } else if (currIndex == 2) {
                    translateAnimation = new TranslateAnimation(two, zero, zero, zero);
                }
                goodsListRbDeliveryed.setTextSize(14);//设置字体大小
                rbDeliveryUnpaid.setTextSize(14);
                goodsListRbUndelivery.setTextSize(20);//设置字体大小
                break;
            case R.id.rb_delivery_unpaid:
                hsDateList.setVisibility(View.GONE);
                rbDeliveryUnpaid.setClickable(false);
                tabIndex = 1;
                status=98;
                // As on the undelivered tab, the date filter is cleared before requesting.
                currDate="";
                clearGoodsList();
                requestGoodsList(false);
                if (currIndex == 0) {
                    translateAnimation = new TranslateAnimation(zero, one, zero, zero);
                } else if (currIndex == 2) {
                    translateAnimation = new TranslateAnimation(two, one, zero, zero);
                }
                goodsListRbDeliveryed.setTextSize(14);//设置字体大小
                rbDeliveryUnpaid.setTextSize(20);
                goodsListRbUndelivery.setTextSize(14);//设置字体大小
                break;
            case R.id.goods_list_rb_deliveryed:
                status = 99;
                hsDateList.setVisibility(View.VISIBLE);
                goodsListRbDeliveryed.setClickable(false);
                tabIndex = 2;
                clearGoodsList();
                // Unlike the other tabs, no list request is sent here. The LaunchEvent handler
                // builds the strip from the server time and then requests that day's list.
                mCurrentLogic.launch();
                if (currIndex == 0) {
                    translateAnimation = new TranslateAnimation(zero, two, zero, zero);
                } else if (currIndex == 1) {
                    translateAnimation = new TranslateAnimation(one, two, zero, zero);
                }
                goodsListRbUndelivery.setTextSize(14);//设置字体大小
                rbDeliveryUnpaid.setTextSize(14);
                goodsListRbDeliveryed.setTextSize(20);//设置字体大小
                break;
        }

        // Remembers the new tab so the next switch knows where the bar starts.
        currIndex = tabIndex;
        assert translateAnimation != null;
        translateAnimation.setFillAfter(true);
        translateAnimation.setDuration(duration);
        goodsListTabLlBar.startAnimation(translateAnimation);
    }

    @Override
    public void onItemClick(View view, int postion, DeliveryResponse.DataBean.DoMasterViewModelListBean data) {
        // Opens the statistics screen for the tapped row, passing the row's ids and the current
        // status, all as strings.
        Intent intent = new Intent(this, StatisticalTablesActivity.class);
        intent.putExtra("RASysNo", data.getRASysNo() + "");
        intent.putExtra("CustomerAddressSysNo", data.getCustomerAddressSysNo() + "");
        intent.putExtra("status", status + "");
        startActivity(intent);
    }

    @Subscribe
    public void onEventMainThread(DeliveryEvent event) {
        // On success, hides the empty view and updates the count label of the current tab only
        // (the delivered tab has none). It then replaces the rows or appends to them, depending on
        // whether the reply was a load-more. On failure, the undelivered label goes back to its
        // plain text, the offset or spinner is restored, and refreshOrLoadMore records what to
        // retry in onReload. Missing error info is treated as no network; otherwise the server
        // message fills the empty view.
        if (event.isSuccess()) {
            layoutNoContent.setVisibility(View.GONE);
            if (status==3){//待派送数量
                goodsListRbUndelivery.setText("待送货"+"("+event.getResponse().getData().getWait_count()+")");
            } else if (status==98){//待支付数量
                rbDeliveryUnpaid.setText("待支付"+"("+event.getResponse().getData().getPendingpay()+")");
            }
            if (!event.isLoadMore()) {
                getGoodsListData(event.getResponse().getData().getDoMasterViewModelList(), event.isLoadMore());
            } else {
                getLoadMoreGoodsListData(event.getResponse().getData().getDoMasterViewModelList());
            }
        } else {
            goodsListRbUndelivery.setText(R.string.unDelivery);
            if (event.isLoadMore()) {
                onGetLoadMoreStoreListFailure();
                refreshOrLoadMore = true;
            } else {
                onGetStoreListFailure();
                refreshOrLoadMore = false;
            }
            if (event.getErrorInfo() == null) {
                showNoNetwork();
            } else {
                layoutNoContent.setVisibility(View.VISIBLE);
                tvNoContent.setText(event.getErrorInfo().getErrorMsg());
            }
        }
    }

    /**
     * 处理请求成功的数据
     *
     * @param goodsListbean
     * @param isLoadMore
     */
    public void getGoodsListData(List<DeliveryResponse.DataBean.DoMasterViewModelListBean> goodsListbean, boolean isLoadMore) {
        // For a first page, the old rows are dropped before adding. An empty page sets
        // mCurrentCounter to 0, which stops further load-more, and shows the no-data text. The
        // spinner is ended every time, because pull-to-refresh replies also come through here.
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
        // Notifies only the inserted range. With 20 rows present and 20 new ones, the insert
        // starts at index 20 and covers 20 items. A page smaller than 20 then stops the scroll
        // listener from asking for more.
        mGoodsList.addAll(goodsListBean);
        mCurrentCounter = goodsListBean.size();
        mAdapter.notifyItemRangeInserted(mGoodsList.size() - goodsListBean.size(), goodsListBean.size());
    }

    @Override
    public void onReload() {
        super.onReload();

        // Retries whatever failed last. A load-more moves the offset forward again after the
        // failure handler rolled it back; otherwise page zero is requested.
        if (refreshOrLoadMore) {
            loadMoreGoodsList();
        } else {
            requestGoodsList(false);
        }
    }

    @Subscribe
    public void onEventMainThread(ConfirmEvent event) {
        if (event.isSuccess()) {
            // Refreshes the current tab after a successful confirmation, unless its payment type
            // is 3.
            if (event.getPaymentType() != 3) {
                requestGoodsList(false);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PaymentCashEvent event) {
        if (event.isSuccess()) {
            // A successful cash payment reloads the current tab from page zero.
            requestGoodsList(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HasPayEvent event) {
        // Reloads from page zero whether or not the event reports success.
        requestGoodsList(false);
    }

    /**
     * 线上支付结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayResultEvent event) {
        // Only a successful online payment result triggers the reload.
        if (event.isSuccess()) {
            requestGoodsList(false);
        }
    }

    @Override
    public void finish() {
        // Stops location tracking and the service before finishing. onDestroy repeats the same
        // stops, so they also run when the activity is destroyed without finish.
        LocationServiceManager.getLocationServiceManagerInstance(mActivity).stop();
        stopService(new Intent(mActivity, LongRunningService.class));
        super.finish();
    }

    @Override
    protected void onDestroy() {
        Log.d("devuser", "HomeActivity onDestroy");
        LocationServiceManager.getLocationServiceManagerInstance(mActivity).stop();
        stopService(new Intent(mActivity, LongRunningService.class));
        super.onDestroy();
    }
}
