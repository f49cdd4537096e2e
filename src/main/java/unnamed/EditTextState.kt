/*
 * Captures an edit text's movement method and key listener at construction, next to a mutable
 * editable flag.
 */
package unnamed

import android.text.method.KeyListener
import android.text.method.MovementMethod

import com.ixratia.coreandroid.ui.ReduxEditText

class EditTextState(@JvmField val editText: ReduxEditText) {
    @JvmField val movementMethod: MovementMethod = editText.movementMethod
    @JvmField val keyListener: KeyListener = editText.keyListener
    @JvmField var editable = true
}
