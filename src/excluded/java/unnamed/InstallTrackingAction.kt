/*
 * Callback that adds a non-null event to the tracker, sends the tracker to Analytics, then stores
 * installed_before as YES in the package's default preferences file.
 */
package unnamed

import android.content.Context
import kotlin.jvm.internal.Lambda

internal class InstallTrackingAction(
    private val tracker: Tracker,
    private val context: Context
) : Lambda<Unit>(1), (TrackingEvent?) -> Unit {

    override fun invoke(event: TrackingEvent?) {
        // A null event skips only this add; the report and the preference write still run.
        event?.let { tracker.events.add(it) }
        Analytics.track("SnowplowInstallTracking", hashMapOf("event" to tracker))

        val editor = context.getSharedPreferences(
            context.packageName + "_preferences",
            Context.MODE_PRIVATE
        ).edit()
        editor?.putString("installed_before", "YES")
        editor?.apply()
    }
}
