package com.ixratia.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import unnamed.IndeterminateProgressDrawable;
import unnamed.Styleable;

/**
 * Wraps the {@link IndeterminateProgressDrawable} drawable into a view
 */
public class IndeterminateProgressView extends View {

    public IndeterminateProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = getContext().obtainStyledAttributes(attrs, Styleable.IndeterminateProgressView);
        int style;
        int thickness;
        int color;
        float speed;
        try {
            // Defaults are style 3, thickness 0 px, color 0 and speed 1.
            style = a.getInt(1, 3);
            thickness = a.getDimensionPixelOffset(2, 0);
            color = a.getColor(0, 0);
            speed = a.getFloat(3, 1f);
        } finally {
            a.recycle();
        }
        IndeterminateProgressDrawable drawable = new IndeterminateProgressDrawable(style, thickness, color, speed);
        // As the background, the drawable takes the view's bounds. It starts running right away
        // from the constructor.
        setBackground(drawable);
        drawable.start();
    }
}
