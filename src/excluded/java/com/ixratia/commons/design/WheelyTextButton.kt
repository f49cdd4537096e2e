/*
 * A text button styled from a fixed set of appearances, each pairing a text color with a
 * background drawable. The constructor applies the appearance named by the button_appearance
 * attribute, setAppearance can change it later, and disabling the button only dims it.
 */
package com.ixratia.commons.design

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import unnamed.R
import unnamed.ViewColors

class WheelyTextButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : AppCompatTextView(context, attrs, R.attr.wheelyTextButtonStyle) {

    init {
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.WheelyTextButton, R.attr.wheelyTextButtonStyle, 0)

        // Must hold an index of ButtonAppearance; a missing attribute gives -1, which sets no
        // appearance.
        val style = a.getInt(R.styleable.WheelyTextButton_button_appearance, -1)

        // getOrNull turns any index outside the enum, such as -1 or 6, into no change instead of
        // an exception.
        ButtonAppearance.values().getOrNull(style)?.let { setAppearance(it) }

        a.recycle()
    }

    fun setAppearance(appearance: ButtonAppearance) {
        setTextColor(ViewColors.getColor(this, appearance.textColorRes))
        setBackgroundResource(appearance.backgroundRes)
        invalidate()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Reads isEnabled after the super call, so a disabled button draws at 24% opacity and an
        // enabled one at full.
        alpha = if (isEnabled) 1f else 0.24f
    }

    /**
     * The attribute value is matched by ordinal, so order matters: 0 gives BLACK and 5 gives
     * DIALOG_GREY.
     */
    enum class ButtonAppearance constructor(
        @ColorRes val textColorRes: Int,
        @DrawableRes val backgroundRes: Int
    ) {
        BLACK(R.color.white, R.drawable.bg_wheely_text_button_black),
        GREY(R.color.black, R.drawable.bg_wheely_text_button_grey),
        BLUE(R.color.white, R.drawable.bg_wheely_text_button_blue),
        RED(R.color.white, R.drawable.bg_wheely_text_button_red),
        DIALOG_BLACK(R.color.white, R.drawable.bg_wheely_text_button_dialog_black),
        DIALOG_GREY(R.color.black, R.drawable.bg_wheely_text_button_dialog_grey)
    }

}
