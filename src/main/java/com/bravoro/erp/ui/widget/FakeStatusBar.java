/*
 * Blank view whose height is set to the status bar height, so views laid out after it start below
 * the status bar. When SystemUtils reports the device as black-listed, it collapses to zero height
 * instead.
 */
package com.bravoro.erp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.bravoro.erp.util.ScreenUtils;
import com.bravoro.erp.util.SystemUtils;

/**
 * 使用FakeStatusBar来充当真实的物理StatusBar,高度和StatusBar一致
 */
public class FakeStatusBar extends View {

    public FakeStatusBar(Context context) {
        super(context);
    }

    public FakeStatusBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FakeStatusBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The height is applied again each time the view is sized, so it picks up layout params
     * attached by its parent.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initHeight();
    }

    private void initHeight() {
        try {
            int statusBarHeight = ScreenUtils.getStatusBarHeight();
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            // If there are no params yet, new MATCH_PARENT params are created. Any exception is
            // swallowed and leaves the view as it was.
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
            }

            if (!SystemUtils.isInStatusBarBlackList()) {
                layoutParams.height = statusBarHeight;
            } else {
                layoutParams.height = 0;
            }
            setLayoutParams(layoutParams);
        } catch (Exception e) {
        }
    }
}
