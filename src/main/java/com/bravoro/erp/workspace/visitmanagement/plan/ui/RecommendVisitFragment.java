/*
 * Shows a paged, pull-to-refresh list of recommended visit plans and lets the user select items
 * and add them to the visit plan for a chosen date. Requests go out through VisitPlanLogic, and
 * results come back as EventBus events whose handlers either replace or append the adapter's
 * contents, so the page number, last page size and coordinates are state shared between the
 * request and response paths. A refresh resets the page to 0 and rereads the coordinates, while
 * load-more bumps the page and reuses them, and a failed load-more steps the page back. The host
 * activity must be a VisitPlanActivity, which supplies the query filter.
 */
package com.bravoro.erp.workspace.visitmanagement.plan.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bravoro.erp.R;
import com.bravoro.erp.app.data.MemoryData;
import com.bravoro.erp.ui.fragment.HomeBaseFragment;
import com.bravoro.erp.ui.widget.HeaderAndFooterRecyclerView.EndlessRecyclerOnScrollListener;
import com.bravoro.erp.util.ListUtils;
import com.bravoro.erp.util.Logger;
import com.bravoro.erp.util.TimeUtils;
import com.bravoro.erp.workspace.visitmanagement.plan.adapter.RecommendPlanAdapter;
import com.bravoro.erp.workspace.visitmanagement.plan.biz.VisitPlanLogic;
import com.bravoro.erp.workspace.visitmanagement.plan.model.ItemVisitPlan;
import com.bravoro.erp.workspace.visitmanagement.plan.model.VisitEntity;
import com.bravoro.erp.workspace.visitmanagement.plan.model.event.AddPlanListEvent;
import com.bravoro.erp.workspace.visitmanagement.plan.model.event.RecommendPlanEvent;
import com.bravoro.erp.workspace.visitmanagement.plan.model.event.RefreshEvent;
import com.bravoro.erp.workspace.visitmanagement.plan.ui.dialog.AddPlanDialog;
import com.google.gson.Gson;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 推荐拜访Fragment
 */
public class RecommendVisitFragment extends HomeBaseFragment implements RecommendPlanAdapter.OnVisitClickListener , AddPlanDialog.AddPlanConfirm {

    @Bind(R.id.recommend_visit)RecyclerView rvVisit;
    @Bind(R.id.recommend_ptr_frame)PtrClassicFrameLayout visitPtrFrame;
    @Bind(R.id.plan_left) TextView planLeft;
    @Bind(R.id.plan_right) TextView planRight;
    @Bind(R.id.message) TextView tvMessage;
    @Bind(R.id.ll_message) LinearLayout llMessage;


    private RecommendPlanAdapter mAdapter;
    /**
     * Size of the last page received; load-more is only attempted when it reached 20, and a
     * refresh failure resets it to 0.
     */
    private int mCurrentCount;

    /**
     * Total count from the last successful response, shown in the message bar while scrolling.
     */
    private int count;
    private int mPageNo;
    private String lat;
    private String lng;

    private VisitPlanLogic mLogic;
    /**
     * Server time from the last successful response; it seeds the date choices in the add-plan
     * dialog.
     */
    private String responseDate;

    public int getLayoutResID() {
        return R.layout.fragment_recommend_visit;
    }

    @Override
    protected void initData() {
        super.initData();
        mLogic = new VisitPlanLogic(mActivity);

        // The fragment registers itself as the adapter's click listener, but onVisitClick is
        // empty, so item taps have no effect here.
        mAdapter = new RecommendPlanAdapter(mActivity);
        mAdapter.setOnVisitClickListener(this);
    }

    @Override
    protected void initViews(View parent) {
        super.initViews(parent);
        planLeft.setText("全选");
        //初始化列表
        initRecycleView();
        // The count bar starts hidden and only appears when onScrollDown reports a direction value
        // of 1.
        llMessage.setVisibility(View.GONE);
    }

    private void initRecycleView() {
        //设置线型管理器
        rvVisit.setLayoutManager(new LinearLayoutManager(mActivity));
        rvVisit.setHasFixedSize(true);
        //设置列表的Adapter
        rvVisit.setAdapter(mAdapter);
        //设置底部加载更多
        rvVisit.addOnScrollListener(mOnScrollListener);

        visitPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                //下拉刷新
               requestVisitList(false);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is allowed only when the list cannot scroll further up, so pulling in
                // the middle of the list scrolls instead of refreshing.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
    }

    private EndlessRecyclerOnScrollListener mOnScrollListener =new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            // 如果不是满"PAGE_SIZE"条数据，那么就没有必要再去看加载更多吧?
            if (mCurrentCount < 20) {
                Toast.makeText(mActivity, "暂无更多数据", Toast.LENGTH_SHORT).show();
                Logger.d("don't Loading");
            } else {
                Logger.d("Loading", "the state is Loading, just wait..");
                //底部加载更多
                mPageNo++;
                requestVisitList(true);
            }
        }

        @Override
        public void onScrollDown(View view, int dx) {
            super.onScrollDown(view, dx);
            if(dx == 1){
                llMessage.setVisibility(View.VISIBLE);
                tvMessage.setText(""+count);
            }else{
                llMessage.setVisibility(View.GONE);
            }
        }
    };

    @Override
    protected void execRequest() {
        requestVisitList(false);
    }

    @Subscribe
    public void onEventMainThread(RefreshEvent event){
        // Unlike requestVisitList, this keeps the coordinates from the previous refresh and only
        // resets the page to 0.
        createRequest(false);
    }

    private void requestVisitList(boolean isLoadMore) {

        if(!isLoadMore){
            lat = MemoryData.getLat();
            lng = MemoryData.getLng();
        }
        createRequest(isLoadMore);
    }

    /**
     * 获取推荐拜访计划
     */
    private void createRequest(boolean isLoadMore) {
        if(!isLoadMore){
            mPageNo = 0;
        }
        Gson gson = new Gson();
        // Throws ClassCastException if the hosting activity is not a VisitPlanActivity; a null
        // query filter is sent as an empty string.
        VisitEntity queryEntity = ((VisitPlanActivity)mActivity).getQueryEntity();
        String jsonQuery = queryEntity == null?  "": gson.toJson(queryEntity);
        Logger.d("jsonQuery",jsonQuery);
        mLogic.getRecommendPlanList(mPageNo, 1, isLoadMore,lat,lng,jsonQuery);
    }

    @Override
    public void onVisitClick(int position, ItemVisitPlan item) {

    }

    @Subscribe
    public void onEventMainThread(RecommendPlanEvent event) {
        if (event.isSuccess()) {
            // Count and time are taken from every successful response, load-more included, before
            // the list is replaced or extended.
            count = event.getResponse().getCount();
            responseDate = event.getResponse().getTime();
            if (!event.isLoadMore()) {
                //下拉刷新
                handleRefreshVisitList(event.getResponse().getData());
            } else {
                //底部加载更多
                handleLoadMoreVisitList(event.getResponse().getData());
            }
        } else {
            if (event.isLoadMore()) {
                //底部加载更多失败
                handleLoadMoreVisitListFailure();
            } else {
                //下拉刷新失败
                handleRefreshVisitListFailure();
            }
            // Without error info the failure is reported as a network problem; otherwise the
            // server's message is shown.
            if (event.getErrorInfo() == null) {
                Toast.makeText(mActivity, "请检查网络", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mActivity, event.getErrorInfo().getErrorMsg(), Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Subscribe
    public void onEventMainThread(AddPlanListEvent event) {
        if (event.isSuccess()) {
            // Adding plans returns a fresh list, which replaces the current one just like a
            // refresh, so paging restarts from 0.
            mPageNo = 0;
            handleRefreshVisitList(event.getResponse().getData());
        }
    }

    private void handleRefreshVisitList(List<ItemVisitPlan> mVisitList) {
        // The list is cleared and the pull spinner stopped before the empty check, so an empty
        // response leaves an empty list rather than stale items.
        mAdapter.clear();
        visitPtrFrame.refreshComplete();
        // 如果返回结果为null或size为0，那么就是没有新数据了
        if (ListUtils.isEmpty(mVisitList)) {
            mCurrentCount = 0;
            Toast.makeText(mActivity, "暂无最新数据", Toast.LENGTH_SHORT).show();
            return;
        } else {
            mCurrentCount = mVisitList.size();
            //填充数据
            mAdapter.setItem(mVisitList);
        }
    }

    private void handleLoadMoreVisitList(List<ItemVisitPlan> mVisitList) {
        if (ListUtils.isEmpty(mVisitList)) {
            // An empty page sets the count to 0, so later scrolls to the bottom only show the
            // no-more toast.
            mCurrentCount = 0;
            Toast.makeText(mActivity, "暂无更多数据", Toast.LENGTH_SHORT).show();
            return;
        } else {
            mCurrentCount = mVisitList.size();
            //填充数据
            mAdapter.appendItems(mVisitList);
        }
    }

    private void handleRefreshVisitListFailure() {
        mCurrentCount = 0;
        mAdapter.clear();
        visitPtrFrame.refreshComplete();
    }

    public void handleLoadMoreVisitListFailure() {
        // Undoes the increment made before the request so the next load-more asks for the same
        // page again; e.g. a failed page 3 returns the index to 2 and the retry sends 3.
        mPageNo--;
    }


    @OnClick({R.id.plan_left,R.id.plan_right})
    public void onClick(View view){
         switch (view.getId()){
             case R.id.plan_left:
                 //  全选本页
                 selectAll();
                 break;
             case R.id.plan_right:
                 //  添加到拜访计划
                 addToVisitPlan();
                 break;
         }
    }

    /**
     * 添加到拜访计划
     */
    private void addToVisitPlan() {
        if(isSelectEmpty()){
            Toast.makeText(mActivity,"请选择推荐的拜访计划",Toast.LENGTH_SHORT).show();
        }else{
            // The dialog gets its date choices from the last response time, and its confirm
            // callback is addPlanConfirm below.
            AddPlanDialog.getInstance().showDialog(mActivity, TimeUtils.getCurrentDateList(responseDate),this);
        }
    }

    private boolean isSelectEmpty() {
        return mAdapter.checkSelected();
    }

    /**
     * 全选
     */
    private void selectAll() {
        // The label follows the boolean from selectAll: true shows the deselect text, false the
        // select-all text.
        planLeft.setText(mAdapter.selectAll() ? "取消全选": "全选");
    }

    @Override
    public void addPlanConfirm(String date) {
        // Passes the adapter's getSelectSysNo value and the date picked in the dialog to the logic
        // layer.
        mLogic.addToPlanList(mAdapter.getSelectSysNo(),date,1);
    }

    @Override
    public void deletePlan() {

    }

    @Override
    public void chosePlan() {
        // Keeps the select-all label in step with manual selection: with 5 of 5 items selected it
        // shows the deselect text, and with 4 of 5 the select-all text.
        planLeft.setText(mAdapter.getSelectCount() == mAdapter.getItemCount() ? "取消全选": "全选");
    }
}
