package unnamed

import java.util.concurrent.CopyOnWriteArrayList

/** A property of the user that analytics trackers keep, such as the id events are sent under. */
abstract class UserProperty

/** The trackers of user properties: each gets every property tracked. */
val userPropertyTrackers: MutableList<(UserProperty) -> Unit> = CopyOnWriteArrayList()

/** Hands the property to each property tracker; it is also logged under the "Analytics" tag. */
fun Analytics.track(property: UserProperty) {
    Logger.tag("Analytics")
    Logger.log("user property: $property")
    userPropertyTrackers.forEach { it(property) }
}
