/*
 * Forwards two ActionMode calls through DoNotInline methods, so code shrinkers keep them as
 * separate methods rather than inlining them.
 */
package unnamed

import android.view.ActionMode
import android.view.View
import androidx.annotation.DoNotInline

internal object ActionModeHelper {
  @DoNotInline
  fun invalidateContentRect(actionMode: ActionMode) {
    actionMode.invalidateContentRect()
  }

  @DoNotInline
  fun startActionMode(view: View, callback: ActionMode.Callback, type: Int): ActionMode {
    return view.startActionMode(callback, type)
  }
}
