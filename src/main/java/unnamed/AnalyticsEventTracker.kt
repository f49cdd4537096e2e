// Written from its callers: JsonBasedAction (the tracker base whose apply(event) it finalizes), SnowPlowTracker (its
// apply(property)), AnalyticsEventLogger, SdkInitializer (registers them in Analytics.trackers), Analytics.track.
// No file of the first commit holds it.
package unnamed

/** A tracker of analytics events; a tracker that keeps user properties (the user id) also gets those. */
interface AnalyticsEventTracker {
    fun apply(event: ActionEvent)

    /** A user property tracked; a tracker that keeps none ignores it. */
    fun apply(property: UserProperty) {}
}

/**
 * A tracker of user properties only (the log tracker, Adjust). Written from its callers: AnalyticsEventLogger (its
 * logProperty), SdkInitializer (registers them in userPropertyTrackers), Analytics.track(property).
 */
fun interface UserPropertyTracker {
    fun logProperty(property: UserProperty)
}

/** Anonymous tracking: the trackers forget the user id (SnowPlowTracker clears it). Written from SnowPlowTracker. */
object SetAnonymousUserIdProperty : UserProperty()
