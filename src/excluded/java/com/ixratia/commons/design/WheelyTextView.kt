/*
 * A text view that applies optional line height and first and last baseline spacing from the
 * WheelyTextView styleable, with wheelyTextViewStyle as its default style.
 */
package com.ixratia.commons.design

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import unnamed.R

class WheelyTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs, R.attr.wheelyTextViewStyle) {

    init {
        val a = this.context.obtainStyledAttributes(attrs, R.styleable.WheelyTextView, R.attr.wheelyTextViewStyle, 0)

        // -1 marks an unset attribute, so only non-negative sizes reach the setters and the others
        // keep the view's own spacing.
        val lineHeight = a.getDimensionPixelSize(R.styleable.WheelyTextView_line_height_compat, -1)
        if (lineHeight >= 0) setLineHeight(lineHeight)
        val firstBaselineToTopHeight =
            a.getDimensionPixelSize(R.styleable.WheelyTextView_first_baseline_to_top_height_compat, -1)
        if (firstBaselineToTopHeight >= 0) setFirstBaselineToTopHeight(firstBaselineToTopHeight)
        val lastBaselineToTopHeight =
            a.getDimensionPixelSize(R.styleable.WheelyTextView_last_baseline_to_bottom_height_compat, -1)
        if (lastBaselineToTopHeight >= 0) setLastBaselineToBottomHeight(lastBaselineToTopHeight)
        // The typed array is handed back for reuse and must not be read after this.
        a.recycle()
    }
}
