/*
 * Shows a department's performance in two tabs, each a DptPerformanceFragment given its tab title
 * and the department number from the intent, beside a side drawer of customer-type filter tags.
 * initRequests asks for search conditions, and the EventBus reply, handled on the main thread,
 * builds the tags. It also installs a tap handler that toggles keys in listType and rebuilds the
 * comma-joined customerType. The drawer's right button closes the drawer and posts that string in
 * a DptPerformanceFilterEvent, while the title bar's back click posts a DptBackClickEvent.
 */
package com.bravoro.erp.workspace.department;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.bravoro.erp.R;
import com.bravoro.erp.entity.DptBackClickEvent;
import com.bravoro.erp.entity.DptPerformanceFilterEvent;
import com.bravoro.erp.entity.SearchConditionBean;
import com.bravoro.erp.entity.SearchConditionEvent;
import com.bravoro.erp.ui.activity.TitleBarActivity;
import com.bravoro.erp.ui.widget.TagsFlowLayoutNew;
import com.bravoro.erp.ui.widget.TitleBar;
import com.bravoro.erp.util.Logger;
import com.bravoro.erp.util.ResourcesUtils;
import com.bravoro.erp.util.Toaster;
import com.bravoro.erp.workspace.visitmanagement.plan.model.BaseTag;
import com.bravoro.erp.workspace.visitmanagement.plan.model.SourceTag;
import com.bravoro.erp.workspace.visitmanagement.plan.model.TagsNeedModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 业绩统计
 */

public class DptPerformanceActivity extends TitleBarActivity {
    /**
     * Sent with the request and compared with each reply's type, so only replies for this request
     * type build the tags.
     */
    private static final int sType = 2;
    @Bind(R.id.workspace_drawer_layout)
    DrawerLayout drawerLayout;
    @Bind(R.id.workspace_drawer_content)
    LinearLayout drawerContent;
    @Bind(R.id.workspace_dpt_source_tags)
    TagsFlowLayoutNew sourceViewTags;

    @Bind(R.id.workspace_dpt_tab)
    TabLayout tabLayout;
    @Bind(R.id.workspace_dpt_view_pager)
    ViewPager viewPager;
    /**
     * Used as the tab labels, as each fragment's title argument, and as the key for restoring the
     * selected page.
     */
    private String[] title = new String[]{"今日", "本月"};
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Set only by the page-change listener and null until a page is selected, which makes the
     * restore step choose tab 0.
     */
    private String mCurrentViewPagerName;

    /**
     * Selected customer-type keys as strings, in the order they were first toggled on.
     */
    private List<String> listType = new ArrayList<>();

    private String deptSysNo;//要查询的部门

    private PerformanceLogic logic;

    List<SourceTag> sourceTags = new ArrayList<>();

    /**
     * Stays null until a tag is tapped or the reset button is pressed, so filtering before either
     * posts a null customer type.
     */
    private String customerType;//部门筛选条件类型，以逗号分隔

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The back arrow only posts the event here; the hardware back key is handled separately in
        // onBackPressed.
        mTitleBar.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DptBackClickEvent event = new DptBackClickEvent();
                EventBus.getDefault().post(event);
            }
        });
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setMode(TitleBar.Mode.NaviBack_Title_RightImage)
                .setTitle("部门业绩统计")
                .setRightImageResource(R.mipmap.store_filter);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_dpt_performance;
    }

    @Override
    protected void initData() {
        super.initData();
        // Null when the intent carries no such extra; the value goes unchanged into every
        // fragment, so initViews relies on this having run first.
        deptSysNo = getIntent().getStringExtra("deptSysNo");
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        logic = new PerformanceLogic(this);
        // The reply arrives as a SearchConditionEvent, handled in onSearchConditionEvent.
        logic.GetPerformanceSearchCondition(sType);
    }

    @Override
    protected void initViews() {
        super.initViews();

        // One fragment per title, so the tab count always equals title.length.
        for (int i = 0; i < title.length; i++) {
            DptPerformanceFragment mFragment = new DptPerformanceFragment();
            Bundle bundle = new Bundle();
            bundle.putString("title", title[i]);
            bundle.putString("deptSysNo", deptSysNo);
            mFragment.setArguments(bundle);
            mFragmentList.add(mFragment);
        }
        DptFragmentAdapter adapter = new DptFragmentAdapter(getSupportFragmentManager(), title, mFragmentList);
        viewPager.setAdapter(adapter);

        tabLayout.setupWithViewPager(viewPager);
        setPageChangeListener();

        // Jumps without animation; with no saved page name this is tab 0.
        int currentViewPagerPosition = getCurrentViewPagerPosition();
        viewPager.setCurrentItem(currentViewPagerPosition, false);
    }

    private int getCurrentViewPagerPosition() {
        int position = 0;
        if (null != mCurrentViewPagerName) {
            // The loop has no break, so the last equal title wins; for example "本月" gives position
            // 1.
            for (int i = 0; i < title.length; i++) {
                if (mCurrentViewPagerName.equals(title[i])) {
                    position = i;
                }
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
                mCurrentViewPagerName = title[position];
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void onTitleBarRightClick() {
        filter();

    }

    private void filter() {
        // The title bar's right image toggles the drawer.
        if (drawerLayout.isDrawerOpen(drawerContent)) {
            drawerLayout.closeDrawer(drawerContent);
        } else {
            drawerLayout.openDrawer(drawerContent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchConditionEvent(SearchConditionEvent event) {
        if (event.isSuccess()) {
            if (event.getType() == sType) {
                final List<SearchConditionBean.CustomerTypeBean> customer = event.getResponse().getData().getCustomerTypes();
                // Keys must be numeric text, or Integer.parseInt throws NumberFormatException;
                // sourceTags is appended to and never cleared here, so a second matching reply
                // adds another copy of each tag.
                for (int i = 0; i < customer.size(); i++) {
                    sourceTags.add(new SourceTag(Integer.parseInt(customer.get(i).getKey()), customer.get(i).getValue()));
                }
                // The handler keeps this reply's customer list so the empty-selection fallback can
                // use its keys.
                final TagsFlowLayoutNew.OnItemClick onItemClick = new TagsFlowLayoutNew.OnItemClick() {
                    @Override
                    public void onClick(List<TagsNeedModel> tagList) {
                        // Only the first tag in the list is read; its key is removed if already
                        // selected, otherwise appended.
                        int key = tagList.get(0).getKey();
                        if (listType.contains(String.valueOf(key))) {
                            listType.remove(String.valueOf(key));
                        } else {
                            listType.add(String.valueOf(key));
                        }
                        Logger.d("DptPerformance", listType.toString());
                        StringBuffer sb = new StringBuffer();
                        for (int i = 0; i < listType.size(); i++) {
                            sb.append(listType.get(i));
                            sb.append(",");
                        }
                        if (listType.size() > 0) {
                            // Drops the trailing comma: listType ["0", "9"] builds "0,9," and
                            // yields "0,9".
                            customerType = sb.toString().substring(0, sb.toString().length() - 1);
                        } else {
                            // nothing selected: fall back to all customer types
                            StringBuffer sb1 = new StringBuffer();
                            // With the last key deselected, every key from the reply is joined
                            // instead; an empty reply list would make substring(0, -1) throw
                            // StringIndexOutOfBoundsException.
                            for (int i = 0; i < customer.size(); i++) {
                                sb1.append(customer.get(i).getKey());
                                sb1.append(",");
                            }
                            customerType = sb1.toString().substring(0, sb1.toString().length() - 1);
                        }
                    }
                };
                // Posted on the drawer, so the tags are built once it is laid out and has its width.
                drawerLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        sourceViewTags.initViews(convertToTagModel(sourceTags), onItemClick);
                    }
                });
            }
        } else {
            // Shows the server's error message when there is one, otherwise the no-network string.
            if (event.getErrorInfo() != null) {
                Toaster.showShortToast(String.valueOf(event.getErrorInfo().getErrorMsg()));
            } else {
                Toaster.showShortToast(ResourcesUtils.getString(R.string.request_no_network));
            }
        }
    }

    /**
     * Each tag builds its own model, so SourceTag and any other BaseTag subtype share this
     * conversion.
     */
    private <T extends BaseTag> List<TagsNeedModel> convertToTagModel(List<T> baseTags) {
        List<TagsNeedModel> models = new ArrayList<>();
        for (T baseTag : baseTags) {
            models.add(baseTag.convertToModel());
        }
        return models;
    }

    @OnClick({R.id.workspace_drawer_bottom_left, R.id.workspace_drawer_bottom_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.workspace_drawer_bottom_left:
                // Reset restores the tags' default display and preselects keys 0 and 9; note this
                // customerType has a space after the comma, unlike strings built by the tap
                // handler.
                sourceViewTags.setDefault(convertToTagModel(sourceTags));
                listType.clear();
                listType.add("0");
                listType.add("9");
                customerType = "0, 9";
                break;
            case R.id.workspace_drawer_bottom_right:
                filterData();
                break;

        }
    }

    /**
     * Closes the drawer before posting, so fragments receive the filter with the drawer already
     * dismissed.
     */
    private void filterData() {
        drawerLayout.closeDrawer(drawerContent);
        DptPerformanceFilterEvent event = new DptPerformanceFilterEvent();
        event.setCustomerType(customerType);
        EventBus.getDefault().post(event);
    }

    @Override
    public void onBackPressed() {
        // A back press with the drawer open only closes it; a further press finishes the activity.
        if (drawerLayout.isDrawerOpen(drawerContent)) {
            drawerLayout.closeDrawer(drawerContent);
        } else {
            finish();
        }
    }
}
