// Written from its callers: NotificationsStore.onResult (the load it starts), MultiFunction's default case (reads the
// result as a GetUserNotificationsResponse). No file of the first commit holds it.
package unnamed

/** Fetches the user's notifications from the passenger API. Nothing is caught: failures reach the caller. */
class LoadUserNotificationsCoroutine(private val store: NotificationsStore) {
    suspend operator fun invoke(): GetUserNotificationsResponse = store.api.fetchUserNotifications()
}
