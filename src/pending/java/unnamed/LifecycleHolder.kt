package unnamed

import androidx.lifecycle.auX

class LifecycleHolder(
  val lifecycle: auX
) {
  /**
   * Null until an observer is attached, so check it before removing.
   */
  var observer: ObserverHandle? = null
}
