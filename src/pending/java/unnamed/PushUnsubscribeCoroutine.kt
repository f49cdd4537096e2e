package unnamed

class PushUnsubscribeCoroutine(
    val interactor: PushSubscriptionInteractor,
    val accessToken: String,
) {

    suspend fun unsubscribe() {
        with(interactor) {
            // The stored token is sent with a "Bearer " prefix added here.
            apiService.unsubscribeNotifications(
                accessToken = "Bearer $accessToken",
                pushToken = PushToken(deviceToken)
            )
        }
    }
}
