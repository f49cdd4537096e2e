package unnamed

import androidx.compose.foundation.gestures.cOm4
import androidx.compose.ui.cOm6.lPt7

class ScrollNode(
  private val onScrollCallback: cOm4
): lPt7(), ValueProvider11 {
  private val sentinelValue = SENTINEL

  /**
   * Every ScrollNode provides the one shared SENTINEL instance, so all nodes yield an identical
   * value.
   */
  override fun provide() = sentinelValue

  // Runs the callback here, then on each ancestor ScrollNode in turn.
  fun dispatchToParents(event: ReadyState) {
    onScrollCallback.invoke(event)

    (ObjectPool.findNearestAncestor(this) as ScrollNode?)?.dispatchToParents(event)
  }

  class Sentinel

  companion object {
    val SENTINEL = Sentinel()
  }
}
