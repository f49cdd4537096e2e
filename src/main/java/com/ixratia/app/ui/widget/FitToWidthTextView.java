package com.ixratia.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.DisplayUtils;
import unnamed.R;

public class FitToWidthTextView extends AppCompatTextView {

    public int maxTextSize;
    public int minTextSize;
    public TextPaint textPaint;

    public FitToWidthTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Without attrs both sizes stay 0, so the text ends up at size 0.
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.FitToWidthTextView);
            try {
                minTextSize = a.getDimensionPixelSize(1,
                        (int) DisplayUtils.dpToPx(getContext(), 14));
                maxTextSize = a.getDimensionPixelSize(0,
                        (int) DisplayUtils.dpToPx(getContext(), 27.5f));
            } finally {
                a.recycle();
            }
        }
    }

    private int getTotalHorizontalPadding() {
        return getCompoundPaddingLeft() + getCompoundPaddingRight();
    }

    /**
     * Sets the text and requests a new layout so that it gets fitted into the view.
     *
     * @param text       Text to be set.
     * @param bufferType Buffer type to be set.
     */
    @Override
    public void setText(CharSequence text, BufferType bufferType) {
        super.setText(text, bufferType);
        requestLayout();
    }

    /**
     * Resize the font so the specified text fits in the current width.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        // A zero width means no limit, so the first test at maxTextSize fits and the search stops
        // there.
        int availableWidth = parentWidth == 0 ? Integer.MAX_VALUE : parentWidth;
        // Height from before resizing is kept for the final dimension.
        int savedHeight = getMeasuredHeight();
        // Get the text and the width available for it.
        int textWidth;
        String text = getText().toString();
        int viewWidth = availableWidth - getTotalHorizontalPadding();

        // Binary search for the largest text size whose text still fits the available width.
        float textSize = maxTextSize;
        float low = minTextSize;
        // Measures on a copy so the view's own paint keeps its size.
        if (textPaint == null) textPaint = new TextPaint(getPaint());
        float high = textSize;

        do {
            textPaint.setTextSize(textSize);
            textWidth = (int) textPaint.measureText(text);

            // Text exactly as wide as the space counts as too wide.
            if (textWidth >= viewWidth) high = textSize;
            else low = textSize;

            textSize = (high + low) / 2;
        } while (high - low > 0.5f);

        // low is the largest size that fit, or minTextSize when none did, because minTextSize
        // itself is never measured.
        int finalValue = (int) low;
        setTextSize(TypedValue.COMPLEX_UNIT_PX, finalValue);

        setMeasuredDimension(parentWidth == 0 ?
                textWidth + getTotalHorizontalPadding() : parentWidth, savedHeight);
    }
}
