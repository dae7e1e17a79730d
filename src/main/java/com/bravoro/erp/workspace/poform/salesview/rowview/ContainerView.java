/*
 * Vertical LinearLayout that turns groups of row descriptors into row views. initData only stores
 * the groups and the change listener. Each notifyDataChanged call clears the layout and rebuilds
 * it, asking RowViewFactory for one view per descriptor and giving each row the listener and its
 * descriptor. A 1 px divider goes before a row when rows are already present and the row's group
 * has a divider color.
 */
package com.bravoro.erp.workspace.poform.salesview.rowview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Vertical list of row views built from groups of descriptors, with a 1px divider in the group's
 * color between rows.
 */
public class ContainerView extends LinearLayout {
    /**
     * Kept by reference, so changes to the list show up on the next notifyDataChanged.
     */
    private ArrayList<GroupDescriptor> groups;
    private OnRowChangedListener listener;

    public ContainerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ContainerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Shows nothing by itself; call notifyDataChanged afterwards to build the rows.
     */
    public void initData(ArrayList<GroupDescriptor> groups, OnRowChangedListener listener) {
        this.groups = groups;
        this.listener = listener;
    }

    /**
     * Rebuilds every row from the descriptors given to initData.
     */
    @SuppressWarnings("unchecked")
    public void notifyDataChanged() {
        // Clears the old rows and dividers first, so rebuilding never duplicates them.
        removeAllViews();
        // With no groups set the container is simply left empty.
        if (groups == null) {
            return;
        }
        for (GroupDescriptor group : groups) {
            for (BaseRowDescriptor descriptor : group.descriptors) {
                BaseRowView rowView = RowViewFactory.createRowView(descriptor, getContext());
                // Descriptors the factory cannot turn into a view are skipped without a divider.
                if (rowView == null) {
                    continue;
                }
                // Each divider takes the color of the group of the row below it. For example, with
                // groups A (two rows, color set) and B (one row, color 0), the children are A1,
                // divider, A2, B1. The first row never gets one.
                if (getChildCount() > 0 && group.dividerColor > 0) {
                    View divider = new View(getContext());
                    // dividerColor is a color resource id, resolved here.
                    divider.setBackgroundColor(getResources().getColor(group.dividerColor));
                    addView(divider, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                }
                // The listener is set before the row is filled from its descriptor.
                rowView.setOnRowChangedListener(listener);
                rowView.notifyDataChanged(descriptor);
                addView(rowView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }
}
