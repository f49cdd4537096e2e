/*
 * Suspending error handler that logs each exception through Logger.shared, ignoring the collector.
 */
package unnamed

class RideMapViewOverlayErrorHandler : suspend (Qz0<Any?>, Throwable) -> Unit {
  override suspend fun invoke(
    flowCollector: Qz0<Any?>,
    exception: Throwable,
  ) {
    Logger.shared.error(exception)
  }
}
