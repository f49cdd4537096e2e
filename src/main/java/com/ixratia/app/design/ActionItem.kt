/*
 * Compound view that inflates an icon above a title into a vertical LinearLayout, filling both
 * from styled attributes at construction. The text property and init both copy the title into the
 * R.id.view_name tag, so after any change made through the property the tag matches the shown
 * text.
 */
package com.ixratia.app.design

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.ixratia.wheely.R
import unnamed.inflateInto

class ActionItem(context: Context, attrs: AttributeSet)
    : LinearLayout(context, attrs, R.attr.actionItemStyle) {
    var text: CharSequence
        get() {
            return titleView.text
        }
        set(value) {
            titleView.text = value
            // Keeps the view_name tag in step with the title; writing titleView directly would
            // leave the tag stale.
            setTag(R.id.view_name, value.toString())
        }
    var icon: Drawable
        get() {
            return iconView.drawable
        }
        set(value) {
            iconView.setImageDrawable(value)
        }
    private val titleView: TextView
    private val iconView: ImageView

    init {
        inflateInto(R.layout.view_action_item)

        orientation = VERTICAL

        titleView = findViewById(R.id.action_item_text)
        iconView = findViewById(R.id.action_item_icon)

        val a = context.obtainStyledAttributes(attrs, R.styleable.ActionItem, R.attr.actionItemStyle, 0)
        // Index 1 supplies the title and the tag, and index 0 supplies the icon; the typed array
        // must be recycled once both are read.
        val textValue = a.getText(1)
        setTag(R.id.view_name, textValue.toString())

        titleView.text = textValue
        iconView.setImageDrawable(a.getDrawable(0))
        a.recycle()
    }

    fun setIcon(@DrawableRes srcResId: Int) {
        iconView.setImageResource(srcResId)
    }
}
