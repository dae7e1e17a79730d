/*
 * Mirrors this view's horizontal scroll onto a linked header view, which mirrors its own scrolls
 * back, so the header row and the content move together.
 */
package com.bravoro.erp.workspace.purchasing.order.ui.table;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class ContentHorizontalScrollView extends HorizontalScrollView {
	/**
	 * Null until setHeaderHsv is called; while it is null, scrolling stays local to this view.
	 */
	private HeaderHorizontalScrollView mHeaderHsv;
 
	public ContentHorizontalScrollView(Context context) {
		super(context);
	}
 
	public ContentHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
 
	public ContentHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
 
	public void setHeaderHsv(HeaderHorizontalScrollView headerHsv) {
		mHeaderHsv = headerHsv;
	}
 
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		if (mHeaderHsv != null) {
			// The header's onScrollChanged calls back into this view, but scrollTo with the
			// position already held fires no further change, so the echo stops after one round.
			mHeaderHsv.scrollTo(l, t);
		}
		super.onScrollChanged(l, t, oldl, oldt);
	}
 
}
