/*
 * Abstract LinearLayout row tied to one descriptor type. Each constructor calls initView to build
 * the layout, notifyDataChanged applies a descriptor, and the listener set here receives row
 * events.
 */
package com.bravoro.erp.workspace.poform.salesview.rowview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public abstract class BaseRowView<T extends BaseRowDescriptor> extends LinearLayout {
    protected T descriptor;
    protected OnRowChangedListener listener;

    public BaseRowView(Context context) {
        super(context);
        initView(context);
    }

    public BaseRowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BaseRowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setOnRowChangedListener(OnRowChangedListener listener) {
        this.listener = listener;
    }

    /**
     * This runs inside the superclass constructor, before subclass field initializers. A subclass
     * field given an initializer would overwrite what initView stored.
     */
    protected abstract void initView(Context context);

    protected abstract void notifyDataChanged(T descriptor);

}
