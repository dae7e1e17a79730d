/*
 * Shows a two-tab visit list: a ViewPager with a planned-visit page and a recommended-visit page,
 * a title strip whose selected tab is marked by a sliding bar, and a side drawer of filter inputs.
 * A tab change, whether from a title tap or a page swipe, goes through changeTitle. changeTitle
 * syncs title selection, the right title-bar icon, the pager page and the bar animation, and
 * records the tab in currIndex. The right title-bar button opens another activity on tab 0 and
 * toggles the filter drawer on tab 1. Drawer inputs fill fields that filterQuery packs into a
 * VisitEntity before posting a RefreshEvent on EventBus, and resetQuery restores their starting
 * values.
 */
package com.bravoro.erp.workspace.visitmanagement.plan.ui;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bravoro.erp.R;
import com.bravoro.erp.app.data.MemoryData;
import com.bravoro.erp.base.adapter.FragmentAdapter;
import com.bravoro.erp.ui.activity.TitleBarActivity;
import com.bravoro.erp.ui.dialog.SelectionDialog;
import com.bravoro.erp.ui.fragment.BaseFragment;
import com.bravoro.erp.ui.widget.AreaPopupWindow;
import com.bravoro.erp.ui.widget.TagsFlowLayout;
import com.bravoro.erp.ui.widget.TitleBar;
import com.bravoro.erp.util.LayoutUtils;
import com.bravoro.erp.util.ListUtils;
import com.bravoro.erp.util.Toaster;
import com.bravoro.erp.workspace.storemanagement.CustomerManager;
import com.bravoro.erp.workspace.visitmanagement.plan.biz.VisitPlanLogic;
import com.bravoro.erp.workspace.visitmanagement.plan.model.BaseTag;
import com.bravoro.erp.workspace.visitmanagement.plan.model.CircleTag;
import com.bravoro.erp.workspace.visitmanagement.plan.model.SourceTag;
import com.bravoro.erp.workspace.visitmanagement.plan.model.StatusTag;
import com.bravoro.erp.workspace.visitmanagement.plan.model.StoreTag;
import com.bravoro.erp.workspace.visitmanagement.plan.model.TagsNeedModel;
import com.bravoro.erp.workspace.visitmanagement.plan.model.VisitEntity;
import com.bravoro.erp.workspace.visitmanagement.plan.model.event.RefreshEvent;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Also acts as the SelectionDialog.ManagerConfirm callback, receiving the manager picked in the
 * dialog that selectManager opens.
 */
public class VisitPlanActivity extends TitleBarActivity implements SelectionDialog.ManagerConfirm {
    @Bind(R.id.order_list_tab_ll_bar)
    LinearLayout orderListTabLlBar;
    @Bind(R.id.ll_po_detail_title)
    LinearLayout ll_Title;
    @Bind(R.id.tv_po_detail_basic_info)
    TextView tv_Title1;
    @Bind(R.id.tv_po_detail_product_list)
    TextView tv_Title2;
    @Bind(R.id.vp_container)
    ViewPager vp_Container;
    @Bind(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @Bind(R.id.drawer_content)
    LinearLayout drawerContent;
    @Bind(R.id.ll_test)
    LinearLayout llTest;
    @Bind(R.id.id_status_tags)
    TagsFlowLayout statusTagsView;
    @Bind(R.id.id_store_tags)
    TagsFlowLayout storeTagsView;
    @Bind(R.id.id_source_tags)
    TagsFlowLayout sourceTagsView;
    @Bind(R.id.id_circle_tags)
    TagsFlowLayout circleTagsView;
    @Bind(R.id.tv_stock)
    TextView tvStock;
    @Bind(R.id.et_store_name)
    EditText etStoreName;
    @Bind(R.id.et_contact)
    EditText etContact;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_address)
    EditText etAddress;
    @Bind(R.id.tv_manager_name)
    TextView tvManagerName;
    @Bind(R.id.tv_customer_title)
    TextView tvCustomerTitle;
    @Bind(R.id.ll_customer_title)
    LinearLayout llCustomerTitle;
    @Bind(R.id.tv_store_title)
    TextView tvStoreTitle;
    @Bind(R.id.ll_store_title)
    LinearLayout llStoreTitle;

    /**
     * Number of tabs; initBar divides the screen width by it to size the sliding bar.
     */
    private final int COUNT = 2;
    /**
     * Length in milliseconds of the bar's slide from one tab to the other.
     */
    private final long duration = 300;
    /**
     * Set in initBar to one tab's width in pixels; changeAnimation uses it as the x position of
     * tab 1.
     */
    private int one;
    private int two;
    /**
     * Province, city and district positions last confirmed in the area popup; passed back into
     * AreaPopupWindow so the popup reopens at them.
     */
    private int mPoSite = 0;
    private int mPoStock = 0;
    private int mPoSd = 0;
    /**
     * Index of the tab currently shown; changeTitle skips any position equal to it, and
     * changeAnimation updates it.
     */
    private int currIndex = 0;
    private int zero = 0;//动画图片偏移量
    private int tabIndex = 0;
    /**
     * District sysNo from the area popup, kept as a string and parsed by filterQuery; resetQuery
     * restores this starting value.
     */
    private String mPoSdSysNo = "-999999";
    /**
     * Selected manager's sysNo, set by managerSelection; its starting and reset value equals the
     * sysNo of the entry selectManager prepends to the dialog list.
     */
    private int salesMan = -999999;
    private VisitPlanLogic mLogic;
    private AreaPopupWindow stockPopupWindow;
    /**
     * customerStatus and isValid hold the keys of the selected status and store tags; their
     * starting values equal the keys of each group's default tag.
     */
    private int customerStatus = 0;
    private int isValid = 1;
    /**
     * source and interval hold the selected source and period tag keys and keep this starting
     * value until a tag is tapped.
     */
    private int source = -999999;
    private int interval = -999999;
    /**
     * Built by filterQuery and returned by getQueryEntity; null before the first query and after a
     * reset.
     */
    private VisitEntity queryEntity;

    /**
     * Slides the tab bar from the old tab's x position, read from currIndex, to the new tab's. On
     * a 1080 px wide screen one is 540, so going from tab 0 to tab 1 animates x from 0 to 540 over
     * 300 ms; reselecting the shown tab gives a zero-length move.
     */
    private void changeAnimation(int position) {
        Animation animation = null;
        switch (position) {
            case 0:
                tabIndex = 0;
                if (currIndex == 0) {
                    animation = new TranslateAnimation(zero, zero, zero, zero);
                } else if (currIndex == 1) {
                    animation = new TranslateAnimation(one, zero, zero, zero);
                }
                break;
            case 1:
                tabIndex = 1;
                if (currIndex == 0) {
                    animation = new TranslateAnimation(zero, one, zero, zero);
                } else if (currIndex == 1) {
                    animation = new TranslateAnimation(one, one, zero, zero);
                }
                break;
            default:
                break;
        }
        // currIndex is updated only after the start position has been chosen, because the next
        // call reads it as the tab to slide from.
        currIndex = tabIndex;
        animation.setFillAfter(true);// True:图片停在动画结束位置
        animation.setDuration(duration);
        orderListTabLlBar.startAnimation(animation);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_visit_plan;
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setMode(TitleBar.Mode.NaviBack_Title_RightImage)
                .setRightImageResource(R.mipmap.store_add)
                .setTitle("拜访列表");
    }

    /**
     * The right button's action follows the tab: tab 0 opens AllVisitActivity, tab 1 toggles the
     * filter drawer, and changeTitle swaps the icon to match.
     */
    @Override
    protected void onTitleBarRightClick() {
        if (currIndex == 0) {
            simpleStartActivity(AllVisitActivity.class);
        } else {
            filterStore();
        }
    }

    private void filterStore() {
        if (drawerLayout.isDrawerOpen(drawerContent)) {
            drawerLayout.closeDrawer(drawerContent);
        } else {
            drawerLayout.openDrawer(drawerContent);
        }
    }

    /**
     * mLogic is created here; the drawer listener, initRequests, selectManager and filterQuery all
     * call it.
     */
    @Override
    protected void initData() {
        super.initData();
        mLogic = new VisitPlanLogic(mActivity);
        salesMan = -999999;
    }

    /**
     * initTitle runs before initBar, but its changeTitle(0) returns at once because currIndex is
     * already 0, so no animation reads one before initBar sets it.
     */
    @Override
    protected void initViews() {
        super.initViews();
        initTitle();
        initBar();
        initDrawerLayout();
        initViewPager();
        tvStock.setOnClickListener(mOnStockClickListener);
        // initTags is posted to the drawer layout's queue, so it runs after initViews has returned
        // rather than during it.
        drawerLayout.post(new Runnable() {
            @Override
            public void run() {
                initTags();
            }
        });
    }

    /**
     * Opens the area picker at the bottom of layout, seeded with the cached province list and the
     * last confirmed positions; with no cached provinces it shows a toast instead.
     */
    public void showProvince(Activity activity, View layout) {
        if (ListUtils.isEmpty(MemoryData.getStoreProvinceList())) {
            Toast.makeText(mActivity, "暂无地区信息", Toast.LENGTH_SHORT).show();
        } else {
            stockPopupWindow = new AreaPopupWindow(mActivity, confirmClick, MemoryData.getStoreProvinceList(), mPoSite, mPoStock, mPoSd);
            if (stockPopupWindow != null) {
                stockPopupWindow.showAtLocation(layout, Gravity.BOTTOM, 0, 0);
            } else {
                Toaster.showShortToast("网络故障,地址获取失败");
            }
        }
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        // Asks the logic layer for customer area data; showProvince later reads the province list
        // from MemoryData.
        mLogic.getCustomerArea();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Fills the four filter tag groups; a tap on a tag stores its key in the matching field. Only
     * the status and store groups get a default selection, at index 0, and its keys (0 and 1)
     * equal the starting customerStatus and isValid. The customer and store title rows are hidden
     * here.
     */
    private void initTags() {
        List<StatusTag> statusTags = new ArrayList<>();
        statusTags.add(new StatusTag(0, "有效"));
        statusTags.add(new StatusTag(-1, "无效"));
        statusTags.add(new StatusTag(2, "待审核"));
        statusTagsView.initViews(convertToTagModel(statusTags), new TagsFlowLayout.OnItemClick() {
            @Override
            public void onClick(TagsNeedModel tag) {
                customerStatus = tag.getKey();
            }
        });
        statusTagsView.setDefault(0, new TagsNeedModel(0, "有效"));
        llCustomerTitle.setVisibility(View.GONE);
        tvCustomerTitle.setVisibility(View.GONE);

        List<StoreTag> storeTags = new ArrayList<>();
        storeTags.add(new StoreTag(1, "正常营业"));
        storeTags.add(new StoreTag(0, "关店停业"));

        storeTagsView.initViews(convertToTagModel(storeTags), new TagsFlowLayout.OnItemClick() {
            @Override
            public void onClick(TagsNeedModel tag) {
                isValid = tag.getKey();
            }
        });
        storeTagsView.setDefault(0, new TagsNeedModel(1, "正常营业"));
        llStoreTitle.setVisibility(View.GONE);
        tvStoreTitle.setVisibility(View.GONE);

        List<SourceTag> sourceTags = new ArrayList<>();
        sourceTags.add(new SourceTag(1, "流失预警"));
        sourceTags.add(new SourceTag(2, "拒收退货"));
        sourceTags.add(new SourceTag(3, "拜访KPI"));
        sourceTagsView.initViews(convertToTagModel(sourceTags), new TagsFlowLayout.OnItemClick() {
            @Override
            public void onClick(TagsNeedModel tag) {
                source = tag.getKey();
            }
        });

        List<CircleTag> circleTags = new ArrayList<>();
        circleTags.add(new CircleTag(1, "3天内"));
        circleTags.add(new CircleTag(2, "3-7天"));
        circleTags.add(new CircleTag(3, "7-15天"));
        circleTags.add(new CircleTag(4, "15天以上"));
        circleTagsView.initViews(convertToTagModel(circleTags), new TagsFlowLayout.OnItemClick() {
            @Override
            public void onClick(TagsNeedModel tag) {
                interval = tag.getKey();
            }
        });
    }

    /**
     * Maps each tag to its display model, keeping list order; an empty list gives an empty result.
     */
    private <T extends BaseTag> List<TagsNeedModel> convertToTagModel(List<T> baseTags) {
        List<TagsNeedModel> models = new ArrayList<>();
        for (T baseTag : baseTags) {
            models.add(baseTag.convertToModel());
        }
        return models;
    }

    /**
     * Each title's view tag holds its tab index, which mOnTitleClickListner reads back.
     */
    private void initTitle() {
        tv_Title1.setTag(0);
        tv_Title1.setOnClickListener(mOnTitleClickListner);
        tv_Title2.setTag(1);
        tv_Title2.setOnClickListener(mOnTitleClickListner);
        changeTitle(0);
    }

    /**
     * With COUNT at 2 the bar is half the screen wide, for example 540 px on a 1080 px display,
     * matching the width of one title.
     */
    private void initBar() {
        Display screenDisplay = getWindowManager().getDefaultDisplay();
        int screenWidth = screenDisplay.getWidth();
        one = screenWidth / COUNT;
        two = one * 2;
        //修改Tab bar的宽度
        ViewGroup.LayoutParams tabLlBarlp = orderListTabLlBar.getLayoutParams();
        tabLlBarlp.width = one;
        orderListTabLlBar.setLayoutParams(tabLlBarlp);
    }

    /**
     * The drawer is locked closed, so a swipe cannot open it and only filterStore does. Sliding it
     * or tapping llTest hides the soft keyboard through the logic layer.
     */
    private void initDrawerLayout() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                mLogic.hideSoftInputFromWindow(mActivity);
                super.onDrawerSlide(drawerView, slideOffset);
            }
        });
        llTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLogic.hideSoftInputFromWindow(mActivity);
            }
        });
    }

    /**
     * The one place a tab change is applied, whether it starts from a title tap or a page swipe. A
     * position equal to currIndex returns at once, so a repeated selection does nothing.
     */
    private void changeTitle(int position) {
        if (position != currIndex) {
            mTitleBar.setRightImageResource(position == 0 ? R.mipmap.store_add : R.mipmap.store_filter);
            // Relies on each child of ll_Title being a TextView whose child index equals its tab
            // index.
            for (int i = 0; i < ll_Title.getChildCount(); i++) {
                TextView tv = (TextView) ll_Title.getChildAt(i);
                if (position == i) {
                    tv.setSelected(true);
                } else {
                    tv.setSelected(false);
                }
            }
            vp_Container.setCurrentItem(position);
            changeAnimation(position);
        }
    }

    private View.OnClickListener mOnTitleClickListner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // initTitle stored an int as the tag, so unboxing it gives the tab index.
            int position = (int) v.getTag();
            changeTitle(position);
        }
    };
    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            changeTitle(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    private void initViewPager() {
        OrderFragmentAdapter fragmentAdapter = new OrderFragmentAdapter(this, getFragments());
        vp_Container.setAdapter(fragmentAdapter);
        vp_Container.addOnPageChangeListener(mOnPageChangeListener);
    }

    /**
     * Page order sets the tab indices: 0 is the planned-visit fragment and 1 the recommended one.
     */
    private List<BaseFragment> getFragments() {
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new PlanVisitFragment());
        fragments.add(new RecommendVisitFragment());
        return fragments;
    }

    /**
     * Back closes an open filter drawer first and finishes the activity only when the drawer is
     * already closed.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(drawerContent)) {
            drawerLayout.closeDrawer(drawerContent);
        } else {
            finish();
        }
    }
    /**
     * With no cached managers it asks the logic layer to fetch them and shows nothing on this tap.
     * Otherwise it copies the cache, so the cached list does not gain the extra entry. It prepends
     * an entry whose sysNo equals the starting salesMan, then shows the dialog with this activity
     * as the callback.
     */
    @OnClick(R.id.rl_customer_manager)
    public void selectManager(){
        if (ListUtils.isEmpty(MemoryData.getCtManagerList())) {
            mLogic.getCustomerManager();
        } else {
            List<CustomerManager> ctManagerList = new ArrayList<>();
            ctManagerList.addAll(MemoryData.getCtManagerList());
            CustomerManager temp = new CustomerManager();
            temp.setSysNo(-999999);
            temp.setUserNamme("全部");
            ctManagerList.add(0, temp);
            SelectionDialog.getInstance().showManager(mActivity, ctManagerList, this);
        }
    }

    /**
     * Both drawer buttons arrive here, and the view id chooses between reset and query.
     */
    @OnClick({R.id.drawer_left, R.id.drawer_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.drawer_left:
                //重置
                resetQuery();
                break;
            case R.id.drawer_right:
                //查询
                filterQuery();
                break;
        }
    }

    /**
     * Checks the phone only when one was typed; an invalid number shows a toast and returns,
     * leaving the drawer open and queryEntity unchanged. Otherwise it builds a fresh VisitEntity
     * from the area, manager, source, period and the four text inputs. It then logs the entity as
     * JSON, closes the drawer and posts a RefreshEvent.
     */
    private void filterQuery() {
        if (!LayoutUtils.isTextViewEmpty(etPhone)) {
            if (!mLogic.checkPhoneNumber(LayoutUtils.getTextViewText(etPhone))) {
                Toast.makeText(mActivity, "请输入合法的手机号", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        queryEntity = new VisitEntity();
        // Integer.parseInt turns the stored district sysNo back into an int; the starting string
        // parses to -999999.
        queryEntity.setAreaSysNo(Integer.parseInt(mPoSdSysNo));
        queryEntity.setSalesMan(salesMan);
        queryEntity.setSource(source);
        queryEntity.setInterval(interval);
        queryEntity.setName(LayoutUtils.getTextViewText(etStoreName));
        queryEntity.setContact(LayoutUtils.getTextViewText(etContact));
        queryEntity.setCellPhone(LayoutUtils.getTextViewText(etPhone));
        queryEntity.setAddress(LayoutUtils.getTextViewText(etAddress));
        Log.d("json", "json=" + new Gson().toJson(queryEntity));
        drawerLayout.closeDrawer(drawerContent);
        EventBus.getDefault().post(new RefreshEvent());
    }

    /**
     * Puts every filter back to its field-declaration value and reselects the default status and
     * store tags. The source and period groups are cleared, and queryEntity is dropped, so
     * getQueryEntity returns null.
     */
    private void resetQuery() {
        LayoutUtils.setText(etAddress, "");
        LayoutUtils.setText(etPhone, "");
        LayoutUtils.setText(etContact, "");
        LayoutUtils.setText(etStoreName, "");
        LayoutUtils.setText(tvStock, "");
        LayoutUtils.setText(tvManagerName, "全部");
        source = -999999;
        interval = -999999;
        salesMan = -999999;
        isValid = 1;
        customerStatus = 0;
        mPoSdSysNo = "-999999";
        statusTagsView.setDefault(0, new TagsNeedModel(0,"有效"));
        storeTagsView.setDefault(0,new TagsNeedModel(1,"正常营业"));
        sourceTagsView.clear();
        circleTagsView.clear();
        queryEntity = null;
    }

    /**
     * Confirm handler for the area popup: when isStock() reports true, the popup stays open with a
     * toast. Otherwise it closes and stores the three positions. It then walks the province, city
     * and area lists with them to build the label (city name, a comma, district name) and to take
     * the district's sysNo.
     */
    private View.OnClickListener confirmClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (stockPopupWindow.isStock()) {
                Toast.makeText(mActivity, "暂无库区，请重新选择", Toast.LENGTH_SHORT).show();
            } else {
                stockPopupWindow.dismiss();
                mPoSite = stockPopupWindow.getProvincePosition();
                mPoStock = stockPopupWindow.getCityPosition();
                mPoSd = stockPopupWindow.getCountyPosition();
                String stockName = MemoryData.getStoreProvinceList().get(mPoSite).getCity().get(mPoStock).getCityName() + "," + MemoryData.getStoreProvinceList().get(mPoSite).getCity().get(mPoStock).getArea().get(mPoSd).getDistrictName();
                mPoSdSysNo = MemoryData.getStoreProvinceList().get(mPoSite).getCity().get(mPoStock).getArea().get(mPoSd).getSysNo();
                tvStock.setText(stockName);
            }
        }
    };
    private View.OnClickListener mOnStockClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showProvince(mActivity, tvStock);
        }
    };

    public VisitEntity getQueryEntity() {
        return queryEntity;
    }

    /**
     * Wraps the shared FragmentAdapter around the activity's fragment list and adds no behaviour
     * of its own.
     */
    private class OrderFragmentAdapter extends FragmentAdapter<BaseFragment> {
        public <T extends FragmentActivity> OrderFragmentAdapter(T context, List<BaseFragment> fragmentList) {
            super(context, fragmentList);
        }
    }

    /**
     * Dialog callback: shows the chosen manager's name and stores its sysNo for the next
     * filterQuery.
     */
    @Override
    public void managerSelection(CustomerManager manager) {
        tvManagerName.setText(manager.getUserNamme());
        salesMan = manager.getSysNo();
    }
}
