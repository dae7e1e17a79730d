/*
 * Defines what a linkage table offers its users: header titles given as plain strings or as
 * HeaderData, rows as any IRowItemData list, drawing handed to a LinkageAdapter, and header and
 * row clicks delivered through the two nested listener types, by column or by row index.
 */
package com.bravoro.linkagetable;

import com.bravoro.linkagetable.adapter.LinkageAdapter;
import com.bravoro.linkagetable.model.HeaderData;
import com.bravoro.linkagetable.model.IRowItemData;

import java.util.List;

public interface ILinkageTable {
        interface OnRowClickListener<T extends IRowItemData> {
            void onRowClick(int index, RowViewProxy<T> rowViewProxy);
        }

        interface OnHeaderClickListener {
            void onHeaderClick(int column, HeaderData headerData);
        }

        void setHeaders(String[] headersTitle);

        void setHeaders(List<String> headersTitle);

        void setHeaderss(List<HeaderData> headersData);

        <T extends IRowItemData> void setData(List<T> rowsData);

        void setLinkageAdapter(LinkageAdapter adapter);

        void smoothScrollToPosition(int index);


        void setOnHeaderClickListener(OnHeaderClickListener listener);

        void setOnRowClickListener(OnRowClickListener listener);

    }
