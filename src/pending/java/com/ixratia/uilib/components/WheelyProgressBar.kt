package com.ixratia.uilib.components

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.ixratia.wheely.R
import unnamed.ActionRunner
import unnamed.CircularSpinnerDrawable
import unnamed.ColorStateListLoader
import unnamed.FallbackAttachRunner
import unnamed.FallbackDetachRunner
import unnamed.InitFlag
import unnamed.ProgressImageView
import unnamed.StyleableAttrs
import unnamed.TaskRunner2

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
) : ProgressImageView(
    context,
    attrs,
    R.attr.wheelyCircularProgressStyle
) {
    /** @ignore */
    private val drawable: CircularSpinnerDrawable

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

        drawable = CircularSpinnerDrawable(context)
        attachedCallback = if (unitTestingMode) ActionRunner(5, this) else FallbackAttachRunner(5, this)
        detachedCallback = if (unitTestingMode) TaskRunner2(3, this) else FallbackDetachRunner(4, this)

        context.obtainStyledAttributes(
            attrs,
            StyleableAttrs.wheelyProgressBar,
            R.attr.wheelyCircularProgressStyle,
            0
        ).run {
            // retrieve style attribute
            centerRadius     = getDimension(0, 0f)
            // getDimension returns px, and the default of 2.5 is used as px as well, not dp.
            strokeWidth      = getDimension(2, 2.5f)
            color            = if (unitTestingMode) {
                Color.RED
            } else {
                getColor(1, ColorStateListLoader.loadColor(context, R.color.base_indicator_spinner_solid))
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
        get() = drawable.params.centerRadius
        set(value) {
            drawable.params.apply {
                centerRadius = value
                drawable.invalidateSelf()
            }
        }

    /**
     * Changes progress color.
     */
    var color: Int
        get() = drawable.params.colors.first()
        set(value) {
            // The getter reads the first entry, so the array always holds exactly the one color.
            drawable.params.apply {
                // we work with single colors
                colors = intArrayOf(value)
                // reset the current color
                setColorIndex(0)
                // reset the current color
                setColorIndex(0)

                // commit changes
                drawable.invalidateSelf()
            }
        }

    /**
     * Changes progress stroke width.
     */
    var strokeWidth: Float
        get() = drawable.params.strokeWidth
        set(value) {
            // The paint draws the arc, so its stroke width must be updated alongside the stored
            // parameter.
            drawable.params.apply {
                // update usual property
                strokeWidth = value

                // update paint property
                paint.strokeWidth = value

                // commit changes
                drawable.invalidateSelf()
            }
        }
}
