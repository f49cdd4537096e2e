package unnamed

import androidx.lifecycle.LifecycleCoroutineScope

/**
 * Holds a lifecycle coroutine scope together with an observer handle that is optional and can be
 * replaced.
 */
class LifecycleHolder(
  val lifecycle: LifecycleCoroutineScope
) {
  var observer: ObserverHandle? = null
}
