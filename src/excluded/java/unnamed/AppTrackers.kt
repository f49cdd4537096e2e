/*
 * Builds four state trackers on construction, each from the application context rather than the
 * given context, and all sharing the one task executor passed to the constructor.
 */
package unnamed

import android.content.Context

internal class AppTrackers(val context: Context, taskExecutor: TaskExecutor) {
    val batteryTracker: StateTracker<Boolean> = BatteryTracker(context.applicationContext, taskExecutor)

    val storageTracker = StorageTracker(context.applicationContext, taskExecutor)

    /**
     * Tracks network connectivity changes.
     */
    val locationTracker: StateTracker<NetworkStatus> = NetworkTracker(context.applicationContext, taskExecutor)

    val powerTracker: StateTracker<Boolean> = PowerTracker(context.applicationContext, taskExecutor)
}
