/*
 * Reports a successful authentication as the "Auth - Success" event to two event sources on the
 * analytics scope; the userId overload first sets the analytics user.
 */
package unnamed

import kotlinx.coroutines.launch

object AnalyticsAuth {

    fun logAuthSuccess() {
        val event = ActionEvent(
            action = "Auth - Success",
            properties = null,
            sources = listOf(EventSource.BRAZE, EventSource.SNOWPLOW),
        )
        Analytics.scope.launch(block = TrackEventBlock(event, null))
    }

    fun logAuthSuccess(userId: String) {
        Analytics.setUser(UserIdentifier(userId))
        logAuthSuccess()
    }
}
