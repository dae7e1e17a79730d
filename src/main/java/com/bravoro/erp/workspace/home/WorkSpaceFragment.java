/*
 * Shows the workspace home screen: a three-column grid of modules inside a pull-to-refresh
 * wrapper, under a title. initData builds the empty list and adapter, initViews attaches that
 * adapter and wires refreshing, and initRequests creates the logic object and starts a refresh.
 * Each refresh calls getUserInfo, and the resulting HomeEvent stops the spinner and then either
 * refills the grid or shows a toast.
 */
package com.bravoro.erp.workspace.home;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.andview.refreshview.XRefreshView;
import com.bravoro.erp.R;
import com.bravoro.erp.ui.fragment.BaseFragment;
import com.bravoro.erp.ui.widget.BlPullHeader;
import com.bravoro.erp.util.ResourcesUtils;
import com.bravoro.erp.util.Toaster;
import com.bravoro.erp.workspace.app.logic.AuthorityAndModuleLogic;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class WorkSpaceFragment extends BaseFragment {
    private static WorkSpaceFragment mInstance;
    @Bind(R.id.workspace_rcv)
    RecyclerView recyclerView;
    @Bind(R.id.fragment_tv)
    TextView title;
    @Bind(R.id.workspace_home_refresh)
    XRefreshView xRefreshView;
    private HomeAdapter mHomeAdapter;
    private List<HomeModule> availableModules;
    private HomeLogic homeLogic;
    private HomeResponse homeResponse;

    /**
     * Lazily creates one shared instance. Every later call returns the same fragment object
     * until it is destroyed, after which a new one is created.
     */
    public static WorkSpaceFragment getInstance() {
        if (mInstance == null) {
            mInstance = new WorkSpaceFragment();
        }
        return mInstance;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_workspace;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The identity check stops an instance that is not the cached one from clearing the cache
        // when it is destroyed.
        if (mInstance == this) {
            mInstance = null;
        }
    }

    @Override
    protected void initViews(View parent) {
        super.initViews(parent);
        title.setText("工作平台");
        // Attaches whatever mHomeAdapter holds at this moment; it is only created in initData, so
        // that step has to have run for the grid to show items.
        recyclerView.setAdapter(mHomeAdapter);
        recyclerView.addItemDecoration(new DividerGridItemDecoration(getActivity()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        xRefreshView.setCustomHeaderView(new BlPullHeader(getActivity()));
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPinnedTime(300);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {

                // homeLogic is assigned in initRequests, right before the first startRefresh.
                homeLogic.getUserInfo();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        availableModules = new ArrayList<>();
        mHomeAdapter = new HomeAdapter(getActivity(), availableModules);
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        homeLogic = new HomeLogic(getActivity());
        xRefreshView.startRefresh();
    }

    @Subscribe
    public void onEventMainThread(HomeEvent event) {
        // Stopped first so the spinner ends on every outcome.
        xRefreshView.stopRefresh();
        // On success the grid is refilled from AuthorityAndModuleLogic, not from the event's
        // response, which is only kept in homeResponse.
        if (event.isSuccess()) {
            homeResponse = event.getResponse();
            AuthorityAndModuleLogic aamLogic = new AuthorityAndModuleLogic();
            mHomeAdapter.setItems(aamLogic.getAvailableModules());
        } else if (event.getErrorInfo() != null) {
            Toaster.showShortToast(String.valueOf(event.getErrorInfo().getErrorMsg()));
        } else {
            Toaster.showShortToast(ResourcesUtils.getString(R.string.request_no_network));
        }
    }
}
