package com.bravoro.erp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bravoro.erp.R;
import com.bravoro.erp.ui.widget.TitleBar;
import com.bravoro.erp.util.StatusBarUtils;

/**
 * Base for screens with the app's TitleBar above their content. The content layout
 * (getLayoutResID) is put under the bar, bound, and only then is baseInit run, so initData,
 * initViews and initRequests see bound views and a ready title bar.
 */
public abstract class TitleBarActivity extends BaseActivity {

    protected TitleBar mTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate: it skips BaseActivity's own setContentView and binding
        // and delays baseInit until the bar and content exist.
        setIsTitleBarAllowed(true);
        super.onCreate(savedInstanceState);
        // A restored instance is restarting the app from LaunchActivity (see BaseActivity).
        if (savedInstanceState != null) {
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mTitleBar = new TitleBar(this);
        root.addView(mTitleBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        FrameLayout container = new FrameLayout(this);
        root.addView(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        getLayoutInflater().inflate(getLayoutResID(), container, true);
        setContentView(root);
        StatusBarUtils.setColorResource(this, R.color.bg_default_status_bar);
        ButterKnife.bind(this);

        mTitleBar.setActivity(this);
        mTitleBar.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mTitleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTitleBarRightClick();
            }
        });
        initTitleBar();
        baseInit();
    }

    /**
     * Sets the bar's mode, title and right-hand parts.
     */
    protected abstract void initTitleBar();

    /**
     * Called when the right part of the bar (fl_titlebar_right) is clicked.
     */
    protected void onTitleBarRightClick() {
    }
}
