/*
 * Frame that inflates a single text view and exposes its text, taking the initial value from the
 * android:text styled attribute.
 */
package com.ixratia.app.design

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.ixratia.wheely.R
import unnamed.inflateInto

class FooterSectionHelper(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs, R.attr.footerSectionHelperStyle) {

    var text
        get() = textView.text
        set(value) {
            textView.text = value
        }

    private val textView: TextView

    init {
        inflateInto(R.layout.view_footer_section_helper)
        textView = findViewById(R.id.footer_section_helper_text)
        val a = context.obtainStyledAttributes(attrs, R.styleable.FooterSectionHelper, R.attr.footerSectionHelperStyle, 0)
        // Goes through the text setter, so the view shows the attribute's value; the typed array
        // is recycled right after.
        text = a.getText(R.styleable.FooterSectionHelper_android_text)
        a.recycle()
    }
}
