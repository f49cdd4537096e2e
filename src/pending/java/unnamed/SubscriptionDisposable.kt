/*
 * Adapts a Subscription to Disposable, so that disposing it unsubscribes the wrapped subscription.
 */
package unnamed

class SubscriptionDisposable(private val subscription: Subscription) : Disposable {
    override fun dispose() {
        subscription.unsubscribe()
    }
}
