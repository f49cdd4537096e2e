// Written from its callers: NotificationsStore (its implementation), ActionProcessor (Fetch → onResult, Submit →
// onEvent; its timer's onPause is likely dispose under another name). No file of the first commit holds it.
package unnamed

/** The user's notifications: loads them, marks one read, and cancels a running load. */
interface EventListener3 {
    /** Marks the notification with this id read; callback gets the outcome. */
    fun onEvent(id: String, callback: (kotlin.Result<Unit>) -> Unit)

    /** Cancels a running load. */
    fun dispose()

    /** Loads the user's notifications, one load at a time; callback gets the response. */
    fun onResult(callback: (kotlin.Result<GetUserNotificationsResponse>) -> Unit)
}
