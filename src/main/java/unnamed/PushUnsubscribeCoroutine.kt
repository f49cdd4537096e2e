/*
 * Asks passengerApi to stop notifications for the interactor's current device token, sending
 * accessToken prefixed with "Bearer " as platformToken.
 */
package unnamed

class PushUnsubscribeCoroutine(
    val interactor: PushSubscriptionManager,
    val accessToken: String,
) {

    suspend fun unsubscribe() {
        with(interactor) {
            passengerApi.unsubscribeNotifications(
                platformToken = "Bearer $accessToken",
                unsubscribeBody = UnsubscribeBody(deviceToken.value)
            )
        }
    }
}
