/*
 * A small button built on BaseButton whose title, style and title colour come from styled
 * attributes. Its ButtonStyle enum is mapped onto BaseButton's progress and enabled state.
 */
package com.ixratia.uilib.components

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import unnamed.BaseButton
import unnamed.R

class WheelySmallButton(
    context: Context,
    attrs: AttributeSet?
) : BaseButton(context, attrs, R.attr.wheelySmallButtonStyle) {

    enum class ButtonStyle {
        NORMAL,
        PROGRESS,
        DISABLED
    }

    override fun getLayoutId() = R.layout.view_small_button

    override fun applyAttributes(attrs: AttributeSet?, defStyle: Int) {
        // The style attribute is read as an ordinal of ButtonStyle, so its value must lie in 0..2;
        // NORMAL is used when it is absent.
        context.obtainStyledAttributes(attrs, R.styleable.WheelySmallButton, defStyle, 0).use { array ->
            setText(array.getText(R.styleable.WheelySmallButton_small_button_title))
            setButtonStyle(
                ButtonStyle.values()[
                        array.getInt(
                            R.styleable.WheelySmallButton_small_button_style,
                            ButtonStyle.NORMAL.ordinal
                        )
                ]
            )
            array.getColorStateList(R.styleable.WheelySmallButton_small_button_title_color)
                ?.let { button.setTextColor(it) }
        }
    }

    /**
     * Both BaseButton hooks are overridden with empty bodies, so this class adds no background or
     * text colour work to them.
     */
    override fun updateBackground() {}

    override fun updateTextColor() {}

    fun setButtonStyle(style: ButtonStyle) {
        when (style) {
            ButtonStyle.PROGRESS -> progress = true
            ButtonStyle.NORMAL -> progress = false
            // DISABLED leaves progress untouched and only calls setButtonEnabled.
            ButtonStyle.DISABLED -> setButtonEnabled(false, false)
        }
    }

    /**
     * Recycles the array in finally, so it is released even if applying an attribute throws.
     */
    private inline fun TypedArray.use(f: (TypedArray) -> Unit) {
        try {
            f(this)
        } finally {
            recycle()
        }
    }
}
