package unnamed

import com.ixratia.coreandroid.ui.ReduxEditText
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ReduxEditTextBinding<S : State>(
  val stateLens: (S) -> String,
  val onChange: (String) -> Action,
  val owner: BaseViewHolder,
  val storeProvider: ReduxStoreHolder<S, *>,
  val editText: ReduxEditText
  ) : BaseViewHolder.LifecycleCallbacks {

  override fun onResume2() {
      // setText runs only when the text differs, so store updates caused by typing do not reset
      // the field.
      val store = storeProvider.store

      // Push state changes of the store into the text field.
      store.select(stateLens)
          .onEach { text -> if (editText.text.toString() != text) editText.setText(text) }
          .launchIn(owner.scope)

      editText.watchEdits(store, onChange)
  }

  override fun onPause2() {
    // No actions are dispatched from edits after a pause; onResume2 attaches a new watcher.
    editText.unwatchEdits()
  }

  override fun onDestroy() {}
}

/** Sends onChange's action for each edit of this field to store. */
fun ReduxEditText.watchEdits(store: ReduxStore<*, *>, onChange: (String) -> Action) {
    // Drops any earlier watcher first, so repeated resumes never leave two watchers dispatching
    // onChange.
    unwatchEdits()
    val newWatcher = TextChangeListener(store, onChange)
    addWatcher(newWatcher)
    watcher = newWatcher
}

/** Stops sending this field's edits to the store. */
fun ReduxEditText.unwatchEdits() {
    watcher?.let { removeWatcher(it) }
    watcher = null
}
