/*
 * Maps a permission result to an analytics event and sends it without waiting. Contacts results
 * report to one event source and push-notification results report to two. Any other action sends
 * nothing.
 */
package unnamed

import kotlinx.coroutines.launch

object PermissionAnalytics {

    fun trackPermissionAction(action: TaggedStore) {
        // The when yields an ActionEvent or null, and the also block runs only for a non-null
        // event.
        when (action) {
            is PermissionResult.ContactsResult -> {
                // Granted is matched by equality, and Denied by type.
                when (action.result) {
                    PermissionStatus.Granted -> ActionEvent(
                        "App - Permissions - Contacts - Success",
                        null,
                        listOf(EventSource.SNOWPLOW)
                    )
                    is PermissionStatus.Denied -> ActionEvent(
                        "App - Permissions - Contacts - Fail",
                        null,
                        listOf(EventSource.SNOWPLOW)
                    )
                }
            }
            is PermissionResult.PostNotificationsResult -> {
                when (action.result) {
                    PermissionStatus.Granted -> ActionEvent(
                        "App - Permissions - Push - Success",
                        null,
                        listOf(EventSource.SNOWPLOW, EventSource.BRAZE)
                    )
                    is PermissionStatus.Denied -> ActionEvent(
                        "App - Permissions - Push - Fail",
                        null,
                        listOf(EventSource.SNOWPLOW, EventSource.BRAZE)
                    )
                }
            }
            else -> null
        }?.also {
            AnalyticsManager.getInstance()
            // Sending runs as a coroutine on the manager's scope, so this call does not wait for
            // it.
            AnalyticsManager.scope.launch(block = SendEventTask(it, null))
        }
    }
}
