package com.bravoro.erp.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.bravoro.erp.base.model.GlobalFragmentEvent;
import com.bravoro.erp.ui.activity.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Base for the app's fragments: inflates and binds getLayoutResID, registers the fragment on
 * EventBus, keeps the host activity in mActivity, and runs initData, initViews and initRequests
 * in that order each time the view is created. Page analytics are recorded here, since
 * BaseActivity leaves them to the fragments of an activity that has some.
 */
public abstract class BaseFragment extends Fragment {

    protected BaseActivity mActivity;
    protected String mFragmentName = getClass().getSimpleName();

    public BaseFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (BaseActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResID(), container, false);
        ButterKnife.bind(this, view);
        initData();
        initViews(view);
        initRequests();
        return view;
    }

    public abstract int getLayoutResID();

    protected void initData() {
    }

    protected void initViews(View parent) {
    }

    protected void initRequests() {
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(mFragmentName);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(mFragmentName);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * EventBus refuses to register an object without a subscriber method; this one lets every
     * fragment register, whether or not it subscribes to anything itself.
     */
    @Subscribe
    public void onEventMainThread(GlobalFragmentEvent event) {
    }
}
