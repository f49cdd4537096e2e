package unnamed

import kotlinx.coroutines.flow.AbstractFlow
import kotlinx.coroutines.flow.FlowCollector

/** A flow that runs [block] for each collector. */
internal class BlockFlow<T>(
  private val block: suspend FlowCollector<T>.() -> Unit
) : AbstractFlow<T>() {
  /**
   * Runs block afresh on every collect; AbstractFlow checks that emissions keep the collector's
   * context.
   */
  override suspend fun collectSafely(collector: FlowCollector<T>) {
    collector.block()
  }
}
