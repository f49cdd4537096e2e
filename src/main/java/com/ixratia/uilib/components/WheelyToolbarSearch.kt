/*
 * A toolbar search bar. The constructor inflates a fixed layout into itself and looks up the back
 * button, clear button and text input, which every other member then uses. Callers wire click
 * actions and the back icon through setters, and the hint is read from and written to the input.
 * The keyboard is dismissed when the view leaves its window.
 */
package com.ixratia.uilib.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.ixratia.coreandroid.ui.ReduxEditText
import com.ixratia.wheely.R
import unnamed.ClickForwarder
import unnamed.hideKeyboard
import unnamed.inflateInto
import unnamed.loadDrawable

class WheelyToolbarSearch : LinearLayout {

    private val backButton: View
    private val clearButton: View

    val input: ReduxEditText

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, R.attr.wheelyToolbarSearchStyle) {
        inflateInto(R.layout.view_toolbar_search)
        backButton = findViewById(R.id.toolbar_search_back)
        clearButton = findViewById(R.id.toolbar_search_clear)
        input = findViewById(R.id.toolbar_search_input)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        input.hideKeyboard()
    }

    var hint: CharSequence?
        get() = input.hint
        set(value) {
            input.hint = value
        }

    fun setBackAction(onClick: () -> Unit) {
        backButton.setOnClickListener(ClickForwarder(1, onClick))
    }

    /**
     * Assumes the back view is an ImageView; the cast throws otherwise.
     */
    fun setBackIcon(icon: Int) {
        (backButton as ImageView).setImageDrawable(context.loadDrawable(icon))
    }

    fun setClearAction(onClick: () -> Unit) {
        clearButton.setOnClickListener(ClickForwarder(1, onClick))
    }

    fun setClearVisibility(visible: Boolean) {
        // INVISIBLE rather than GONE keeps the clear button's space, so the input does not shift
        // or resize when it toggles.
        clearButton.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    companion object {

        const val ZERO_VALUE = 0
    }
}
