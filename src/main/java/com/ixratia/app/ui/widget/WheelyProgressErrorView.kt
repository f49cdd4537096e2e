/*
 * Inflates a progress and error layout and switches it into its progress state. showProgress sets
 * the title and calls animateAlpha with true on the progress section and false on the error
 * message.
 */
package com.ixratia.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.ixratia.wheely.R
import unnamed.animateAlpha
import unnamed.inflateInto

class WheelyProgressErrorView(
    context: Context,
    attrs: AttributeSet?,
) : RelativeLayout(context, attrs, 0) {

    /**
     * Lazy because property initialisers run before the init block, so a direct findViewById here
     * would run before inflateInto.
     */
    private val progressSection: View by lazy { findViewById<View>(R.id.progress_message_progress_section) }
    private val progressTitle: TextView by lazy { findViewById<TextView>(R.id.progress_message_progress_title) }
    private val errorMessageView: TextView by lazy { findViewById<TextView>(R.id.progress_message_error_message) }

    init {
        inflateInto(this, R.layout.view_progress_message)
    }

    fun showProgress(progressTitle: String) {
        progressSection.animateAlpha(true)
        this.progressTitle.text = progressTitle
        errorMessageView.animateAlpha(false)
    }
}
