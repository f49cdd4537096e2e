/*
 * Each collection collects upstream through a fresh MapPaddingCollector, turning every State3 into
 * a Boolean.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MapPaddingFlow(private val upstream: Flow<State3>) : Flow<Boolean> {

  override suspend fun collect(collector: FlowCollector<Boolean>) {
    upstream.collect(MapPaddingCollector(collector))
  }
}
