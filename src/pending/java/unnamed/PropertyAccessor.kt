/*
 * Mutable property reference whose kind picks the backing property: 0 reads and writes
 * tokenizeState on a TokenizeCardInteractor receiver, and any other kind uses updateOrdersJob on
 * an OrdersUpdater.
 */
package unnamed

import com.ixratia.app.architecture.screens.payment.addCard.tokenize.TokenizeCardInteractor

class PropertyAccessor(
  flags: Int,
  receiver: Any?,
  owner: Class<*>?,
  name: String,
  signature: String,
  private val kind: Int
) : MutablePropertyReference0Impl(receiver, owner, name, signature, flags) {

  override fun get(): Any? = when (kind) {
    0 -> (receiver as TokenizeCardInteractor)::tokenizeState.get()
    else -> (receiver as OrdersUpdater)::updateOrdersJob.get()
  }

  /**
   * Written values must be a CancellableTask or null, otherwise the cast throws.
   */
  override fun set(value: Any?) = when (kind) {
    0 -> (receiver as TokenizeCardInteractor)::tokenizeState.set(value as CancellableTask?)
    else -> (receiver as OrdersUpdater)::updateOrdersJob.set(value as CancellableTask?)
  }
}
