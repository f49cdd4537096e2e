/*
 * Lays out a compact button as a centered horizontal row: a single-line body-style title followed
 * by a small icon 4dp after it. Both views are colored from the same text color resource and sit
 * inside 16dp horizontal and 10dp vertical padding. The two properties read and write straight
 * through to those views, and the constructor fills them from XML.
 */
package com.ixratia.uilib2.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.ixratia.uilib2.particles.Text
import com.ixratia.wheely.R
import unnamed.ColorStateListLoader
import unnamed.StyleableAttrs
import unnamed.dpToPx
import unnamed.getDimensionPixelSize
import unnamed.setBackgroundFromRes

class PillButton(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    private val titleView: Text
    private val iconView: ImageView

    var title: CharSequence?
        get() = titleView.text
        set(value) {
            titleView.text = value
        }
    var icon: Drawable?
        get() = iconView.drawable
        set(value) {
            iconView.setImageDrawable(value)
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        setPadding(
            context.dpToPx(16),
            context.dpToPx(10),
            context.dpToPx(16),
            context.dpToPx(10)
        )
        setBackgroundFromRes(R.drawable.pill_button_background, context)
        titleView = Text(this.context, null).apply {
            id = TITLE_VIEW_ID
            setSingleLine(true)
            maxLines = 1
            setTextColor(
                ColorStateListLoader.textColor(this.context, R.color.text_base)
            )
            setStyle(Text.TextStyle.BODY)
        }
        addView(
            titleView,
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        iconView = ImageView(this.context).apply {
            id = ICON_VIEW_ID
            imageTintList = ColorStateListLoader.tint(this.context, R.color.text_base)
        }
        // The icon keeps this fixed size even when it has no drawable, so the row always reserves
        // its space and the start margin.
        val width = getDimensionPixelSize(R.dimen.icon_default_width_s, this)
        val height = getDimensionPixelSize(R.dimen.icon_default_height_s, this)
        val layoutParams = LinearLayout.LayoutParams(width, height).apply {
            setMarginStart(this@PillButton.context.dpToPx(4))
        }
        addView(iconView, layoutParams)
        // Both attributes are read without hasValue checks, so an absent title or icon assigns
        // null to that view.
        context.obtainStyledAttributes(
            attrs, StyleableAttrs.ATTRS_GROUP_NINE, 0, 0
        ).run {
            title = getText(1)
            icon = getDrawable(0)
            recycle()
        }
    }

    companion object {

        /**
         * These ids are generated once per process and shared by all buttons, and each marks one
         * child per button.
         */
        private val TITLE_VIEW_ID = View.generateViewId()
        private val ICON_VIEW_ID = View.generateViewId()
    }
}
