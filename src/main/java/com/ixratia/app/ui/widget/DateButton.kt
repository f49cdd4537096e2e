/*
 * Inflates a layout holding a title text and a date text into this LinearLayout, and exposes both
 * as String properties. The date text is set to GONE whenever StringUtils2.isBlank accepts the
 * value, so an empty date takes no space.
 */
package com.ixratia.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ixratia.wheely.R
import unnamed.StringUtils2
import unnamed.inflateInto

class DateButton(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs, R.attr.dateButtonStyle) {

    /**
     * Both are assigned in init only after inflation, because findViewById needs the inflated
     * children.
     */
    private val titleView: TextView
    private val dateView: TextView

    var date: String
        get() = dateView.text.toString()
        set(value) {
            dateView.text = value
            dateView.visibility = when {
                StringUtils2.isBlank(value) -> View.GONE
                else -> View.VISIBLE
            }
        }

    var title: String
        get() = titleView.text.toString()
        set(value) {
            titleView.text = value
        }

    init {
        inflateInto(this, R.layout.view_date_button)
        titleView = findViewById(R.id.date_button_title)
        dateView = findViewById(R.id.date_button_date)
    }
}
