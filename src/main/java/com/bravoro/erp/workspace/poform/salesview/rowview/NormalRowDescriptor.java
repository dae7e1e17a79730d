/*
 * Fluent holder of the values a NormalRowView shows: title, content text, content color resource,
 * content line limit and whether the row is clickable. Each setter returns this, so calls chain.
 */
package com.bravoro.erp.workspace.poform.salesview.rowview;

public class NormalRowDescriptor extends BaseRowDescriptor {
    public String titleText;
    public String contentText;
    /**
     * ContextTextColor 0 and ContextMaxLines 0 are the defaults, and NormalRowView turns them into
     * black text and a single content line.
     */
    public int ContextTextColor;
    public int ContextMaxLines;
    public boolean hasAction;

    public NormalRowDescriptor(int rowId) {
        super(rowId);
    }

    public NormalRowDescriptor setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public NormalRowDescriptor setContentText(String contentText) {
        this.contentText = contentText;
        return this;
    }

    public NormalRowDescriptor setContextTextColor(int contextTextColor) {
        ContextTextColor = contextTextColor;
        return this;
    }

    public NormalRowDescriptor setContextMaxLines(int contextMaxLines) {
        ContextMaxLines = contextMaxLines;
        return this;
    }

    public NormalRowDescriptor setHasAction(boolean hasAction) {
        this.hasAction = hasAction;
        return this;
    }
}
