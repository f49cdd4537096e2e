package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the flow into [collector], logging any error under the collector's class name.
 */
internal suspend fun <T> Flow<T>.observeFlow(
  collector: FlowCollector<T>
) {
  CatchFlow(this) { throwable ->
    Logger.tag(this::class.simpleName ?: "")
    Logger.error(throwable)
  }.observable().collect(collector)
}
