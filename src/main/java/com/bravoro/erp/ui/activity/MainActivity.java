package com.bravoro.erp.ui.activity;

import android.support.v4.app.FragmentTransaction;

import com.bravoro.erp.R;
import com.bravoro.erp.home.HomeFragment;
import com.bravoro.erp.message.MessageFragment;
import com.bravoro.erp.mine.MineFragment;
import com.bravoro.erp.ui.fragment.BaseFragment;
import com.bravoro.erp.ui.widget.TabBarView;
import com.bravoro.erp.workspace.home.WorkSpaceFragment;
import com.bravoro.erp.workspace.location.LocationServiceManager;
import com.bravoro.erp.workspace.report.biz.ReportLogic;

import java.util.ArrayList;
import java.util.List;

/**
 * The staff user's main screen: the four tabs of TabBarView (0 home, 1 workspace, 2 messages,
 * 3 mine), each a fragment shown in main_container. The home tab is shown first; tab_layout
 * highlights it.
 */
public class MainActivity extends BaseActivity {

    private TabBarView mTabBarView;
    private List<BaseFragment> mFragments;
    private int mCurrentIndex = -1;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        super.initData();
        // In TabBarView's index order.
        mFragments = new ArrayList<>();
        mFragments.add(HomeFragment.getInstance());
        mFragments.add(WorkSpaceFragment.getInstance());
        mFragments.add(MessageFragment.getInstance());
        mFragments.add(MineFragment.getInstance());
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTabBarView = (TabBarView) findViewById(R.id.main_tab_bar);
        mTabBarView.setOnCheckedChangeListener(new TabBarView.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(int index) {
                showTab(index);
            }
        });
        showTab(0);
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        // Visit and store screens read the position that the location service keeps in MemoryData.
        LocationServiceManager.getLocationServiceManagerInstance(this).start();
        // The report screens and customer performance build their department pickers from MemoryData when they open.
        new ReportLogic(this).getReportDpt();
    }

    private void showTab(int index) {
        if (index == mCurrentIndex) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrentIndex >= 0) {
            transaction.hide(mFragments.get(mCurrentIndex));
        }
        BaseFragment fragment = mFragments.get(index);
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.main_container, fragment);
        }
        transaction.commit();
        mCurrentIndex = index;
    }
}
