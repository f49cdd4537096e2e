/*
 * A badge that shows a title and a subtitle, built from an inflated layout and filled from styled
 * attributes when it is created. Both properties read and write the two TextViews directly, so the
 * views hold the only copy of the text.
 */
package com.ixratia.app.design

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.ixratia.wheely.R
import unnamed.inflateInto
import unnamed.Styleables

class PassengerBadge(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, R.attr.passengerBadgeStyle) {

    private val titleView: TextView
    private val subtitleView: TextView

    var title: CharSequence?
        get() = titleView.text
        set(value) {
            titleView.text = value
        }

    var subtitle: CharSequence
        get() = subtitleView.text
        set(value) {
            subtitleView.text = value
        }

    init {
        inflateInto(this, R.layout.view_passenger_badge)
        titleView = findViewById(R.id.passenger_badge_title)
        subtitleView = findViewById(R.id.passenger_badge_subtitle)

        // This must run after both TextViews are found, because the property setters write
        // straight into them; recycle() returns the TypedArray once both values are read.
        context.obtainStyledAttributes(attrs, Styleables.passengerBadge, R.attr.passengerBadgeStyle, 0).run {
            title = getText(1)
            // The subtitle property is non-null, so a missing attribute becomes an empty string,
            // while the title is allowed to stay null.
            subtitle = getText(0) ?: ""
            recycle()
        }
    }
}
