// Written from its caller, HousePickerHolder (the house picker sheet's input): bindEditText(views, editText, onChange,
// onDismissPopup). GUESS: the typed text goes to the store as onChange's action while the holder is resumed (as
// ReduxEditTextBinding's watcher does), and the popup dismissed is the keyboard, closed by its done key.
package unnamed

import android.view.inputmethod.EditorInfo
import com.ixratia.coreandroid.ui.ReduxEditText

/** Sends each edit of editText as onChange's action while views is resumed; the keyboard's done calls onDismissPopup. */
fun StateBinder.bindEditText(
    views: BaseViewHolder,
    editText: ReduxEditText,
    onChange: (CharSequence) -> Action,
    onDismissPopup: (ReduxEditText) -> Unit,
) {
    views.callbacks.add(object : BaseViewHolder.LifecycleCallbacks {
        override fun onResume2() = editText.watchEdits(store) { text -> onChange(text) }

        override fun onPause2() = editText.unwatchEdits()

        override fun onDestroy() {}
    })
    editText.setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) onDismissPopup(editText)
        false
    }
}
