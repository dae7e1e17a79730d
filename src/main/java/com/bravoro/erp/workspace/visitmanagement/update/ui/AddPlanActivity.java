/*
 * Runs a two-tab screen for adding visit information. initData reads the customer number, store
 * name and save flag from the launch extra. initViews then wires two header tabs, sizes an
 * indicator bar to half the screen width, and fills a ViewPager with a data page and a reference
 * page. Tapping a tab and swiping a page both go through changeTitle, which marks the selected
 * tab, slides the bar and moves the pager. The title bar's right action posts a SaveEvent on the
 * default EventBus unless the save flag is set.
 */
package com.bravoro.erp.workspace.visitmanagement.update.ui;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bravoro.erp.R;
import com.bravoro.erp.base.adapter.FragmentAdapter;
import com.bravoro.erp.ui.activity.TitleBarActivity;
import com.bravoro.erp.ui.fragment.BaseFragment;
import com.bravoro.erp.ui.widget.TitleBar;
import com.bravoro.erp.workspace.visitmanagement.plan.model.extra.AddPlanExtra;
import com.bravoro.erp.workspace.visitmanagement.update.model.event.SaveEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 模块说明：添加拜访信息界面
 */
public class AddPlanActivity extends TitleBarActivity {

    /**
     * COUNT is the number of tabs and pages. It divides the screen width for the bar and must
     * match the two fragments built in getFragments.
     */
    private final int COUNT = 2;
    private int sysNo;
    private String storeName;
    @Bind(R.id.tv_title_left)
    TextView tvLeft;
    @Bind(R.id.tv_title_right)
    TextView tvRigth;
    @Bind(R.id.ll_visit_title)
    LinearLayout llVisitTitle;
    @Bind(R.id.visit_ll_bar)
    LinearLayout visitLlBar;
    @Bind(R.id.vp_container)
    ViewPager vpContainer;

    /**
     * one is both the bar's width and its horizontal shift to the second tab, and it is set in
     * initBar.
     */
    private int one;

    private final long duration = 300;
    /**
     * currIndex starts at -1, so the first changeTitle(0) from initTitle selects the first tab and
     * places the bar at offset 0.
     */
    private int currIndex = -1;
    private int zero = 0;
    private int tabIndex = 0;
    /**
     * isSave comes from the launch extra. When it is true, the save text is blanked and the right
     * click posts nothing.
     */
    private boolean isSave;
    /**
     * 标题栏的点击事件
     */
    private View.OnClickListener mOnTitleClickListner = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The tag set in initTitle is the tab's index, 0 for tvLeft and 1 for tvRigth, and a
            // view without an Integer tag would fail this cast.
            int position = (Integer) v.getTag();
            changeTitle(position);
        }
    };
    /**
     * 下面ViewPager的滚动监听
     */
    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Swipes reuse changeTitle. Its own setCurrentItem call then comes back here, and the
            // currIndex guard stops that loop.
            changeTitle(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * 初始化标题栏
     */
    @Override
    protected void initTitleBar() {
        mTitleBar.setMode(TitleBar.Mode.NaviBack_Title_RightText).setTitle("添加拜访信息").setRightText("保存");
    }

    @Override
    protected void onTitleBarRightClick() {
        if (!isSave) {
            // Only the post happens here; any subscriber registered for SaveEvent does the actual
            // saving.
            EventBus.getDefault().post(new SaveEvent());
        }

    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_add_plan;
    }

    @Override
    protected void initData() {
        super.initData();
        // The activity must be started with an AddPlanExtra, because its getters are called on the
        // result right away.
        AddPlanExtra addPlanExtra = getExtraFromJumpIntent(AddPlanExtra.getExtraName());
        isSave = addPlanExtra.isSave();
        sysNo = addPlanExtra.getSysNo();
        storeName = addPlanExtra.getStoreName();


    }

    /**
     * 得到客户编号
     */
    public int getSysNo() {
        // Returns the customer number read in initData, which is 0 until initData has run.
        return sysNo;
    }


    public String getStoreName() {
        return storeName;
    }


    @Override
    protected void initViews() {
        super.initViews();
        initTitle();
        initBar();
        initViewPager();
    }

    /**
     * 初始化标题栏
     */
    private void initTitle() {
        mTitleBar.setRightText(isSave ? "" : "保存");
        tvLeft.setTag(0);
        tvLeft.setOnClickListener(mOnTitleClickListner);
        tvRigth.setTag(1);
        tvRigth.setOnClickListener(mOnTitleClickListner);
        changeTitle(0);
    }

    /**
     * 初始化Bar
     */
    private void initBar() {
        Display screenDisplay = getWindowManager().getDefaultDisplay();
        int screenWidth = screenDisplay.getWidth();
        // This is integer division: a screen 1080 pixels wide gives one = 540, so the bar covers
        // half the width and moves 540 pixels between the two tabs.
        one = screenWidth / COUNT;// 设置水平动画平移大小
        ViewGroup.LayoutParams mParams = visitLlBar.getLayoutParams();
        mParams.width = one;
        visitLlBar.setLayoutParams(mParams);
    }

    /**
     * 根据选中的标题平移标题下方的指示条
     */
    private void changeAnimation(int position) {
        Animation animation = null;
        switch (position) {
            case 0:
                tabIndex = 0;
                // Choosing tab 0 after tab 1 slides the bar from one back to 0. Otherwise,
                // including the first call when currIndex is -1, the bar holds at 0 without
                // moving.
                if (currIndex != 1) {
                    animation = new TranslateAnimation(zero, zero, zero, zero);
                } else if (currIndex == 1) {
                    animation = new TranslateAnimation(one, zero, zero, zero);
                }
                break;
            case 1:
                tabIndex = 1;
                // Choosing tab 1 from tab 0 slides the bar from 0 to one, and choosing it from tab
                // 1 holds it at one.
                if (currIndex == 0) {
                    animation = new TranslateAnimation(zero, one, zero, zero);
                } else if (currIndex == 1) {
                    animation = new TranslateAnimation(one, one, zero, zero);
                }
                break;
        }
        // currIndex is updated before changeTitle calls setCurrentItem, so the onPageSelected call
        // that follows sees the same index and returns early.
        currIndex = tabIndex;
        // TranslateAnimation moves only the drawing, so fill-after keeps the bar at its end
        // offset. Each later animation starts from a fixed offset, 0 or one, rather than from the
        // bar's current position.
        animation.setFillAfter(true);
        animation.setDuration(duration);
        visitLlBar.startAnimation(animation);

    }

    /**
     * 改变标题栏状态
     */
    private void changeTitle(int position) {
        if (position == currIndex) return;
        // The right image follows the tab: store_add for the first tab and store_filter for the
        // second.
        mTitleBar.setRightImageResource(0 == position ? R.mipmap.store_add : R.mipmap.store_filter);
        // Every child of llVisitTitle is cast to TextView, and child index i is treated as tab i.
        for (int i = 0; i < llVisitTitle.getChildCount(); i++) {
            TextView tv = (TextView) llVisitTitle.getChildAt(i);
            if (position == i) {
                tv.setSelected(true);
            } else {
                tv.setSelected(false);
            }
        }
        changeAnimation(position);
        vpContainer.setCurrentItem(position);
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        // The page order set up here, the data page then the reference page, must match the tab
        // tags 0 and 1.
        VisitFragmentAdapter visitFragmentAdapter = new VisitFragmentAdapter(this, getFragments());
        vpContainer.setAdapter(visitFragmentAdapter);
        vpContainer.addOnPageChangeListener(mOnPageChangeListener);
    }

    /**
     * 得到底下的Fragment的列表
     */
    private List<BaseFragment> getFragments() {
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(new VisitDataFragment());
        fragments.add(new VisitReferenceFragment());
        return fragments;
    }

    /**
     * 底下部分Adapter
     */
    private class VisitFragmentAdapter extends FragmentAdapter<BaseFragment> {
        /**
         * Passes the activity and the fragment list straight to FragmentAdapter and adds no
         * behaviour of its own.
         */
        public <T extends FragmentActivity> VisitFragmentAdapter(T context, List<BaseFragment> fragmentList) {
            super(context, fragmentList);
        }

    }

}
