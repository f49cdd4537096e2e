/*
 * Row of a text and an icon, filled from styled attributes in the constructor and changed later
 * through setters. The icon view is hidden at construction, and the setters change only its
 * drawable, scale type or tint.
 */
package com.ixratia.app.design

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.withStyledAttributes
import com.ixratia.wheely.R
import unnamed.ImageLoaders
import unnamed.ImageLoading
import unnamed.Styleable
import unnamed.ViewInflater
import unnamed.VisibilityUtils

class OptionItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs, R.attr.optionItemStyle) {

    internal val text: TextView
    internal val icon: ImageView

    init {
        ViewInflater.inflate(this, R.layout.view_option_item)
        text = findViewById(R.id.option_item_text)
        icon = findViewById(R.id.option_item_icon)
        VisibilityUtils.hide(icon)

        context.withStyledAttributes(attrs, Styleable.OptionItem, R.attr.optionItemStyle) {
            // The qualifier picks the class's text view inside the TypedArray block; index 1
            // supplies the text.
            this@OptionItem.text.text = getText(1)

            // This local named icon shadows the field, hence the qualified call below. A missing
            // attribute sets a null drawable.
            val icon = getDrawable(0)
            this@OptionItem.icon.setImageDrawable(icon)
        }
    }

    fun getText(): CharSequence = this.text.text

    /**
     * Keeps the text view's enabled state in step with the row; the icon's state is left
     * unchanged.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        text.isEnabled = enabled
    }

    /**
     * Cancels any DEFAULT loader request tied to the icon before setting the drawable directly;
     * CENTER shows the drawable unscaled.
     */
    fun setIcon(@DrawableRes drawableRes: Int) {
        ImageLoading.cancel(ImageLoaders.DEFAULT, icon)
        icon.scaleType = ImageView.ScaleType.CENTER
        icon.setImageResource(drawableRes)
    }

    fun setIcon(drawable: Drawable) {
        ImageLoading.cancel(ImageLoaders.DEFAULT, icon)
        icon.scaleType = ImageView.ScaleType.CENTER
        icon.setImageDrawable(drawable)
    }

    fun setIconColor(@ColorRes color: Int) {
        icon.setColorFilter(context.getColor(color))
    }

    fun setText(value: CharSequence) {
        this.text.text = value
    }
}
