package com.bravoro.erp.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bravoro.erp.R;
import com.bravoro.erp.util.ScreenUtils;

/**
 * The app's pull-to-refresh header for XRefreshView: a small spinner and a line of text, shown
 * above the list while it refreshes.
 */
public class BlPullHeader extends LinearLayout {

    public BlPullHeader(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = ScreenUtils.dpToPx(10);
        setPadding(0, padding, 0, padding);
        ProgressBar progressBar = new ProgressBar(context);
        int size = ScreenUtils.dpToPx(20);
        addView(progressBar, new LayoutParams(size, size));
        TextView textView = new TextView(context);
        textView.setText("正在刷新…");
        textView.setTextColor(getResources().getColor(R.color.grey));
        textView.setPadding(padding, 0, 0, 0);
        addView(textView);
    }
}
