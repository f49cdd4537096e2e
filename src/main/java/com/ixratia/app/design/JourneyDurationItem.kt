/*
 * Vertical view that shows a duration either as text or as a progress view. The constructor binds
 * both children and then applies the styled text.
 */
package com.ixratia.app.design

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.withStyledAttributes
import com.ixratia.wheely.R
import unnamed.ViewInflater

class JourneyDurationItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs, R.attr.journeyDurationStyle) {

    internal val durationText: TextView
    internal val progress: View

    init {
        orientation = VERTICAL
        ViewInflater.inflate(this, R.layout.view_journey_duration)
        durationText = findViewById(R.id.journey_duration_text)
        progress = findViewById(R.id.journey_duration_progress)

        // Runs only after both views are bound. Index 0 gives the initial text, and even a missing
        // attribute (null) switches to the text state.
        context.withStyledAttributes(attrs, R.styleable.JourneyDurationItem, R.attr.journeyDurationStyle) {
            setDurationTextState(getText(0))
        }
    }

    fun setDurationTextState(value: CharSequence?) {
        durationText.text = value
        durationText.visibility = VISIBLE
        progress.visibility = GONE
    }
}
