package unnamed

import java.util.concurrent.CopyOnWriteArrayList

/** A property of the user that analytics trackers keep, such as the id events are sent under. */
abstract class UserProperty

/** The trackers of user properties: each gets every property tracked (SdkInitializer registers them at start-up). */
val userPropertyTrackers: MutableList<UserPropertyTracker> = CopyOnWriteArrayList()

/**
 * Hands the property to each property tracker, and to the event trackers, which keep the ones they use (the user id);
 * the log tracker, AnalyticsEventLogger, logs it under the "Analytics" tag.
 */
fun Analytics.track(property: UserProperty) {
    userPropertyTrackers.forEach { it.logProperty(property) }
    trackers.forEach { it.apply(property) }
}
