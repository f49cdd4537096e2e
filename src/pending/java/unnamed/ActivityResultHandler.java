/*
 * Declares an update flow that exposes observable result and update state, launches an update
 * through an activity result launcher, and adds or removes install state listeners.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;

public interface ActivityResultHandler {
    ObservableState getResultState();

    ObservableState getUpdateState();

    boolean launch(UpdateInfo updateInfo, ActivityResultLauncher activityResultLauncher, UpdateOptions updateOptions);

    void registerListener(InstallStateListener installStateListener);

    void unregisterListener(InstallStateListener installStateListener);
}
