/*
 * Shows customer performance statistics in two CtmPerformanceFragment pages, titled 今日 and 本月
 * ("today" and "this month"), behind a TabLayout, with a side drawer of filter fields. Submitting
 * the drawer packs the field texts and the chosen department number into a
 * CtmPerformanceFilterEvent and posts it on the default EventBus for its subscribers. The
 * department picker is a two-column linked picker built from MemoryData's report department list.
 * initPickerViewData must fill that list before initPickerView runs, or the picker gets no items
 * and no listener. salesmansysno from the intent is handed to both pages.
 */
package com.bravoro.erp.workspace.customer;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bravoro.erp.R;
import com.bravoro.erp.app.data.MemoryData;
import com.bravoro.erp.entity.CtmPerformanceFilterEvent;
import com.bravoro.erp.ui.activity.TitleBarActivity;
import com.bravoro.erp.ui.widget.TitleBar;
import com.bravoro.erp.util.ListUtils;
import com.bravoro.erp.workspace.report.model.FirstDpt;
import com.bravoro.erp.workspace.report.model.SecondDpt;
import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CtmPerformanceActivity extends TitleBarActivity {
    @Bind(R.id.workspace_ctm_tab)
    TabLayout tabLayout;
    @Bind(R.id.workspace_ctm_view_pager)
    ViewPager viewPager;

    @Bind(R.id.workspace_drawer_ctm_edt)
    EditText ctmEdt;
    @Bind(R.id.workspace_drawer_phone_edt)
    EditText phoneEdt;
    @Bind(R.id.workspace_drawer_store_edt)
    EditText storeEdt;
    @Bind(R.id.workspace_drawer_biz_tv)
    TextView bizTv;
    @Bind(R.id.workspace_drawer_manager_edt)
    EditText managerEdt;
    @Bind(R.id.workspace_drawer_bottom_left)
    TextView bottomLeft;
    @Bind(R.id.workspace_drawer_bottom_right)
    TextView bottomRight;
    @Bind(R.id.workspace_drawer_content)
    LinearLayout drawerContent;
    @Bind(R.id.workspace_drawer_layout)
    DrawerLayout drawerLayout;

    /**
     * These are the page titles. Each one also goes to its fragment as the "title" argument, and
     * their order fixes the page positions.
     */
    private String[] title = {"今日", "本月"};
    /**
     * Holds the title of the last selected page, set by the page listener; it stays null until a
     * page is selected.
     */
    private String mCurrentViewPagerName;
    private List<Fragment> mFragmentList = new ArrayList<>();

    private OptionsPickerView pvOptions;
    private ArrayList<FirstDpt> options1Items = new ArrayList<FirstDpt>();
    /**
     * The second picker column runs parallel to options1Items: entry i holds the sub-departments
     * of options1Items[i].
     */
    private ArrayList<ArrayList<SecondDpt>> options2Items = new ArrayList<ArrayList<SecondDpt>>();
    private String salesmansysno;
    /**
     * The department number sent with the filter. It is null until a picker choice or a reset, and
     * "" after a reset.
     */
    private String DeptSysNo;

    @Override
    protected void initTitleBar() {
        mTitleBar.setMode(TitleBar.Mode.NaviBack_Title_RightImage)
                .setTitle("客户数据统计")
                .setRightImageResource(R.mipmap.store_filter);
    }

    @Override
    protected void initData() {
        super.initData();
        // A non-null salesmansysno switches the title bar to a mode without the right image, the
        // image whose click opens the filter drawer.
        salesmansysno = getIntent().getStringExtra("salesmansysno");
        if(salesmansysno!=null){
            mTitleBar.setMode(TitleBar.Mode.NaviBack_Title)
                    .setTitle("客户数据统计");
        }
        // Fills the picker lists here so they are ready when initViews calls initPickerView.
        initPickerViewData();
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_ctm_performance;
    }

    @Override
    protected void initRequests() {
        super.initRequests();
    }

    @Override
    protected void initViews() {
        super.initViews();
        initPickerView();
        // Builds one fragment per title, each given its title and the same salesmansysno, which
        // may be null.
        for (int i = 0; i < title.length; i++) {
            CtmPerformanceFragment mFragment = new CtmPerformanceFragment();
            Bundle bundle = new Bundle();
            bundle.putString("title", title[i]);
            bundle.putString("salesmansysno",salesmansysno);
            mFragment.setArguments(bundle);
            mFragmentList.add(mFragment);
        }

        CtmFragmentAdapter adapter = new CtmFragmentAdapter(getSupportFragmentManager(), title, mFragmentList);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        setPageChangeListener();
        // Restores the remembered page without animation, falling back to page 0.
        int currentViewPagerPosition = getCurrentViewPagerPosition();
        viewPager.setCurrentItem(currentViewPagerPosition, false);
    }

    /**
     * Maps mCurrentViewPagerName back to an index: "本月" gives 1, and a null or unknown name gives
     * 0.
     */
    private int getCurrentViewPagerPosition() {
        int position = 0;
        if (mCurrentViewPagerName != null) {
            for (int i = 0; i < title.length; i++) {
                if (mCurrentViewPagerName.equals(title[i]))
                    position = i;
            }
        }
        return position;
    }

    private void setPageChangeListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // position comes from the adapter built on this same title array, so it indexes
                // title within bounds.
                mCurrentViewPagerName = title[position];
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @OnClick({R.id.workspace_drawer_biz_tv, R.id.workspace_drawer_bottom_left, R.id.workspace_drawer_bottom_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.workspace_drawer_biz_tv:

                pvOptions.show();
                break;
            case R.id.workspace_drawer_bottom_left:
                //重置
                DeptSysNo = "";
                ctmEdt.setText("");
                phoneEdt.setText("");
                storeEdt.setText("");
                bizTv.setText("");
                managerEdt.setText("");
                break;
            case R.id.workspace_drawer_bottom_right:
                //提交
                filterData();
                break;
        }
    }

    private void filterData() {
        // The drawer is closed before the event is posted, so it closes whether or not any
        // subscriber reacts.
        drawerLayout.closeDrawer(drawerContent);

        CtmPerformanceFilterEvent event = new CtmPerformanceFilterEvent();
        // Text fields are sent as typed, empty strings included, and DeptSysNo may still be null
        // here.
        event.setDeptSysNo(DeptSysNo);
        event.setCustomerId(ctmEdt.getText().toString());
        event.setContactPhone(phoneEdt.getText().toString());
        event.setCustomerAddressName(storeEdt.getText().toString());
        event.setSalesmanName(managerEdt.getText().toString());
        EventBus.getDefault().post(event);
    }

    @Override
    protected void onTitleBarRightClick() {
        filter();
    }

    private void filter() {
        // The title bar's right image toggles the drawer between open and closed.
        if (drawerLayout.isDrawerOpen(drawerContent))
            drawerLayout.closeDrawer(drawerContent);
        else
            drawerLayout.openDrawer(drawerContent);
    }



    private void initPickerViewData() {
        // If MemoryData holds no departments, nothing is added and both picker lists stay empty.
        if (!ListUtils.isEmpty(MemoryData.getReportDptList())) {
            options1Items.addAll(MemoryData.getReportDptList());
            for (FirstDpt firstDpt : options1Items) {
                ArrayList<SecondDpt> secondDpts = new ArrayList<>();
                // A department without sub-departments gets one placeholder entry. This gives its
                // second column something to show and keeps options2Items index-aligned with
                // options1Items.
                if (ListUtils.isEmpty(firstDpt.getNodes())) {
                    // placeholder entry (sysNo -999999) for a department without sub-departments
                    SecondDpt secondDpt = new SecondDpt();
                    secondDpt.setDepartmentName("");
                    secondDpts.add(secondDpt);
                    secondDpt.setSysNo(-999999);
                } else {
                    secondDpts.addAll(firstDpt.getNodes());
                }
                options2Items.add(secondDpts);
            }
        }
    }

    private void initPickerView() {
        pvOptions = new OptionsPickerView(this);
        // With no departments the picker is created but left unconfigured, so showing it offers
        // nothing to choose.
        if (!ListUtils.isEmpty(options1Items)) {
            pvOptions.setPicker(options1Items, options2Items, true);
            pvOptions.setTitle("部门选择");
            // Neither department column wraps around.
            pvOptions.setCyclic(false, false, true);
            // Preselects the first department and its first sub-department.
            pvOptions.setSelectOptions(0, 0);
            pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    // Choosing a department without sub-departments, or its placeholder entry,
                    // selects the department itself. Otherwise the sub-department's sysNo is sent
                    // and the label joins both names: first-level "A" with sub-department "B"
                    // shows "AB" and sends B's sysNo.
                    if (ListUtils.isEmpty(options1Items.get(options1).getNodes())) {
                        DeptSysNo = options1Items.get(options1).getSysNo() + "";
                        bizTv.setText(options1Items.get(options1).getDepartmentName());
                    } else if (options2Items.get(options1).get(option2).getSysNo() == -999999) {
                        DeptSysNo = options1Items.get(options1).getSysNo() + "";
                        bizTv.setText(options1Items.get(options1).getDepartmentName());
                    } else {

                        DeptSysNo = options2Items.get(options1).get(option2).getSysNo() + "";
                        bizTv.setText(options1Items.get(options1).getDepartmentName() + options2Items.get(options1).get(option2).getDepartmentName());

                    }
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the picker first, then the drawer, and finishes the activity only when
        // neither is open.
        if (pvOptions.isShowing()) {
            pvOptions.dismiss();
        } else if (drawerLayout.isDrawerOpen(drawerContent)) {
            drawerLayout.closeDrawer(drawerContent);
        } else {
            finish();
        }

    }
}
