/*
 * Vertical LinearLayout with a fixed background drawable and a text view inflated from a layout.
 * The text property reads and writes that view's text.
 */
package com.ixratia.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.ixratia.wheely.R
import unnamed.getDrawableOrThrow
import unnamed.inflateInto

class WelcomeBoardView(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs, 0) {

    private val textView: TextView

    var text: String?
        get() = textView.text?.toString()
        set(value) {
            textView.text = value
        }

    init {
        orientation = VERTICAL
        // The background is set before inflation, so the inflated children draw over it.
        background = context.getDrawableOrThrow(
            R.drawable.austria_entire_country_background
        )
        inflateInto(this, R.layout.widget_welcome_board)

        textView = findViewById(R.id.welcome_board_text)
    }
}
