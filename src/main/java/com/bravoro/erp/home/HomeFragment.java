/*
 * Shows a pull-to-refresh list of home page entries and routes taps on them to other screens. A
 * pull, or the refresh started in initRequests, calls HomeFragmentLogic.getHomePage. The answer
 * returns as a HomePageEvent on the main thread, which ends the refresh and refills the list
 * shared with HomeRecycleAdapter. Taps arrive as HomeFragClickEvent and open an activity chosen by
 * type. A single instance is handed out through getInstance.
 */
package com.bravoro.erp.home;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.andview.refreshview.XRefreshView;
import com.bravoro.erp.R;
import com.bravoro.erp.entity.HomeFragClickEvent;
import com.bravoro.erp.entity.HomePageBean;
import com.bravoro.erp.entity.HomePageEvent;
import com.bravoro.erp.home.adapter.HomeRecycleAdapter;
import com.bravoro.erp.home.model.HomeFragmentLogic;
import com.bravoro.erp.ui.fragment.BaseFragment;
import com.bravoro.erp.ui.widget.BlPullHeader;
import com.bravoro.erp.util.ResourcesUtils;
import com.bravoro.erp.util.Toaster;
import com.bravoro.erp.workspace.department.DptPerformanceActivity;
import com.bravoro.erp.workspace.sale.SalePerformanceActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment {

    @Bind(R.id.fragment_tv)
    TextView title;

    @Bind(R.id.home_rcv)
    RecyclerView recyclerView;

    @Bind(R.id.home_refresh)
    XRefreshView xRefreshView;

    private int PinnedTime = 300;

    private LinearLayoutManager layoutManager;

    /**
     * Same list object given to the adapter; it is refilled in place, never replaced.
     */
    private List<HomePageBean> homePageBeanList = new ArrayList<HomePageBean>();

    private HomeRecycleAdapter adapter;

    private HomeFragmentLogic logic;

    private static HomeFragment mInstance;

    /**
     * Returns one shared fragment, created on the first call; every later caller gets that same
     * object until it is destroyed, after which a new one is created.
     */
    public static HomeFragment getInstance() {
        if (mInstance == null) {
            mInstance = new HomeFragment();
        }
        return mInstance;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_home;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guard so that destroying an older instance does not clear a newer one already stored in
        // mInstance.
        if (mInstance == this) {
            mInstance = null;
        }
    }

    @Override
    protected void initViews(View parent) {
        super.initViews(parent);
        title.setText("示例商店");

        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        BlPullHeader header = new BlPullHeader(getActivity());
        xRefreshView.setCustomHeaderView(header);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPinnedTime(PinnedTime);
        // The listener reads logic when it fires, so logic must be set before any refresh starts;
        // initRequests creates it just before startRefresh.
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                logic.getHomePage();
            }
        });

        adapter = new HomeRecycleAdapter(getActivity(), homePageBeanList);
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void initRequests() {
        super.initRequests();

        logic = new HomeFragmentLogic(getActivity());
        // Runs the listener set in initViews, so the first load goes through the same path as a
        // user's pull.
        xRefreshView.startRefresh();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomePageEvent(HomePageEvent event) {
        // Ends the refresh animation on success and on every failure alike.
        xRefreshView.stopRefresh();

        // Success replaces the whole list with the response data; failure keeps the old rows and
        // shows the server's message, or a no-network text when the event carries no error info.
        if (event.isSuccess()) {
            homePageBeanList.clear();
            homePageBeanList.addAll(event.getResponse().getData());
            adapter.notifyDataSetChanged();
        } else if (event.getErrorInfo() != null) {
            Toaster.showShortToast(String.valueOf(event.getErrorInfo().getErrorMsg()));
        } else {
            Toaster.showShortToast(ResourcesUtils.getString(R.string.request_no_network));
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeClickEvent(HomeFragClickEvent event) {

        // Types "1", "2" and "3" open the reminder list, sale performance and department
        // performance screens; any other type is ignored.
        switch (event.getType()) {

            case "1": //备忘录
                Intent intent = new Intent(getActivity(), ReminderListActivity.class);
                startActivity(intent);
                break;

            case "2": //个人
                Intent intent2 = new Intent(getActivity(), SalePerformanceActivity.class);
                startActivity(intent2);
                break;

            case "3": //部门
                Intent intent3 = new Intent(getActivity(), DptPerformanceActivity.class);
                startActivity(intent3);
                break;

            default:
                break;
        }

    }

}
