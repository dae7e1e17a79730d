/*
 * Row view with a title TextView and a content TextView, inflated from widget_normal_row.
 * notifyDataChanged copies a NormalRowDescriptor's texts, color and line limit into these widgets.
 * For clickable rows it makes the whole row a click target that forwards the rowId to the
 * registered OnRowChangedListener.
 */
package com.bravoro.erp.workspace.poform.salesview.rowview;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bravoro.erp.R;

public class NormalRowView extends BaseRowView<NormalRowDescriptor> implements View.OnClickListener {

    private TextView mWidgetTitle;
    private TextView mWidgetContent;


    public NormalRowView(Context context) {
        super(context);
    }

    public NormalRowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NormalRowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onClick(View v) {
        // descriptor is non-null here, because the click handler is installed only by
        // notifyDataChanged after it has stored a non-null descriptor.
        if (listener != null) listener.onRowChanged(descriptor.rowId);
    }

    @Override
    protected void initView(Context context) {
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.widget_normal_row, this);
        mWidgetTitle = (TextView) findViewById(R.id.tv_widget_normal_title);
        mWidgetContent = (TextView) findViewById(R.id.tv_widget_normal_content);
    }

    @Override
    protected void notifyDataChanged(NormalRowDescriptor descriptor) {
        this.descriptor = descriptor;
        if (descriptor != null) {
            mWidgetTitle.setText(descriptor.titleText);
            mWidgetContent.setText(descriptor.contentText);
            // A row needs both hasAction and a positive rowId to get the click handler, so rowId
            // -1 or 0 does not install it here.
            if (descriptor.hasAction && descriptor.rowId > 0) {
                setOnClickListener(this);
                setBackgroundResource(R.drawable.widget_normal_row_selector);
            }
            // A positive value is looked up as a color resource id, and 0 falls back to black.
            if (descriptor.ContextTextColor > 0)
                mWidgetContent.setTextColor(getResources().getColor(descriptor.ContextTextColor));
            else
                mWidgetContent.setTextColor(Color.BLACK);

            // Values of 1 or less give a single line, and 2 allows two lines.
            if (descriptor.ContextMaxLines > 1)
                mWidgetContent.setMaxLines(descriptor.ContextMaxLines);
            else
                mWidgetContent.setMaxLines(1);

        } else {
            // A null descriptor hides the row instead of clearing its text.
            setVisibility(GONE);
        }
    }
}
