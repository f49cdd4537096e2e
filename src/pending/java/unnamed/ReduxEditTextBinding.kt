package unnamed

import com.ixratia.coreandroid.ui.ReduxEditText
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class ReduxEditTextBinding(
  val stateLens: (StoreState) -> String,
  val onChange: (String) -> Action,
  val owner: BaseViewHolder,
  val storeProvider: Analytics,
  val editText: ReduxEditText
  ) : BaseViewHolder.LifecycleCallbacks {

  override fun onResume2() {
      // setText runs only when the text differs, so store updates caused by typing do not reset
      // the field.
      val store = storeProvider.getStore()

      // Push state changes of the store into the text field.
      store.state
          .map { stateLens(it) }
          .distinctUntilChanged()
          .onEach { text -> if (editText.text.toString() != text) editText.setText(text) }
          .launchIn(owner.scope)

      // Drops any earlier watcher first, so repeated resumes never leave two watchers dispatching
      // onChange.
      editText.watcher?.let { editText.removeWatcher(it) }
      val newWatcher = TextChangeListener(store, onChange)
      editText.addWatcher(newWatcher)
      editText.watcher = newWatcher
  }

  override fun onPause2() {
    // No actions are dispatched from edits after a pause; onResume2 attaches a new watcher.
    editText.watcher?.let { editText.removeWatcher(it) }
    editText.watcher = null
  }

  override fun onDestroy() {}
}
