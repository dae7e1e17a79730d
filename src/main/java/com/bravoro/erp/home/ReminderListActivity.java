/*
 * Shows the user's reminders in a pull-to-refresh list and routes row actions through EventBus
 * events. Each refresh, whether started by a pull or by onResume, calls logic.GetMemorandums, and
 * the resulting ReminderListEvent refills the list the adapter shares. A delete tap requests
 * deletion, and a successful ReminderDeleteEvent triggers another fetch. A row tap or the
 * title-bar add button opens ReminderEditActivity in view or create mode. The refresh listener
 * uses logic, which initRequests creates, so that setup must happen before the first refresh.
 */
package com.bravoro.erp.home;

import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.andview.refreshview.XRefreshView;
import com.bravoro.erp.R;
import com.bravoro.erp.entity.ReminderClickEvent;
import com.bravoro.erp.entity.ReminderDeleteEvent;
import com.bravoro.erp.entity.ReminderDetail;
import com.bravoro.erp.entity.ReminderListEvent;
import com.bravoro.erp.home.adapter.ReminderRecycleAdapter;
import com.bravoro.erp.home.model.ReminderLogic;
import com.bravoro.erp.ui.activity.TitleBarActivity;
import com.bravoro.erp.ui.widget.BlPullHeader;
import com.bravoro.erp.ui.widget.SwipeItemLayout;
import com.bravoro.erp.ui.widget.TitleBar;
import com.bravoro.erp.util.ResourcesUtils;
import com.bravoro.erp.util.Toaster;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReminderListActivity extends TitleBarActivity {

    @Bind(R.id.home_reminder_list_rcv)
    RecyclerView reminderRcv;
    @Bind(R.id.home_reminder_list_refresh)
    XRefreshView reminderRefresh;
    private LinearLayoutManager layoutManager;
    private ReminderRecycleAdapter adapter;
    private ReminderLogic logic;//取数据
    private int deletePosition;//删除备忘录的索引
    private int PinnedTime = 200;
    /**
     * The adapter receives this same instance, so the list is cleared and refilled in place rather
     * than reassigned; a new list would leave the adapter showing the old rows.
     */
    private List<ReminderDetail> reminderDetailList = new ArrayList<>();//备忘录的详情列表

    @Override
    protected void initTitleBar() {
        mTitleBar.setMode(TitleBar.Mode.NaviBack_Title_RightImage)
                .setRightImageResource(R.mipmap.store_add)
                .setTitle("备忘录");

    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_reminder_list;
    }

    @Override
    protected void initViews() {
        super.initViews();
        //数据填充
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        reminderRcv.setLayoutManager(layoutManager);
        //条目间隔
        reminderRcv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        //滑动监听
        reminderRcv.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        //刷新头部
        reminderRefresh.setCustomHeaderView(new BlPullHeader(this));
        //条目可滑动
        reminderRefresh.setMoveForHorizontal(true);
        reminderRefresh.setPinnedTime(PinnedTime);
        //刷新事件
        reminderRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Runs for each pull gesture and for each startRefresh call from onResume.
                logic.GetMemorandums();//获取备忘录详细列表
            }

        });

        //填充适配器
        adapter = new ReminderRecycleAdapter(this, reminderDetailList);
        reminderRcv.setAdapter(adapter);
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        //初始化逻辑管
        logic = new ReminderLogic(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen comes back to the front, so changes made in
        // ReminderEditActivity appear when that screen closes.
        reminderRefresh.startRefresh();
    }

    //获取备忘录详细列表事件回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReminderListEvent(ReminderListEvent reminderListEvent) {
        // Stops the refresh animation before checking the result, so it ends on success and on
        // failure alike.
        reminderRefresh.stopRefresh();
        if (reminderListEvent.isSuccess()) {
            // Replaces the old rows entirely with the server's list, then redraws every row.
            reminderDetailList.clear();
            reminderDetailList.addAll(reminderListEvent.getResponse().getData());
            adapter.notifyDataSetChanged();

        } else if (reminderListEvent.getErrorInfo() != null) {
            // A server-side error shows its message; with no error info the request is treated as
            // a network failure.
            Toaster.showShortToast(String.valueOf(reminderListEvent.getErrorInfo().getErrorMsg()));
        } else {
            Toaster.showShortToast(ResourcesUtils.getString(R.string.request_no_network));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReminderDeleteClickEvent(ReminderClickEvent event) {
        int sysNo;
        //点击删除按钮事件
        if (event.getType().equals("1")) {
            sysNo = event.getParams();
            logic.GetDeleteMemorandum(sysNo);
            // Index of the row whose delete was last requested.
            deletePosition = event.getPosition();
            //点击条目查看按钮事件

        } else if (event.getType().equals("2")) {
            sysNo = event.getParams();
            Intent intent = new Intent(this, ReminderEditActivity.class);
            intent.putExtra("sysNo", sysNo);
            // Opens the editor for an existing reminder, identified by sysNo, with showType "1";
            // the add button uses "0" and passes no sysNo.
            intent.putExtra("showType", "1");
            startActivity(intent);

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReminderDeleteEvent(ReminderDeleteEvent event) {
        // A failed delete shows nothing and leaves the list unchanged.
        if (event.isSuccess()) {
            //备忘录删除成功后重新获取列表
            logic.GetMemorandums();
        }
    }

    @Override
    protected void onTitleBarRightClick() {
        Intent intent = new Intent(this, ReminderEditActivity.class);
        intent.putExtra("showType", "0");
        startActivity(intent);
    }

}
