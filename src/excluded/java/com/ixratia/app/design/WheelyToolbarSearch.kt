/*
 * A toolbar search bar that inflates its layout into itself and binds the back, clear and input
 * views by id. A ToolbarSearchTextWatcher, given this view, watches the input text. Callers attach
 * the back and clear handlers, and the keyboard is hidden when the view leaves the window.
 */
package com.ixratia.app.design

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.ixratia.commons.ui.ReduxEditText
import com.ixratia.wheely.R
import unnamed.ToolbarSearchTextWatcher
import unnamed.doOnClick
import unnamed.hideKeyboard

class WheelyToolbarSearch(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, R.attr.wheelyToolbarSearchStyle) {

    private val backButton: View
    private val clearButton: View
    val input: ReduxEditText

    init {
        // This must run before the findViewById calls, since the views only exist once the layout
        // is inflated into this view.
        inflate(context, R.layout.view_toolbar_search, this)
        backButton = findViewById(R.id.toolbar_search_back)
        clearButton = findViewById(R.id.toolbar_search_clear)
        input = findViewById(R.id.toolbar_search_input)

        input.addTextChangedListener(ToolbarSearchTextWatcher(this))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The keyboard is hidden here so it does not stay open after the search bar is removed.
        input.hideKeyboard()
    }

    fun setBackAction(onClick: () -> Unit) {
        backButton.doOnClick { onClick() }
    }

    fun setClearAction(onClick: () -> Unit) {
        clearButton.doOnClick { onClick() }
    }

    fun setHint(hint: CharSequence?) {
        input.hint = hint
    }

    fun getHint(): CharSequence? = input.getHint()
}
