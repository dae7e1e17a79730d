/*
 * Shows a salesperson performance screen with two tabbed pages and a side drawer for filtering by
 * department. After the views are bound, initViews builds one SalePerformanceFragment per title
 * and links the tabs to the pager, while initRequests asks PerformanceLogic for search conditions
 * of type 1. When the matching SearchConditionEvent arrives, the department tree is turned into
 * three index-aligned option lists that feed a three-column picker. A pick stores the chosen
 * department number in DeptSysNo and shows its name. Confirming in the drawer closes it and posts
 * a SalePerformanceFilterEvent carrying that number.
 */
package com.bravoro.erp.workspace.sale;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bravoro.erp.R;
import com.bravoro.erp.entity.SalePerformanceFilterEvent;
import com.bravoro.erp.entity.SearchConditionBean;
import com.bravoro.erp.entity.SearchConditionEvent;
import com.bravoro.erp.ui.activity.TitleBarActivity;
import com.bravoro.erp.ui.widget.TitleBar;
import com.bravoro.erp.util.ListUtils;
import com.bravoro.erp.util.ResourcesUtils;
import com.bravoro.erp.util.Toaster;
import com.bravoro.erp.workspace.department.PerformanceLogic;
import com.bravoro.erp.workspace.report.model.FirstDpt;
import com.bravoro.erp.workspace.report.model.SecondDpt;
import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SalePerformanceActivity extends TitleBarActivity {

    @Bind(R.id.workspace_sale_tab)
    TabLayout tabLayout;
    @Bind(R.id.workspace_sale_view_pager)
    ViewPager viewPager;
    @Bind(R.id.workspace_drawer_content_tv)
    TextView drawerContentTv;
    @Bind(R.id.workspace_drawer_content)
    LinearLayout drawerContent;
    @Bind(R.id.workspace_drawer_layout)
    DrawerLayout drawerLayout;

    /**
     * This request type is sent with the search-condition call and checked against incoming
     * events, so events of any other type are ignored.
     */
    private static final int sType = 1;
    /**
     * The titles serve as tab labels and as the name saved on page change; their order sets each
     * page's index.
     */
    private String title[] = new String[]{"今日", "本月"};
    private List<Fragment> mFragmentList = new ArrayList<>();

    private ArrayList<FirstDpt> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<SecondDpt>> options2Items = new ArrayList<>();

    /**
     * First picker column: top-level departments in the order the response lists them.
     */
    private ArrayList<SearchConditionBean.DeptBean> optionItem1 = new ArrayList<>();
    /**
     * Second column, with one list per entry of optionItem1 at the same index; a list is never
     * empty because a placeholder stands in for a childless department.
     */
    private ArrayList<ArrayList<SearchConditionBean.DeptBean>> optionItem2 = new ArrayList<>();
    /**
     * Third column, indexed [first][second]; each innermost list likewise holds at least one
     * entry.
     */
    private ArrayList<ArrayList<ArrayList<SearchConditionBean.DeptBean>>> optionItem3 = new ArrayList<>();
    private OptionsPickerView pvOptions;
    private PerformanceLogic logic;

    /**
     * Title of the page last selected, recorded by the page-change listener; it stays null until a
     * page is selected.
     */
    private String mCurrentViewPagerName;
    /**
     * Department number sent with the filter event: null before any pick, empty after the reset
     * button, otherwise the picked SysNo as text.
     */
    private String DeptSysNo;

    @Override
    protected void initTitleBar() {
        mTitleBar.setMode(TitleBar.Mode.NaviBack_Title_RightImage)
                .setTitle("销售员业绩统计")
                .setRightImageResource(R.mipmap.store_filter);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_sale_performance;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Creates one fragment per title in the same order, so page i shows title[i]; the title
        // travels in the fragment's arguments.
        for (int i = 0; i < title.length; i++) {
            SalePerformanceFragment mFragment = new SalePerformanceFragment();
            Bundle bundle = new Bundle();
            bundle.putString("title", title[i]);//利用bundle存储fragment的标题
            mFragment.setArguments(bundle);
            mFragmentList.add(mFragment);
        }

        SaleFragmentAdapter adapter = new SaleFragmentAdapter(getSupportFragmentManager(), title, mFragmentList);
        viewPager.setAdapter(adapter);
        // Ties the tabs to the pager so that tapping a tab and swiping keep both in step.
        tabLayout.setupWithViewPager(viewPager);
        setPageChangeListener();

        // With mCurrentViewPagerName still null this resolves to 0, the first page.
        int currentViewPagerPosition = getCurrentViewPagerPosition();
        viewPager.setCurrentItem(currentViewPagerPosition, false);
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        // The reply is handled in onSearchConditionEvent, which accepts only events whose type
        // equals sType.
        logic = new PerformanceLogic(this);
        logic.GetPerformanceSearchCondition(sType);
    }

    // <editor-fold defaultstate="collapsed" desc="事件">

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchConditionEvent(SearchConditionEvent event) {
        // Runs on the main thread, so the lists and the picker are built on the UI thread. On
        // failure a toast shows the server's message, or a no-network text when no error info came
        // back.
        if (event.isSuccess()) {
            if (event.getType() == sType) {
                List<SearchConditionBean.DeptBean> dptBean = event.getResponse().getData().getDepts();
                // Each pass over optionItem1 appends exactly one list to optionItem2, keeping the
                // two index-aligned.
                optionItem1.addAll(dptBean);
                for (SearchConditionBean.DeptBean firstDpt : optionItem1) {
                    ArrayList<SearchConditionBean.DeptBean> seconds = new ArrayList<>();
                    // A childless department gets one placeholder child (blank name, SysNo
                    // -999999), so the second column always has a row at that index.
                    if (firstDpt.getNodes().size() == 0) {
                        SearchConditionBean.DeptBean second = new SearchConditionBean.DeptBean();
                        second.setDepartmentName("");
                        second.setSysNo(-999999);
                        // The placeholder is given an empty node list so the third-level pass
                        // treats it as a leaf and gives it a placeholder of its own.
                        second.setNodes(new ArrayList<>());
                        seconds.add(second);
                    } else {
                        seconds.addAll(firstDpt.getNodes());
                    }
                    optionItem2.add(seconds);
                }

                // Walks optionItem2 in order so optionItem3[i][j] matches optionItem2[i][j].
                // Example: department A with children B (no children) and C (children D, E) gives
                // column two [B, C] and column three [[placeholder], [D, E]].
                for (List<SearchConditionBean.DeptBean> secondDpt : optionItem2) {
                    ArrayList<ArrayList<SearchConditionBean.DeptBean>> thirds = new ArrayList<>();
                    for (SearchConditionBean.DeptBean thirdDpt : secondDpt) {
                        ArrayList<SearchConditionBean.DeptBean> thirds_new = new ArrayList<>();
                        if (thirdDpt.getNodes().size() == 0) {
                            SearchConditionBean.DeptBean third = new SearchConditionBean.DeptBean();
                            third.setDepartmentName("");
                            third.setSysNo(-999999);
                            thirds_new.add(third);
                        } else {
                            thirds_new.addAll(thirdDpt.getNodes());
                        }
                        thirds.add(thirds_new);
                    }
                    optionItem3.add(thirds);
                }
                // The picker is built only once all three lists are complete.
                initPickerView();
            }
        } else {
            if (event.getErrorInfo() != null) {
                Toaster.showShortToast(String.valueOf(event.getErrorInfo().getErrorMsg()));
            } else {
                Toaster.showShortToast(ResourcesUtils.getString(R.string.request_no_network));
            }
        }
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="ViewPager的初始化和响应">

    /**
     * 获取当前ViewPager的位置
     */
    private int getCurrentViewPagerPosition() {
        // Returns the index of the saved title, or 0 when none is saved or none matches; if titles
        // repeated, the last match would win.
        int position = 0;
        if (mCurrentViewPagerName != null) {
            for (int i = 0; i < title.length; i++) {
                if (mCurrentViewPagerName.equals(title[i])) {
                    position = i;
                }
            }
        }
        return position;
    }

    /**
     * 设置ViewPager的页面改变监听器
     */
    private void setPageChangeListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Saves the selected page's title for getCurrentViewPagerPosition.
                mCurrentViewPagerName = title[position];
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="事件处理">

    @OnClick({R.id.workspace_drawer_bottom_left, R.id.workspace_drawer_bottom_right, R.id.workspace_drawer_content_tv})
    public void onClick(View view) {
        // The left button clears the department text and number without posting anything. The
        // right button applies the filter. Tapping the text opens the picker, which does nothing
        // until the search conditions have loaded.
        switch (view.getId()) {
            case R.id.workspace_drawer_bottom_left:
                DeptSysNo = "";
                drawerContentTv.setText("");
                break;
            case R.id.workspace_drawer_bottom_right:
                filterData();
                break;
            case R.id.workspace_drawer_content_tv:
                if (pvOptions != null) {
                    pvOptions.show();
                }
                break;
        }
    }

    private void filterData() {
        // Closes the drawer before posting; the event carries whatever DeptSysNo holds at that
        // moment, including null or empty.
        drawerLayout.closeDrawer(drawerContent);
        SalePerformanceFilterEvent event = new SalePerformanceFilterEvent();
        event.setDeptSysNo(DeptSysNo);
        EventBus.getDefault().post(event);
    }

    @Override
    protected void onTitleBarRightClick() {
        // The title bar's right image toggles the filter drawer.
        filter();
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="业务逻辑处理">

    private void initPickerView() {
        // A picker is created even when no departments arrived, but it gets data and a listener
        // only if optionItem1 is non-empty.
        pvOptions = new OptionsPickerView(this);
        if (!ListUtils.isEmpty(optionItem1)) {
            pvOptions.setPicker(optionItem1, optionItem2, optionItem3, true);
            pvOptions.setTitle("部门选择");
            pvOptions.setCyclic(false, false, false);
            // Starts on the first entry of each column, with cycling turned off in all three
            // columns.
            pvOptions.setSelectOptions(0, 0, 0);
            pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    // -999999 marks a placeholder child: the selection resolves to its parent department
                    if (ListUtils.isEmpty(optionItem1.get(options1).getNodes())) {
                        // A first-level department with no children resolves to itself, whatever
                        // the other columns show.
                        DeptSysNo = optionItem1.get(options1).getSysNo() + "";
                        drawerContentTv.setText(optionItem1.get(options1).getDepartmentName());
                    } else {
                        if (optionItem2.get(options1).get(option2).getSysNo() == -999999) {
                            DeptSysNo = optionItem1.get(options1).getSysNo() + "";
                            drawerContentTv.setText(optionItem1.get(options1).getDepartmentName());
                        } else {
                            // Picks the deepest real department along the path. Example: A, B,
                            // placeholder stores B's SysNo and name, while A, C, D stores D's.
                            if (optionItem3.get(options1).get(option2).get(options3).getSysNo() == -999999) {
                                DeptSysNo = optionItem2.get(options1).get(option2).getSysNo() + "";
                                drawerContentTv.setText(optionItem2.get(options1).get(option2).getDepartmentName());
                            } else {
                                DeptSysNo = optionItem3.get(options1).get(option2).get(options3).getSysNo() + "";
                                drawerContentTv.setText(optionItem3.get(options1).get(option2).get(options3).getDepartmentName());
                            }
                        }
                    }
                }
            });
        }
    }

    private void filter() {
        // Opens the drawer when it is closed and closes it when it is open.
        if (drawerLayout.isDrawerOpen(drawerContent)) {
            drawerLayout.closeDrawer(drawerContent);
        } else {
            drawerLayout.openDrawer(drawerContent);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open picker first, then an open drawer, and only then finishes the
        // activity.
        if (pvOptions != null && pvOptions.isShowing()) {
            pvOptions.dismiss();
        } else if (drawerLayout.isDrawerOpen(drawerContent)) {
            drawerLayout.closeDrawer(drawerContent);
        } else {
            finish();
        }
    }

    // </editor-fold>

}
