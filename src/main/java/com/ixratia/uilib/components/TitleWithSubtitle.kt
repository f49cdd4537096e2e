/*
 * Compound view that inflates a title and subtitle layout into itself and exposes both texts as
 * properties seeded from styled attributes.
 */
package com.ixratia.uilib.components

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.ixratia.uilib.widget.WheelyTextView
import com.ixratia.wheely.R
import unnamed.inflateInto

class TitleWithSubtitle(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, R.attr.titleWithSubtitleStyle) {

    private val titleView: WheelyTextView
    private val subtitleView: WheelyTextView

    var title: CharSequence?
        get() = titleView.text
        set(value) {
            titleView.text = value
        }

    var subtitle: CharSequence?
        get() = subtitleView.text
        set(value) {
            subtitleView.text = value
        }

    init {
        // Inflation must come first so the lookups below can find both ids in the inflated layout.
        inflateInto(this, R.layout.view_title_with_subtitle)

        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)

        val array =
            context.obtainStyledAttributes(attrs, R.styleable.TitleWithSubtitle, R.attr.titleWithSubtitleStyle, 0)

        // Index 1 holds the title and index 0 the subtitle; a missing attribute sets null text.
        title = array.getText(1)
        subtitle = array.getText(0)

        array.recycle()
    }

}
