/*
 * Logs a flow error through Logger, then rethrows it unchanged.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<*>.StateChangeErrorHandler(error: Throwable) {
    Logger.log(error)
    throw error
}
