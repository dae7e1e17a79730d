package com.bravoro.erp.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.bravoro.erp.R;
import com.bravoro.erp.util.ScreenUtils;

/**
 * XRefreshView footer that tells the list has no more data to load.
 */
public class NoMoreDataFooterView extends TextView {

    public NoMoreDataFooterView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = ScreenUtils.dpToPx(10);
        setPadding(0, padding, 0, padding);
        setTextColor(getResources().getColor(R.color.grey));
        setText(R.string.toast_load_more_no_more_data);
    }
}
