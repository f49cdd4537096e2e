package com.ixratia.uilib.components

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.ixratia.wheely.R
import androidx.appcompat.widget.AppCompatImageView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import unnamed.ColorStateListLoader
import unnamed.InitFlag

/**
 * WheelyProgressBar
 * Indicates something needs to wait until the current operation will be completed.
 * The progress bar consists of a rotating animated “spinner”.
 *
 * @param context - context
 * @param attrs - optional argument
 */
class WheelyProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(
    context,
    attrs,
    R.attr.wheelyCircularProgressStyle
) {
    /** @ignore */
    private val drawable: CircularProgressDrawable

    /** @ignore */
    @Suppress("LocalVariableName")
    private val attachedCallback: VoidBlockFun

    /** @ignore */
    @Suppress("LocalVariableName")
    private val detachedCallback: VoidBlockFun

    init {
        // Unit-testing mode swaps both window callbacks and forces a red spinner instead of the
        // themed color.
        val unitTestingMode = InitFlag.unitTestingProperty.get()

        drawable = CircularProgressDrawable(context)
        // In unit-testing mode the arc stands still at three quarters instead of spinning.
        attachedCallback = if (unitTestingMode) { { drawable.setStartEndTrim(0f, 0.75f) } } else { { drawable.start() } }
        detachedCallback = if (unitTestingMode) { {} } else { { drawable.stop() } }

        context.obtainStyledAttributes(
            attrs,
            R.styleable.WheelyProgressBar,
            R.attr.wheelyCircularProgressStyle,
            0
        ).run {
            // retrieve style attribute
            centerRadius     = getDimension(R.styleable.WheelyProgressBar_centerRadius, 0f)
            // getDimension returns px, and the default of 2.5 is used as px as well, not dp.
            strokeWidth      = getDimension(R.styleable.WheelyProgressBar_strokeWidth, 2.5f)
            color            = if (unitTestingMode) {
                Color.RED
            } else {
                getColor(R.styleable.WheelyProgressBar_color, ColorStateListLoader.loadColor(context, R.color.base_indicator_spinner_solid))
            }
            // release array of the attrs
            recycle()
        }

        // The drawable is installed only after the attributes have configured it.
        setImageDrawable(drawable)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The attach callback runs after super; the detach callback runs before super, so the view
        // is still attached when it runs.
        attachedCallback()
    }

    override fun onDetachedFromWindow() {
        detachedCallback()
        super.onDetachedFromWindow()
    }

    /**
     * Radius of the spinner's center.
     */
    var centerRadius: Float
        get() = drawable.centerRadius
        set(value) {
            drawable.apply {
                centerRadius = value
                drawable.invalidateSelf()
            }
        }

    /**
     * Changes progress color.
     */
    var color: Int
        get() = drawable.colorSchemeColors.first()
        set(value) {
            // The getter reads the first entry, so the array always holds exactly the one color.
            drawable.apply {
                // we work with single colors; this also resets the current color
                setColorSchemeColors(value)

                // commit changes
                drawable.invalidateSelf()
            }
        }

    /**
     * Changes progress stroke width.
     */
    var strokeWidth: Float
        get() = drawable.strokeWidth
        set(value) {
            // The paint draws the arc, so its stroke width must be updated alongside the stored
            // parameter.
            drawable.apply {
                // updates the paint's stroke width as well
                strokeWidth = value

                // commit changes
                drawable.invalidateSelf()
            }
        }
}
