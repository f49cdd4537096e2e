package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the flow into [collector], logging any error under the collector's class name.
 */
internal suspend fun <T> Flow<T>.observeFlow(
  collector: FlowCollector<T>
) {
  catch { throwable ->
    Logger.tag(this::class.simpleName ?: "")
    Logger.error(throwable)
  }.collect(collector)
}
