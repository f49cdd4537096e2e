package com.ixratia.app.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import com.ixratia.wheely.R

class ColoredSwitch(
    context: Context,
    attrs: AttributeSet?,
) : SwitchCompat(context, attrs, R.attr.coloredSwitchStyle) {

    init {
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.ColoredSwitch,
            R.attr.coloredSwitchStyle,
            0
        )

        // Indices follow the attribute order in R.styleable.ColoredSwitch. An unset colour reads as
        // 0, which is fully transparent.
        val trackTint = a.getColor(3, 0)
        val checkedTrackTint = a.getColor(1, 0)
        val thumbTint = a.getColor(2, 0)
        val checkedThumbTint = a.getColor(0, 0)

        // First entry applies to the checked state, second to all other states
        trackTintList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf()
            ),
            intArrayOf(
                checkedTrackTint,
                trackTint
            )
        )

        // The checked entry must stay first, because the empty state set matches every state and
        // would otherwise always win.
        thumbTintList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf()
            ),
            intArrayOf(
                checkedThumbTint,
                thumbTint
            )
        )

        a.recycle()
    }
}
