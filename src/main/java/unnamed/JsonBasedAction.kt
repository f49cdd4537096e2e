/*
 * A template for trackers: apply runs applyTo only when isApplicable holds, which by default means
 * key is listed in the event's targetTrackers.
 */
package unnamed

import org.json.JSONException

abstract class JsonBasedAction : AnalyticsEventTracker {
    @Throws(JSONException::class)
    final override fun apply(j: ActionEvent) {
        if (isApplicable(j)) {
            applyTo(j)
        }
    }

    open fun isApplicable(j: ActionEvent) =
        key in j.targetTrackers

    abstract val key: EventSource

    @Throws(JSONException::class)
    abstract fun applyTo(j: ActionEvent)
}
