package com.bravoro.linkagetable.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView that scrolls itself but never takes touches away from its children, so nested
 * horizontal scroll views still get their drags.
 */
public class VerticalScrollview extends ScrollView {

    private void init(Context context) {
        // 200ms delay call scrollTo to ensure the Y offset become 0
        postDelayed(new Runnable() {
            public void run() {
                // Undoes any vertical offset that was restored or set during the first 200 ms
                // after construction.
                scrollTo(0, 0);
            }
        }, 200);
    }

    public VerticalScrollview(Context context) {
        super(context);
        init(context);
    }

    public VerticalScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VerticalScrollview(Context context, AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Feeds down and cancel events to the scroll handling but never
     * intercepts, so children still receive the touch events.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // Uses getAction, not getActionMasked. A multi-touch event carrying pointer index bits
        // matches neither case.
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                super.onTouchEvent(ev);

                break;
            }

            case MotionEvent.ACTION_CANCEL: {


                super.onTouchEvent(ev);

            }
        }

        return false;
    }

    /**
     * Always reports the event as consumed, so the rest of the gesture keeps arriving here
     * whatever super returns.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        super.onTouchEvent(ev);

        return true;
    }


}
