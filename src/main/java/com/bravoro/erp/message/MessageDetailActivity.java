/*
 * Shows one message's page in a WebView under a title bar with a back button. The address is read
 * from the "url" extra once, when the views are made.
 */
package com.bravoro.erp.message;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bravoro.erp.R;
import com.bravoro.erp.ui.activity.TitleBarActivity;
import com.bravoro.erp.ui.widget.TitleBar;

/**
 * Shows the page of one message; MessageListActivity hands its address in the "url" extra.
 */
public class MessageDetailActivity extends TitleBarActivity {

    private WebView webView;

    @Override
    protected void initTitleBar() {
        mTitleBar.setMode(TitleBar.Mode.NaviBack_Title).setTitle("消息详情");
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_message_detail;
    }

    @Override
    protected void initViews() {
        super.initViews();
        webView = (WebView) findViewById(R.id.message_detail_web);
        // With a WebViewClient set, links opened on the page load inside this WebView instead of
        // being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
