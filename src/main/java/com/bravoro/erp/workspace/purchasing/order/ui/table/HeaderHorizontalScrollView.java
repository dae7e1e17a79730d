/*
 * Header half of a synchronized pair: scrolls here are copied to the linked content view, and that
 * view copies its scrolls back here.
 */
package com.bravoro.erp.workspace.purchasing.order.ui.table;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class HeaderHorizontalScrollView extends HorizontalScrollView {
 
	/**
	 * Null until setContentHsv is called, so scrolling the header alone moves nothing else until
	 * then.
	 */
	private ContentHorizontalScrollView mContentHsv;
 
	public HeaderHorizontalScrollView(Context context) {
		super(context);
	}
 
	public HeaderHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
 
	public HeaderHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
 
	public void setContentHsv(ContentHorizontalScrollView contentHsv) {
		mContentHsv = contentHsv;
	}
 
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		if (mContentHsv != null) {
			mContentHsv.scrollTo(l, t);
		}
		super.onScrollChanged(l, t, oldl, oldt);
	}
}
