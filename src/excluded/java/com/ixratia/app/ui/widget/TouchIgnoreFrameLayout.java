package com.ixratia.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * First dispatch touch to {@link #touchListener} then pass it into {@link FrameLayout#dispatchTouchEvent(MotionEvent)}
 */
public class TouchIgnoreFrameLayout extends FrameLayout {

    public OnTouchListener touchListener;

    public TouchIgnoreFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override public boolean dispatchTouchEvent(MotionEvent ev) {
        if (touchListener != null) {
            // The listener's return value is ignored. It can observe events but never consume
            // them, and children still receive every event.
            touchListener.onTouch(this, ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * This does not call super, so the listener is invoked only from dispatchTouchEvent.
     */
    @Override public void setOnTouchListener(OnTouchListener l) {
        touchListener = l;
    }
}
