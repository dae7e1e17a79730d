/*
 * Shows the visit plan list as a pull-to-refresh RecyclerView with paged loading. Requests go
 * through VisitPlanLogic, and results come back as EventBus events that either replace or append
 * adapter content. mPageNo and mCurrentCount steer the paging. Tapping a row opens AddPlanActivity
 * when the date check allows it. The popup offers delete or reschedule through AddPlanDialog, and
 * the chosen item and positions are kept in fields for the later callbacks and events.
 * responseDate, the server time from the last successful VisitPlanEvent, is the reference for
 * every date check.
 */
package com.bravoro.erp.workspace.visitmanagement.plan.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;

import com.bravoro.erp.R;
import com.bravoro.erp.app.data.MemoryData;
import com.bravoro.erp.ui.fragment.HomeBaseFragment;
import com.bravoro.erp.ui.widget.HeaderAndFooterRecyclerView.EndlessRecyclerOnScrollListener;
import com.bravoro.erp.util.ListUtils;
import com.bravoro.erp.util.Logger;
import com.bravoro.erp.util.TimeUtils;
import com.bravoro.erp.util.Toaster;
import com.bravoro.erp.workspace.visitmanagement.plan.adapter.VisitPlanAdapter;
import com.bravoro.erp.workspace.visitmanagement.plan.biz.VisitPlanLogic;
import com.bravoro.erp.workspace.visitmanagement.plan.model.ItemVisitPlan;
import com.bravoro.erp.workspace.visitmanagement.plan.model.VisitPlan;
import com.bravoro.erp.workspace.visitmanagement.plan.model.event.AddPlanListEvent;
import com.bravoro.erp.workspace.visitmanagement.plan.model.event.AllPlanListEvent;
import com.bravoro.erp.workspace.visitmanagement.plan.model.event.DeleteVisitEvent;
import com.bravoro.erp.workspace.visitmanagement.plan.model.event.UpdateTimeEvent;
import com.bravoro.erp.workspace.visitmanagement.plan.model.event.VisitPlanEvent;
import com.bravoro.erp.workspace.visitmanagement.plan.model.extra.AddPlanExtra;
import com.bravoro.erp.workspace.visitmanagement.plan.model.response.VisitPlanResponse;
import com.bravoro.erp.workspace.visitmanagement.plan.ui.dialog.AddPlanDialog;
import com.bravoro.erp.workspace.visitmanagement.plan.ui.dialog.TestPopup;
import com.bravoro.erp.workspace.visitmanagement.update.model.event.SaveInfoEvent;
import com.bravoro.erp.workspace.visitmanagement.update.ui.AddPlanActivity;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.text.ParseException;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class PlanVisitFragment extends HomeBaseFragment
        implements VisitPlanAdapter.OnVisitClickListener,
        TestPopup.PopupListener, AddPlanDialog.AddPlanConfirm {

    @Bind(R.id.rv_visit)
    RecyclerView rvVisit;
    @Bind(R.id.visit_ptr_frame)
    PtrClassicFrameLayout visitPtrFrame;

    private VisitPlanAdapter mAdapter;
    private int mPageNo;  //当前页数
    /**
     * Holds the size of the last page received. A value below 20 stops further load-more requests.
     */
    private int mCurrentCount;   //判断是否可以加载更多。
    private VisitPlanLogic mLogic;
    private VisitPlanResponse mReponse;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Captured only on refresh, so every load-more page uses the same location as the first page.
     */
    private String lat;
    private String lng;
    /**
     * Null until the first successful VisitPlanEvent; the date checks and the reschedule date list
     * all depend on it.
     */
    private String responseDate;

    /**
     * Set when a row is tapped and stay -1 before that; the SaveInfoEvent handler updates the row
     * at these positions.
     */
    private int outPosition=-1;
    private int innerPosition=-1;

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_plan_visit;
    }

    @Override
    protected void initData() {
        super.initData();
        mLogic = new VisitPlanLogic(mActivity);
        mAdapter = new VisitPlanAdapter(mActivity);
        mAdapter.setOnVisitClickListener(this);
    }

    @Override
    protected void initViews(View parent) {
        super.initViews(parent);
        initRecycleView();
    }

    private void initRecycleView() {
        linearLayoutManager = new LinearLayoutManager(mActivity
        );
        rvVisit.setLayoutManager(linearLayoutManager);
        rvVisit.setHasFixedSize(true);
        rvVisit.setAdapter(mAdapter);
        rvVisit.addOnScrollListener(mOnScrollListener);
        // Pulling down runs a full refresh, which rereads the location and resets the page to 0.
        visitPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                requestVisitList(false);
            }
        });
    }

    @Override
    protected void execRequest() {
        requestVisitList(false);
    }

    /**
     * A refresh rereads the location from MemoryData, while load-more keeps the coordinates of the
     * first page.
     */
    private void requestVisitList(boolean isLoadMore) {
        if (!isLoadMore) {
            lat = MemoryData.getLat();
            lng = MemoryData.getLng();
        }
        createRequest(isLoadMore);
    }

    private void createRequest(boolean isLoadMore) {
        // A refresh restarts at page 0. Load-more uses the page number the scroll listener has
        // already incremented.
        if (!isLoadMore) {
            mPageNo = 0;
        }

        mLogic.getVisitPlanList(mPageNo, 2, isLoadMore, lat, lng);



    }

    @Override
    public void onVisitClick(int fatherPosition, int position, ItemVisitPlan item) {
        AddPlanExtra extra = new AddPlanExtra(item.getSysNo(), item.getName());
        outPosition=fatherPosition;
        innerPosition=position;
        boolean isBefore=true;
        boolean canVisit=true;
        try {
            isBefore=TimeUtils.compare(item.getVisitTime(),responseDate);
            canVisit=TimeUtils.compare2(item.getVisitTime(),responseDate);
            if (!canVisit){
                canVisit=true;
            }else {
                canVisit=false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        extra.setSave(isBefore);
        if (canVisit){
            Toaster.showLongToast("对不起,不在拜访日期内不能拜访");
        }else {
            mActivity.simpleStartActivity(AddPlanActivity.class,extra);
        }
    }

    /**
     * The popup, the item and the father and child positions from the last popup click.
     * popupDelete, popupModify, addPlanConfirm, deletePlan and the DeleteVisitEvent handler all
     * act on these values.
     */
    private TestPopup testPopup;
    private ItemVisitPlan item;
    int father = -1;
    int child = -1;

    @Override
    public void onPopClick(View view, int fatherPosition, int childPosition, ItemVisitPlan item) {
        father = fatherPosition;
        child = childPosition;
        this.item = item;
        try {
            boolean canEdit=TimeUtils.compare(item.getVisitTime(),responseDate);
            if (canEdit){
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        testPopup = new TestPopup(mActivity);
        testPopup.setPopupListener(this);
        testPopup.showAsDropDown(view, 0, 0);
    }

    /**
     * A short last page means there is nothing more to fetch. For example, 20 items request the
     * next page while 12 stop here. A failed load later undoes the increment through
     * handleLoadMoreVisitListFailure.
     */
    private EndlessRecyclerOnScrollListener mOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            super.onLoadNextPage(view);
            if (mCurrentCount < 20) {
                Logger.d("don't Loading");
            } else {
                Logger.d("Loading", "the state is Loading, just wait..");
                mPageNo++;
                requestVisitList(true);
            }
        }
    };

    @Subscribe
    public void onEventMainThread(VisitPlanEvent event) {
        if (event.isSuccess()) {
            responseDate=event.getResponse().getTime();
            if (!event.isLoadMore()) {
                handleRefreshVisitList(event.getResponse().getData());
            } else {
                handleLoadMoreVisitList(event.getResponse().getData());
            }
        } else {
            if (event.isLoadMore()) {
                handleLoadMoreVisitListFailure();
            } else {
                handleRefreshVisitListFailure();
            }
            if (event.getErrorInfo() == null) {
                Toast.makeText(mActivity, "请检查网络", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mActivity, event.getErrorInfo().getErrorMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Subscribe
    public void onEventMainThread(UpdateTimeEvent event) {
        if (event.isSuccess()) {
            mPageNo = 0;
            handleRefreshVisitList(event.getResponse().getData());
        } else {
            if (event.getErrorInfo() == null) {
                Toast.makeText(mActivity, "请检查网络", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mActivity, event.getErrorInfo().getErrorMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Subscribe
    public void onEventMainThread(AddPlanListEvent event) {
        if (event.isSuccess()){
            isFirst=true;
        }
    }

    @Subscribe
    public void onEventMainThread(AllPlanListEvent event) {
        if (event.isSuccess()) {
            isFirst=true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirst) {
            execRequest();
            isFirst = false;
        }
    }

    /**
     * Clears the adapter and stops the refresh indicator in every case. An empty result sets
     * mCurrentCount to 0, which keeps the scroll listener from asking for more.
     */
    private void handleRefreshVisitList(List<VisitPlan> visitPlanList) {
        mAdapter.clear();
        visitPtrFrame.refreshComplete();
        if (ListUtils.isEmpty(visitPlanList)) {
            mCurrentCount = 0;
            Toast.makeText(mActivity, "暂无最新数据", Toast.LENGTH_SHORT).show();
        } else {
            mCurrentCount = visitPlanList.size();
            mAdapter.setItem(visitPlanList);
        }
    }

    /**
     * Appends without clearing. An empty page sets the count to 0, which ends further paging.
     */
    private void handleLoadMoreVisitList(List<VisitPlan> visitPlanList) {
        if (ListUtils.isEmpty(visitPlanList)) {
            mCurrentCount = 0;
            Toast.makeText(mActivity, "暂无更多数据", Toast.LENGTH_SHORT).show();
        } else {
            mCurrentCount = visitPlanList.size();
            mAdapter.appendItems(visitPlanList);
        }
    }

    /**
     * A failed refresh empties the list and zeroes the count, so paging cannot continue from stale
     * data.
     */
    private void handleRefreshVisitListFailure() {
        mCurrentCount = 0;
        mAdapter.clear();
        visitPtrFrame.refreshComplete();
    }

    public void handleLoadMoreVisitListFailure() {
        // Undoes the scroll listener's increment so the next attempt asks for the same page.
        mPageNo--;
    }

    @Override
    public void popupDelete() {
        // The confirmation text and the item id come from the item stored by onPopClick, and
        // father and child go along for the removal later.
        testPopup.dismiss();
        AddPlanDialog.getInstance().deleteDialog(mActivity, "确定将门店从" + item.getVisitTime()
                + "计划中删除吗", this, father, child, item.getSysNo());
    }

    @Override
    public void popupModify() {
        testPopup.dismiss();
        // The selectable dates are built from responseDate, the server time, not the device clock.
        AddPlanDialog.getInstance().showDialog(mActivity, TimeUtils.getCurrentDateList(responseDate), this);
    }

    @Override
    public void addPlanConfirm(String date) {
        // Sends the popup item's SysNo with the date chosen in the dialog. The third argument is
        // passed unchanged to VisitPlanLogic.
        mLogic.updateVisitTime(String.valueOf(item.getSysNo()), date, 2);
    }

    @Override
    public void deletePlan() {
        // Deletes the item remembered from the last popup click.
        mLogic.deleteVisitPlan(String.valueOf(item.getSysNo()));
    }

    @Subscribe
    public void onEventMainThread(DeleteVisitEvent event) {
        // On success, removes the row at the father and child positions stored by the last popup
        // click.
        if (event.isSuccess()) {
            //执行删除
            mAdapter.deleteChildItem(father, child);
        } else {
            Toast.makeText(mActivity, "删除失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe
    public void onEventMainThread(SaveInfoEvent event) {
        if (event.isSuccess()){
            // Updates the row tapped in onVisitClick. If no row was tapped, both positions are
            // still -1.
            mAdapter.setUpdateInfo(outPosition,innerPosition);
        }
    }

    @Override
    public void scrollTo(int titleIndex) {
        // An offset of 0 puts the item at titleIndex at the top of the list.
        linearLayoutManager.scrollToPositionWithOffset(titleIndex, 0);
    }
}
