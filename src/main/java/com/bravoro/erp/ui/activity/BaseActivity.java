package com.bravoro.erp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.bravoro.erp.R;
import com.bravoro.erp.base.BaseExtra;
import com.bravoro.erp.base.model.GlobalActivityEvent;
import com.bravoro.erp.network.request.RequestManager;
import com.bravoro.erp.util.CommonUtils;
import com.bravoro.erp.util.ComponentUtils;
import com.bravoro.erp.util.StatusBarUtils;
import com.bravoro.erp.workspace.launch.LaunchActivity;
import com.tencent.bugly.beta.Beta;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Base for screens. It handles layout binding, EventBus registration, analytics page tracking, the
 * update check, default slide transitions, and passing a BaseExtra through intents.
 */
public abstract class BaseActivity extends FragmentActivity {

    protected BaseActivity mActivity;
    protected String mActivityName = getClass().getSimpleName();
    protected boolean isTitleBarAllowed;
    protected boolean isBaseInitDelayed;
    public static final int FLAG_ACTIVITY_NO_FLAG = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the activity is recreated from saved state, none of the setup below runs (no
        // EventBus registration, no layout, no init). ComponentUtils.clearTaskStartActivity is
        // called with LaunchActivity instead.
        if (savedInstanceState != null) {
            ComponentUtils.clearTaskStartActivity(LaunchActivity.class);
        } else {
            mActivity = this;
            EventBus.getDefault().register(this);
            // These flags are read here, so setIsTitleBarAllowed or setIsBaseInitDelayed must be
            // called before super.onCreate. Otherwise they have no effect.
            if (!isTitleBarAllowed) {
                dependToSetContentView();
                ButterKnife.bind(this);
            }
            // With delayed init, the subclass must call baseInit() itself once its views exist.
            if (!isBaseInitDelayed) {
                baseInit();
            }
            check4Update();
        }
    }

    public void check4Update() {
        Beta.checkUpgrade(false, false);
    }

    protected void dependToSetContentView() {
        int layoutId = getLayoutResID();
        // A layout id of 0 or less means the subclass sets its own view. The status bar color is
        // applied only when the layout is set here.
        if (layoutId > 0) {
            setContentView(layoutId);
            // 统一 状态栏 颜色
            StatusBarUtils.setColorResource(this, R.color.bg_default_status_bar);
        }
    }

    abstract public int getLayoutResID();

    /**
     * Title-bar mode also delays baseInit, because views are not bound until the subclass sets its
     * own content.
     */
    public void setIsTitleBarAllowed(boolean isTitleBarAllowed) {
        this.isTitleBarAllowed = isTitleBarAllowed;
        setIsBaseInitDelayed(true);
    }

    public void setIsBaseInitDelayed(boolean isBaseInitDelayed) {
        this.isBaseInitDelayed = isBaseInitDelayed;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page timing is recorded for the activity only when it has no fragment children. The
        // session resume is recorded either way, and it is paired with the calls in onPause.
        if (ComponentUtils.noFragmentChildren(this)) {
            MobclickAgent.onPageStart(mActivityName);
        }
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (ComponentUtils.noFragmentChildren(this)) {
            MobclickAgent.onPageEnd(mActivityName);
        }
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Drops in-flight requests tagged with this activity, so their callbacks are not delivered
        // to a destroyed screen.
        RequestManager.cancelRequest(this);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    protected Intent createJumpIntent(Class<?> desClazz) {
        return new Intent(this, desClazz);
    }

    protected <T extends BaseExtra> Intent createJumpIntentWidthData(Class<?> desClazz, T extra) {
        Intent intent = createJumpIntent(desClazz);
        return autoCreateExtraIntent(intent, extra);
    }

    /**
     * Stuffing {@link BaseExtra} extra
     *
     * @param intent jump intent or data intent
     * @param extra  {@link BaseExtra} extra
     * @param <T>    Type that extends {@link BaseExtra}
     * @return Intent stuffing with extra
     */
    protected <T extends BaseExtra> Intent autoCreateExtraIntent(Intent intent, T extra) {
        // The extra key is generated once and kept statically in BaseExtra. Readers must pass
        // BaseExtra.getExtraName() as extraName to find the value.
        if (BaseExtra.getExtraName() == null) {
            BaseExtra.setExtraName(CommonUtils.autoCreateExtraName());
        }
        intent.putExtra(BaseExtra.getExtraName(), extra);
        return intent;
    }

    protected <T extends BaseExtra> Intent createJumpIntentWidthDataAndFlags(Class<?> desClazz, T extra, int flag) {
        Intent intent;
        if (extra == null) {
            intent = createJumpIntent(desClazz);
        } else {
            intent = createJumpIntentWidthData(desClazz, extra);
        }
        // -1 means add no flags. It has every bit set, so it cannot be mistaken for a real flag
        // combination.
        if (flag != FLAG_ACTIVITY_NO_FLAG) {
            intent.addFlags(flag);
        }
        return intent;
    }

    /**
     * create intent with extra serializable data which can be obtained by
     * {@link #getExtraFromJumpIntent} and {@link  #getExtraFromIntent}
     *
     * @param extra BaseExtra generic type
     * @param <T>   T extends {@link BaseExtra}
     * @return intent stuffed with {@link BaseExtra} extra serializable data
     * @see {@link #setResult(int, Intent)}
     */
    protected <T extends BaseExtra> Intent createDataIntent(T extra) {
        Intent intent = new Intent();
        return autoCreateExtraIntent(intent, extra);
    }

    /**
     * get extra from the intent returned by {@link #getIntent()},
     * i.e. the intent that started this activity.
     *
     * @param <T> extra Type
     * @return extra data.
     */
    protected <T extends BaseExtra> T getExtraFromJumpIntent(String extraName) {
        return getExtraFromIntent(getIntent(), extraName);
    }

    @SuppressWarnings("unchecked")
    protected <T extends BaseExtra> T getExtraFromIntent(Intent data, String extraName) {
        // A null intent gives null. The cast is unchecked, so a wrong T only fails with
        // ClassCastException where the caller assigns the result.
        return data != null ? (T) data.getSerializableExtra(extraName) : null;
    }

    /**
     * Simple way to set the result for upper level
     *
     * @param resultCode result code
     * @param extra      extra for return to upper level
     * @param <T>        T extends {@link BaseExtra}
     * @see {@link #getExtraFromIntent(android.content.Intent, String)}
     */
    public <T extends BaseExtra> void simpleSetResult(int resultCode, T extra) {
        Intent dataIntent = createDataIntent(extra);
        setResult(resultCode, dataIntent);
    }

    @Override
    public void finish() {
        super.finish();
        // overridePendingTransition must come right after finish or startActivity to apply to that
        // transition.
        processDefaultFinishTransition();
    }

    /**
     * Finishes without the slide-out animation. It is used right after starting another activity
     * so the start transition is not replaced.
     */
    public void rawFinish() {
        super.finish();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        processDefaultStartTransition();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        processDefaultStartTransition();
    }

    public void processDefaultFinishTransition() {
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
    }

    public void processDefaultStartTransition() {
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

    public <T extends BaseExtra> void startActivityWithDataAndFlags(Class<?> desClazz, T extra, int flag) {
        Intent intent = createJumpIntentWidthDataAndFlags(desClazz, extra, flag);
        startActivity(intent);
    }

    public <T extends BaseExtra> void startActivityWithDataAndFlagsForResult(Class<?> desClazz, T extra, int flag, int requestCode) {
        Intent intent = createJumpIntentWidthDataAndFlags(desClazz, extra, flag);
        startActivityForResult(intent, requestCode);
    }

    /**
     * simple way to start activity with no extra data.
     *
     * @param desClazz    destination activity
     * @param shouldFinish should finish self after skip to other?
     */
    public void simpleStartActivity(Class<?> desClazz, boolean shouldFinish) {
        // rawFinish rather than finish, so the start transition just set stays in effect.
        startActivityWithDataAndFlags(desClazz, null, FLAG_ACTIVITY_NO_FLAG);
        if (shouldFinish) {
            rawFinish();
        }
    }

    public void simpleStartActivityForResult(Class<?> clazz, int requestCode, boolean shouldFinish) {
        startActivityWithDataAndFlagsForResult(clazz, null, FLAG_ACTIVITY_NO_FLAG, requestCode);
        if (shouldFinish) {
            rawFinish();
        }
    }

    /**
     * simple way to start activity with {@link BaseExtra} extra.
     *
     * @param desClazz    destination activity
     * @param extra       extra param
     * @param shouldFinish whether should finish self after happen the destination one.
     * @param <T>         T extends {@link BaseExtra}
     */
    public <T extends BaseExtra> void simpleStartActivity(Class<?> desClazz, T extra, boolean shouldFinish) {
        startActivityWithDataAndFlags(desClazz, extra, FLAG_ACTIVITY_NO_FLAG);
        if (shouldFinish) {
            rawFinish();
        }
    }

    public <T extends BaseExtra> void simpleStartActivityForResult(Class<?> desClazz, T extra, int requestCode, boolean shouldFinish) {
        startActivityWithDataAndFlagsForResult(desClazz, extra, FLAG_ACTIVITY_NO_FLAG, requestCode);
        if (shouldFinish) {
            rawFinish();
        }
    }

    public void simpleStartActivity(Class<?> desClazz) {
        simpleStartActivity(desClazz, false);
    }

    public void simpleStartActivityForResult(Class<?> clazz, int requestCode) {
        simpleStartActivityForResult(clazz, requestCode, false);
    }

    public <T extends BaseExtra> void simpleStartActivity(Class<?> desClazz, T extra) {
        simpleStartActivity(desClazz, extra, false);
    }

    public <T extends BaseExtra> void simpleStartActivityForResult(Class<?> desClazz, T extra, int requestCode) {
        simpleStartActivityForResult(desClazz, extra, requestCode, false);
    }

    protected void baseInit() {
        initData();
        initViews();
        initRequests();
    }

    public void onReload() {

    }

    protected void initData() {

    }

    protected void initViews() {

    }

    protected void initRequests() {

    }

    @Subscribe
    public void onEventMainThread(GlobalActivityEvent event) {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * 1) Add FrameLayout id  <code>layout_no_network</code>
     * in <code>setContentView()</code> function.
     * 2) <code>onReload</code> need loading again
     * 3) <code>hideNoNetwork</code> use after loading or network is ok
     */
    FrameLayout layoutNoNetWork;

    public void showNoNetwork() {
        // The no-network view is inflated once, on the first call, and later calls only toggle
        // visibility. If the layout has no layout_no_network container, nothing is shown and the
        // next call tries again.
        if (layoutNoNetWork == null) {
            layoutNoNetWork = findViewById(R.id.layout_no_network);
            if (layoutNoNetWork == null)
                return;
            View inflate = getLayoutInflater().inflate(R.layout.layout_no_network, layoutNoNetWork, false);
            final Button btnTryAgain = inflate.findViewById(R.id.btn_try_again);
            btnTryAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hidden before onReload so a reload that fails again can show it once more.
                    hideNoNetwork();
                    onReload();
                }
            });
            layoutNoNetWork.addView(inflate);
        }
        layoutNoNetWork.setVisibility(View.VISIBLE);
    }

    public void hideNoNetwork() {
        if (layoutNoNetWork != null) {
            layoutNoNetWork.setVisibility(View.GONE);
        }
    }
}
