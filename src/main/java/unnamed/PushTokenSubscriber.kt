// Written from what its pieces imply: no file of the first commit calls PushSubscriptionManager.subscribe or writes the
// subscribed user (SubscriptionStorage) that NotificationActionHandler requires to be the signed-in user before it shows a
// push. A new push token (FcmAction.NewTokenAction, from FcmMessagingService) is subscribed for the signed-in passenger,
// who is then the subscribed user. A guess: only its pieces are in the first commit.
package unnamed

class PushTokenSubscriber(
    private val subscriptions: PushSubscriptionManager,
    private val subscribedUser: NamedSource,
) : ReduxComponent<FcmAction, AppState>() {

    override fun isRelevant(action: FcmAction, state: AppState): Boolean {
        val userId = state.getOrderUser()?.id
        if (action is FcmAction.NewTokenAction && userId != null) {
            subscriptions.subscribe(action.token) { subscribedUser.text = userId }
        }
        return false
    }
}
