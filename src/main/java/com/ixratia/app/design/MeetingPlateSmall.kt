/*
 * Linear layout that inflates a single text view and exposes that view's text as a property.
 */
package com.ixratia.app.design

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.ixratia.wheely.R
import unnamed.inflateInto

class MeetingPlateSmall(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs, R.attr.meetingPlateSmallStyle) {

    /**
     * Reads and writes the inflated text view directly; nothing is stored.
     */
    var text
        get() = textView.text
        set(value) {
            textView.text = value
        }

    private val textView: TextView

    init {
        inflateInto(R.layout.view_meeting_plate_small)
        textView = findViewById(R.id.meeting_plate_small_text)
    }
}
