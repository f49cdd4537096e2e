// Written from its callers: ConfirmationSheet (its five option rows: pickup time, chauffeur for a day, comment,
// passenger, reference; view_confirmation_sheet names the class) and the pending option binders
// (ConfirmationActionBinder, ReferenceConfirmation, ChauffeurForDayOptionState: setState, setText, state; OptionBuilder and
// ChauffeurOptionFactory: DISABLED, an option the user cannot pick now; its tap still sends its action).
package com.ixratia.app.design

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

/** One option row of the confirmation sheet: a text, shown selected once the option is set. */
class ConfirmationAction @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    enum class State { NORMAL, SELECTED, DISABLED }

    private val textView = TextView(context).also { addView(it) }

    private var current: State = State.NORMAL

    val state: State
        get() = current

    val text: CharSequence?
        get() = textView.text

    fun setState(state: State) {
        current = state
        isSelected = state == State.SELECTED
    }

    fun setText(text: CharSequence?) {
        textView.text = text
    }
}
