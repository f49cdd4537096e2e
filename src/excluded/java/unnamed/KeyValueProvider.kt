/*
 * Exposes the given key and value functions through ValueSupplier5, also holding a composable
 * lambda owner.
 */
package unnamed

import androidx.compose.runtime.internal.ComposableLambda

class KeyValueProvider(
  val keyFunction: Function1<Int, Any>,
  val valueFunction: Function1<Int, Any>,
  val owner: ComposableLambda,
) : ValueSupplier5 {
  override val key get() = keyFunction

  override val value get() = valueFunction
}
