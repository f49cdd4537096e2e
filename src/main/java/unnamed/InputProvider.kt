package unnamed

import com.ixratia.coreandroid.ui.ReduxEditText

/**
 * A view that holds a text input (implemented by EditTextCell).
 */
interface InputProvider {
    val input: ReduxEditText
}
