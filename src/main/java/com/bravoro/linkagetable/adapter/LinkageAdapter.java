package com.bravoro.linkagetable.adapter;

import com.bravoro.linkagetable.RowViewProxy;
import com.bravoro.linkagetable.model.IRowItemData;

/**
 * Subclass this to fill a row. ContentAdapter calls drawRowView after the row's default setup.
 */
public abstract class LinkageAdapter<T extends IRowItemData> {


    /**
     * draw the content of the row at the given position
     */
    public abstract void drawRowView(int row,
                                     RowViewProxy<T> rowViewProxy);
}
