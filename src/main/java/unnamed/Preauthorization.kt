package unnamed

import kotlinx.serialization.Serializable

/**
 * A preauthorization in the user's notifications. No caller reads its fields.
 * Written from its callers (GetUserNotificationsResponse): no file of the first commit holds it.
 */
@Serializable
class Preauthorization
