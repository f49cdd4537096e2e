/*
 * Turns each text edit into one TextEditChange: beforeTextChanged and onTextChanged record the
 * text and cursor end, then afterTextChanged reports the new text, both cursor positions and the
 * length change.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.ixratia.coreandroid.ui.ReduxEditText

internal class SelectionTextWatcher(
    private val field: ReduxEditText,
    private val onChange: (TextEditChange) -> Unit
) : TextWatcher {

    private var selectionBefore: Int = 0
    private var selectionAfter: Int = 0

    private var textBefore: String = ""
    private var textAfter: String = ""

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        textBefore = s?.toString() ?: ""
        selectionBefore = field.selectionEnd
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        textAfter = s?.toString() ?: ""
        selectionAfter = field.selectionEnd
    }

    override fun afterTextChanged(s: Editable) {
        // The length change is after minus before, e.g. typing one character into "ab" gives 3 - 2
        // = 1; null text counts as empty.
        val change = TextEditChange(
            s.toString(),
            selectionBefore,
            selectionAfter,
            textAfter.length - textBefore.length
        )
        onChange(change)
    }
}
