package com.bravoro.erp.workspace.productinfo.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bravoro.erp.R;
import com.bravoro.erp.ui.activity.TitleBarActivity;
import com.bravoro.erp.workspace.productinfo.model.extra.ProInfoDetailExtra;

/**
 * Shows one sales info item: the page its redirect address points to.
 */
public class ProInfoDetailsActivity extends TitleBarActivity {

    private WebView wvInfoDetails;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_pro_info_details;
    }

    @Override
    protected void initTitleBar() {
        mTitleBar.setTitle("销售信息");
    }

    @Override
    protected void initViews() {
        super.initViews();
        wvInfoDetails = (WebView) findViewById(R.id.wv_info_details);
        // Links inside the page open here rather than in a browser.
        wvInfoDetails.setWebViewClient(new WebViewClient());
        ProInfoDetailExtra extra = getExtraFromJumpIntent(ProInfoDetailExtra.getExtraName());
        wvInfoDetails.loadUrl(extra.getRedirect());
    }
}
