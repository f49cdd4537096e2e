/*
 * Disposing removes the wrapped subscriber from its owner's subscriber collection.
 */
package unnamed

class Subscription internal constructor(
  private val owner: ScrollState,
  private val subscription: ScrollState.Subscriber
) : Disposable {

  override fun dispose() {
    owner.subscribers.remove(subscription)
  }
}
