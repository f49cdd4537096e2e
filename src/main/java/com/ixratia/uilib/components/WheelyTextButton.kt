/*
 * A text button whose text colour and background come from one of a fixed set of Appearance
 * presets. The preset is chosen by a styled attribute or through setAppearance, and the button
 * fades when disabled.
 */
package com.ixratia.uilib.components

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import unnamed.R
import unnamed.getColorCompat

class WheelyTextButton(
    context: Context, attrs: AttributeSet?
) : AppCompatTextView(context, attrs, R.attr.wheelyTextButtonStyle) {

    /**
     * Each preset pairs a colour resource for the text with a background drawable resource.
     */
    enum class Appearance(@ColorRes val textColorRes: Int, @DrawableRes val backgroundRes: Int) {
        BLACK(R.color.white, R.drawable.bg_wheely_text_button_black),
        GREY(R.color.black, R.drawable.bg_wheely_text_button_grey),
        BLUE(R.color.white, R.drawable.bg_wheely_text_button_blue),
        RED(R.color.white, R.drawable.bg_wheely_text_button_red),
        DIALOG_BLACK(R.color.white, R.drawable.bg_wheely_text_button_dialog_black),
        DIALOG_GREY(R.color.black, R.drawable.bg_wheely_text_button_dialog_grey)
    }

    init {
        context.obtainStyledAttributes(
            attrs, R.styleable.WheelyTextButton, R.attr.wheelyTextButtonStyle, 0
        ).use { array ->
            val index = array.getInt(
                R.styleable.WheelyTextButton_button_appearance,
                -1
            )
            // The default of -1, or any index past the last preset, gives null here. In that case
            // no appearance is applied and the view keeps whatever its style set.
            Appearance.values().getOrNull(index)?.let { setAppearance(it) }
        }
    }

    fun setAppearance(appearance: Appearance) {
        setTextColor(getColorCompat(appearance.textColorRes))
        setBackgroundResource(appearance.backgroundRes)
        invalidate()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Reads isEnabled after super so that alpha matches the state actually applied: 1 when
        // enabled, 0.24 when disabled.
        alpha = if (isEnabled) 1F else 0.24F
    }

    private inline fun TypedArray.use(block: (TypedArray) -> Unit) {
        try {
            block(this)
        } finally {
            recycle()
        }
    }
}
