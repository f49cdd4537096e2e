/*
 * An edit text whose style adds extra top and bottom padding. setPadding adds the style's extra,
 * and once it has run the padding getters subtract it again, so callers read back the padding they
 * set.
 */
package com.ixratia.uilib2.particles

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import com.ixratia.coreandroid.ui.ReduxEditText
import unnamed.ViewExtensions

class StyledEditText(c: Context, attrs: AttributeSet?) : ReduxEditText(c, attrs) {
    var paddingApplied: Boolean = false

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        super.setPadding(left, top + style.topPadding, right, bottom + style.bottomPadding)
        paddingApplied = true
    }

    var style: Text.TextStyle = Text.TextStyle.FOOTNOTE
        set(value) {
            // Read before the field changes, because the getters subtract the current style's
            // extra: with raw top 14, old extra 4 and new extra 2, the logical 10 becomes raw 12.
            val top = paddingTop
            val bottom = paddingBottom
            field = value

            setTextSize(TypedValue.COMPLEX_UNIT_DIP, value.textSize)
            letterSpacing = value.letterSpacing
            lineHeight = ViewExtensions.toPixelSize(value.lineHeight, this)
            isAllCaps = value.allCaps

            setPadding(paddingLeft, top, paddingRight, bottom)
        }

    override fun getPaddingTop() = super.getPaddingTop() - (if (paddingApplied) style.topPadding else 0)
    override fun getPaddingBottom() = super.getPaddingBottom() - (if (paddingApplied) style.bottomPadding else 0)

    override fun setBackground(background: Drawable?) {
        super.setBackground(null)
    }
}
