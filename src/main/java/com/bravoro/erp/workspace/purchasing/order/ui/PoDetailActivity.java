/*
 * Shows one purchase order in two swipeable pages, basic info and product list, under a two-tab
 * title row, and adapts the title bar to whether the order is new, local or remote. initData reads
 * the PoDetailExtra and picks the create mode and status. A new order takes a fresh PoDetail from
 * PoDetailLogic; an existing one is loaded locally or over the network by refreshSelf. The
 * EventBus handlers store the loaded mPoDetail, record its hashcode and post GetPoDetailEvent.
 * Back, delete and abandon actions are posted as events through mLogic.
 */
package com.bravoro.erp.workspace.purchasing.order.ui;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bravoro.erp.R;
import com.bravoro.erp.base.adapter.FragmentAdapter;
import com.bravoro.erp.ui.activity.BaseActivity;
import com.bravoro.erp.ui.fragment.BaseFragment;
import com.bravoro.erp.util.Toaster;
import com.bravoro.erp.workspace.purchasing.order.biz.PoDetailLogic;
import com.bravoro.erp.workspace.purchasing.order.model.PoDetail;
import com.bravoro.erp.workspace.purchasing.order.model.PoStatus;
import com.bravoro.erp.workspace.purchasing.order.model.event.DoAbandonPoDetailEvent;
import com.bravoro.erp.workspace.purchasing.order.model.event.GetLocalPoDetailEvent;
import com.bravoro.erp.workspace.purchasing.order.model.event.GetNetPoDetailEvent;
import com.bravoro.erp.workspace.purchasing.order.model.event.GetPoDetailEvent;
import com.bravoro.erp.workspace.purchasing.order.model.event.OnLocalOrderRefreshEvent;
import com.bravoro.erp.workspace.purchasing.order.model.event.OnNetOrderRefreshEvent;
import com.bravoro.erp.workspace.purchasing.order.model.event.PoDetailConfirmExitEvent;
import com.bravoro.erp.workspace.purchasing.order.model.extra.PoDetailExtra;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 采购单详情的Activity
 *
 */
public class PoDetailActivity extends BaseActivity {
    /**
     * These are package-private so the view binder can assign them directly; they are null before
     * binding and after unbind.
     */
    @Bind(R.id.iv_back)
    ImageView iv_Back;
    @Bind(R.id.tv_titlebar_title)
    TextView tv_TitleBarTitle;
    @Bind(R.id.tv_titlebar_right)
    TextView tv_TitleBarRight;
    @Bind(R.id.ll_po_detail)
    LinearLayout llPoDetail;

    @Bind(R.id.ll_po_detail_title)
    LinearLayout ll_Title;
    @Bind(R.id.tv_po_detail_basic_info)
    TextView tv_Title1;
    @Bind(R.id.tv_po_detail_product_list)
    TextView tv_Title2;

    @Bind(R.id.vp_container)
    ViewPager vp_Container;

    /**
     * 是否新建采购单
     */
    private boolean isCreate;
    /**
     * 采购单状态
     */
    private int status;
    /**
     * 当前采购单ID
     */
    private int poSysNo;
    /**
     * 当前采购单数据的hashCode值
     */
    private int incomingHashCode;

    /**
     * 当前采购单的业务逻辑处理类
     */
    private PoDetailLogic mLogic;

    /**
     * 标记当前采购单的对应状态 原始状态
     */
    private int incomingStatus;

    /**
     * 手持端当前采购单的数据对象
     */
    private PoDetail mPoDetail;

    /**
     * 新建采购单时是否跳转的首页
     */
    private boolean isFormHome;

    /**
     * 新建采购单时 供应商与处理中心配置信息
     */
    private boolean isVendorAndStockLocked;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_pms_po_detail;
    }

    @Override
    protected void initData() {
        PoDetailExtra extra = getExtraFromJumpIntent(PoDetailExtra.getExtraName());
        // No extra means the screen was opened from home to create an order, which later hides the
        // right menu and shows a home icon on the back button.
        if (null == extra) {
            isFormHome = true;
            isCreate = true;
        } else {
            isCreate = extra.isCreate();
        }
        // A missing extra and the ALL default both become LOCAL; for example, new
        // PoDetailExtra(true) carries ALL, so status ends up as the LOCAL id.
        status = extra == null || extra.getStatus() == PoStatus.ALL.getID() ?
                PoStatus.LOCAL.getID() : extra.getStatus();
        // incomingStatus keeps this starting value, while status can later be changed through
        // setStatus.
        setIncomingStatus(status);

        poSysNo = extra == null ? 0 : extra.getPoSysNo();

        mLogic = new PoDetailLogic(this);

        // Only a new order gets its PoDetail here, and its hashcode becomes the baseline; an
        // existing order keeps mPoDetail null until a load event arrives.
        if (isCreate) {
            mPoDetail = mLogic.getCreatePoDetail();
            setIncomingHashCode(mPoDetail.getHashcode());
        }
    }

    @Override
    protected void initViews() {
        drawTitleBar();
        initTitle();
        initViewPager();
        initConfirmBtn();
    }

    public void drawTitleBar() {
        String title;
        // Example: an existing order with the INITIAL status gets the edit title, and any other
        // non-local status gets the detail title.
        if (isCreate) {
            title = "创建采购单";
        } else if (status == PoStatus.LOCAL.getID()
                || status == PoStatus.INITIAL.getID()) {
            title = "修改采购单";
        } else {
            title = "采购单详情";
        }
        tv_TitleBarTitle.setText(title);
        // The right button is made visible first, and each branch then either labels it or hides
        // it again.
        tv_TitleBarRight.setVisibility(View.VISIBLE);
        // A new order opened with an extra is not from home, so it falls through to the later
        // checks; with the default LOCAL status it ends in the last branch and the button is
        // hidden.
        if (isCreate && isFormHome) { // 新建采购单时是或否为首页点击
            // 新建时隐藏菜单显示首页按钮
            tv_TitleBarRight.setVisibility(View.GONE);
            iv_Back.setImageResource(R.mipmap.honme_icon);
        } else if (!isCreate && PoStatus.LOCAL.getID() == status) {
            // 修改本地采购单时显示删除按钮
            tv_TitleBarRight.setText("删除");
        } else if (PoStatus.INITIAL.getID() == status) {
            tv_TitleBarRight.setText("作废");
        } else {
            tv_TitleBarRight.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initRequests() {
        refreshSelf();
    }

    /**
     * 刷新当前采购单数据
     */
    private void refreshSelf() {
        // New orders have nothing to fetch. The content stays invisible until a success handler
        // shows it again, so after a failed load it remains hidden.
        if (!isCreate) {
            //隐藏当前界面元素
            llPoDetail.setVisibility(View.INVISIBLE);
            // 执行请求
            if (status == PoStatus.LOCAL.getID()) {
                // 获取本地采购单
                mLogic.getLocalPoDetail(poSysNo);
            } else {
                // 获取远程采购单
                mLogic.getNetPoDetail(poSysNo);
            }
        }
    }

    //初始化翻页控件.
    private void initViewPager() {
        // The page order from getFragments must match the tab tags 0 and 1 set in initTitle.
        OrderFragmentAdapter fragmentAdapter = new OrderFragmentAdapter(this, getFragments());
        vp_Container.setAdapter(fragmentAdapter);
        vp_Container.addOnPageChangeListener(mOnPageChangeListener);
    }

    // 初始化确认按钮
    private void initConfirmBtn() {
        switch (PoStatus.getStatusFromId(status)) {
            default:
                break;
        }
    }

    private List<BaseFragment> getFragments() {
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new PoInfoFragment());
        fragments.add(new PoProductListFragment());
        return fragments;
    }

    /**
     * Fragment 适配器
     */
    private class OrderFragmentAdapter extends FragmentAdapter<BaseFragment> {

        public <T extends FragmentActivity> OrderFragmentAdapter(T context, List<BaseFragment> fragmentList) {
            super(context, fragmentList);
        }
    }

    //Title 切换的监听事件
    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager
            .OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Keeps the tab highlight in step when the user swipes between pages.
            changeTitle(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Title 点击切换
     */
    public void changeTitle(int position) {
        // Every child of ll_Title is cast to TextView, so any other view type there throws; a
        // child's index must equal its page index.
        for (int i = 0; i < ll_Title.getChildCount(); i++) {
            TextView tv = (TextView) ll_Title.getChildAt(i);
            if (position == i) {
                tv.setSelected(true);
            } else {
                tv.setSelected(false);
            }
        }
        vp_Container.setCurrentItem(position);

    }

    //初始化标题点击监听
    public void initTitle() {
        // The tags hold page indexes that mOnTitleClickListener reads back; changeTitle(0) selects
        // the first tab and page at start.
        tv_Title1.setTag(0);
        tv_Title1.setOnClickListener(mOnTitleClickListener);
        tv_Title2.setTag(1);
        tv_Title2.setOnClickListener(mOnTitleClickListener);
        changeTitle(0);
    }

    private View.OnClickListener mOnTitleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            changeTitle(position);
        }
    };

    /**
     * 返回事件
     */
    @SuppressWarnings("SpellCheckingInspection")
    @OnClick(R.id.iv_back)
    public void onTitleBarBackClick() {
        // Goes through the overridden onBackPressed, so it posts an exit event instead of closing
        // the screen directly.
        onBackPressed();
    }

    /**
     * 标题点击事件
     */
    @SuppressWarnings("SpellCheckingInspection")
    @OnClick(R.id.tv_titlebar_title)
    public void onTitleClick() {
        // Reloads the order from its source; for a new order this does nothing.
        refreshSelf();
    }

    /**
     * 作废或删除
     */
    @SuppressWarnings("SpellCheckingInspection")
    @OnClick(R.id.tv_titlebar_right)
    public void onTitleBarRightClick() {
        // Mirrors drawTitleBar: an existing local order is deleted through deleteSelf, an INITIAL
        // order is abandoned through an event, and any other state does nothing.
        if (!isCreate && PoStatus.LOCAL.getID() == status) {
            mLogic.deleteSelf(poSysNo, true);
        } else {
            if (PoStatus.INITIAL.getID() == status) { // 作废
                mLogic.postEvent(new DoAbandonPoDetailEvent());
            }
        }
    }

    /**
     * Changing status neither redraws the title bar nor alters incomingStatus.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public int getIncomingStatus() {
        return incomingStatus;
    }

    public void setIncomingStatus(int incomingStatus) {
        this.incomingStatus = incomingStatus;
    }

    public int getIncomingHashCode() {
        return incomingHashCode;
    }

    public void setIncomingHashCode(int incomingHashCode) {
        this.incomingHashCode = incomingHashCode;
    }

    /**
     * 采购单当前是否可编辑
     *
     * @return true:可编辑false:不可
     */
    public boolean isSelfEditable() {
        // 本地数据或初始化数据可以编辑
        return PoStatus.LOCAL.getID() == status ||
                PoStatus.INITIAL.getID() == status;
    }

    public boolean isCreate() {
        return isCreate;
    }

    public void setCreate(boolean create) {
        isCreate = create;
    }

    public PoDetail getPoDetail() {
        return mPoDetail;
    }

    public boolean isVendorAndStockLocked() {
        return isVendorAndStockLocked;
    }

    public void setVendorAndStockLock(boolean vendorAndStockLocked) {
        isVendorAndStockLocked = vendorAndStockLocked;
    }

    public PoDetailLogic getPoDetailLogic() {
        return mLogic;
    }

    // hook 方法
    @Subscribe
    public void onEventMainThread(GetNetPoDetailEvent event) {
        // Only success reveals the content and replaces mPoDetail; on failure a toast is shown,
        // and the previous data and hidden view stay as they were.
        if (event.isSuccess()) { //网络请求成功
            // 显示当前界面元素
            llPoDetail.setVisibility(View.VISIBLE);

            mPoDetail = event.getResponse().getData();

            // The loaded order's hashcode becomes the new baseline.
            setIncomingHashCode(mPoDetail.getHashcode());

            //刷新Title数据
            mLogic.postEvent(new GetPoDetailEvent());
        } else {
            Toaster.showLongToast("获取详情信息失败");
        }
    }

    @Subscribe
    public void onEventMainThread(GetLocalPoDetailEvent event) {
        if (event.isSuccess()) {
            mPoDetail = event.getPoDetail();
            setIncomingHashCode(mPoDetail.getHashcode());
            // Posting on llPoDetail runs the block on the UI thread after 300 ms, and only then is
            // the title data refresh posted and the content shown.
            llPoDetail.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //刷新Title数据
                    mLogic.postEvent(new GetPoDetailEvent());
                    llPoDetail.setVisibility(View.VISIBLE);
                }
            }, 300);
        } else {
            Toaster.showLongToast("获取详情失败");
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the screen stays open here; it closes only where
        // finish is called, such as handleRefreshEvent(true).
        mLogic.postEvent(new PoDetailConfirmExitEvent());
    }


    /**
     * 单据刷新 业务逻辑处理
     * 本地采购单已保存时通知刷新本地列表,网络采购单有修改时通知刷新网络列表
     *
     * @param isFinishAfterHandle 处理后是否关闭当前界面
     */
    public void handleRefreshEvent(boolean isFinishAfterHandle) {
        // A saved local order refreshes the local list. Every other case refreshes the network
        // list only if the order changed, passing true when the commit succeeded. For example, an
        // unsaved local order falls through to the network check.
        if (mLogic.isLocalSaved() && status == PoStatus.LOCAL.getID()) {
            //修改本地的已提交本地时处理
            mLogic.postEvent(new OnLocalOrderRefreshEvent());
        } else {
            if (mLogic.isNetChanged()) {
                if (mLogic.isCommitSuccess()) {
                    mLogic.postEvent(new OnNetOrderRefreshEvent(true));
                } else {
                    mLogic.postEvent(new OnNetOrderRefreshEvent());
                }
            }
        }
        // finish runs only after any refresh event has been posted.
        if (isFinishAfterHandle) {
            finish();
        }
    }

}
