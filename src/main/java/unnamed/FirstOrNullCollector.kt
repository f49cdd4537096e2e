/*
 * Stops flow collection at the first value that satisfies predicate. The value is stored in
 * result, and collection is ended by throwing AbortFlowException tied to this collector.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

class FirstOrNullCollector<T>(
  val predicate: suspend (T) -> Boolean,
  val result: Ref.ObjectRef<T>,
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    if (predicate(value)) {
      result.element = value
      throw AbortFlowException(this)
    }
  }
}
