/*
 * An edit text that reads line height and first and last baseline spacing from the WheelyTextView
 * styleable, with wheelyEditTextStyle as its default style. Each size that is set is passed, with
 * the view, to a helper on AppCompatDelegateImpl.
 */
package com.ixratia.commons.design

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.app.AppCompatDelegateImpl
import com.ixratia.commons.ui.ReduxEditText
import unnamed.R

class WheelyEditText(context: Context, attrs: AttributeSet?) : ReduxEditText(context, attrs, R.attr.wheelyEditTextStyle) {

    init {
        val a = this.context.obtainStyledAttributes(attrs, R.styleable.WheelyTextView, R.attr.wheelyEditTextStyle, 0)

        // -1 marks an unset attribute, so only non-negative sizes are applied and the others keep
        // the view's own spacing.
        val lineHeight = a.getDimensionPixelSize(R.styleable.WheelyTextView_line_height_compat, -1)
        if (lineHeight >= 0) AppCompatDelegateImpl.prn.e1(this, lineHeight)
        val firstBaselineToTopHeight =
            a.getDimensionPixelSize(R.styleable.WheelyTextView_first_baseline_to_top_height_compat, -1)
        if (firstBaselineToTopHeight >= 0) AppCompatDelegateImpl.prn.c1(this, firstBaselineToTopHeight)
        val lastBaselineToTopHeight =
            a.getDimensionPixelSize(R.styleable.WheelyTextView_last_baseline_to_bottom_height_compat, -1)
        if (lastBaselineToTopHeight >= 0) AppCompatDelegateImpl.prn.d1(this, lastBaselineToTopHeight)
        a.recycle()
    }
}
