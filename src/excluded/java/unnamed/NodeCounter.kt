/*
 * Raises the composer's childrenComposing count on start and lowers it on onDetach, so the two
 * must pair.
 */
package unnamed

import androidx.compose.runtime.ComposerImpl

class NodeCounter(private val counter: ComposerImpl) : NestingObserver {
  override fun start() {
    counter.childrenComposing++
  }

  override fun onDetach() {
    counter.childrenComposing--
  }
}
