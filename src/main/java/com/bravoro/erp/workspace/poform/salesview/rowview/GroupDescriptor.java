package com.bravoro.erp.workspace.poform.salesview.rowview;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of rows shown together by ContainerView, separated by dividers of one color resource.
 */
public class GroupDescriptor {
    public int dividerColor;
    public List<BaseRowDescriptor> descriptors = new ArrayList<>();

    public GroupDescriptor setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        return this;
    }

    public GroupDescriptor addDescriptor(BaseRowDescriptor descriptor) {
        descriptors.add(descriptor);
        return this;
    }
}
