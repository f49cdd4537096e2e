/*
 * Callbacks around a support action mode. One may supply the mode for a callback, and two report
 * when a mode starts and finishes.
 */
package unnamed;

import androidx.appcompat.view.ActionMode;

public interface ActionModeListener {
    ActionMode onWindowStartingSupportActionMode(ActionMode.Callback callback);

    void onSupportActionModeStarted(ActionMode mode);

    void onSupportActionModeFinished(ActionMode mode);
}
