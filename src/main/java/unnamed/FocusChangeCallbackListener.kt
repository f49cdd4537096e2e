package unnamed

import android.view.View

/** Passes each focus change on to [callback]. */
class FocusChangeCallbackListener(private val callback: (View, Boolean) -> Unit) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) = callback(view, hasFocus)
}
