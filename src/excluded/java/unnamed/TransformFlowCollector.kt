/*
 * Runs transform on each value, suspending until it finishes, then passes that value downstream.
 */
package unnamed

class TransformFlowCollector<T>(
  val downstream: FlowCollector<T>,
  val transform: suspend (T) -> Unit
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    transform(value)
    downstream.emit(value)
  }
}
