package unnamed

import android.text.Editable
import android.text.TextWatcher

/** Dispatches the action onChange makes of each new text to the store. */
class TextChangeListener(
    private val store: ReduxStore<*, *>,
    private val onChange: (String) -> Action,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        store.onReceive(onChange(s.toString()))
    }
}
