/*
 * A horizontal search bar that inflates its layout and wraps an EditText plus back and clear
 * buttons, forwarding their events to a single listener. The clear button is shown only while the
 * query contains non-whitespace text. The hint comes from an XML attribute, falling back to a
 * default string.
 */
package com.ixratia.commons.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.ixratia.wheely.R.id as Ids
import com.ixratia.wheely.R.layout as Layouts
import com.ixratia.wheely.R.string as Strings
import com.ixratia.wheely.R.styleable as Styleables

class SearchPanel(
        context: Context,
        attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    val input: EditText
    private val clearButton: View
    /**
     * A single listener that stays null until setListener is called; events that arrive before
     * then are dropped.
     */
    private var listener: Listener? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_HORIZONTAL

        inflate(context, Layouts.widget_search_panel, this)

        input = findViewById(Ids.search_input)
        clearButton = findViewById(Ids.search_clear)

        input.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(editable: Editable) {
                // Whitespace-only text counts as blank and hides the clear button, but the
                // listener still receives that query.
                clearButton.visibility = if (editable.isNotBlank()) View.VISIBLE else View.GONE
                listener?.onQueryChanged(editable.toString())
            }

            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) = Unit

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) = Unit
        })

        findViewById<View>(Ids.search_back).setOnClickListener { listener?.onBackClick() }
        // A clear click only notifies the listener; the panel itself leaves the input text
        // unchanged.
        clearButton.setOnClickListener { listener?.onClearClick() }

        context.obtainStyledAttributes(attrs, Styleables.SearchPanel).apply {
            // If the panel hint attribute is absent, the default search_hint string is used.
            input.hint = getString(Styleables.SearchPanel_search_panel_hint) ?: context.getString(Strings.search_hint)
            recycle()
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setHint(hint: String?) {
        input.hint = hint
    }

    interface Listener {

        fun onBackClick()

        fun onQueryChanged(query: String)

        fun onClearClick()
    }
}
