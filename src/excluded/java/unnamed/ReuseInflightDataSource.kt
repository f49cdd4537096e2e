/*
 * Shares one in-flight fallback fetch among concurrent callers: the first get starts it, and later
 * callers await the same Deferred until it completes.
 */
package unnamed

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal class ReuseInflightDataSource(
    private val fallbackSource: CachedLogListDataSource
) : DataSource {
  private var inflight: Deferred<Any?>? = null

  override suspend fun get(): Any? = coroutineScope {
    synchronized(this@ReuseInflightDataSource) {
      inflight
          ?: async { fallbackSource.get() }.also {
            inflight = it
            // The slot is cleared on success or failure, so the next get starts a fresh fetch.
            it.invokeOnCompletion { synchronized(this@ReuseInflightDataSource) { inflight = null } }
            launch { it.join() }
          }
    }.await()
  }
}
