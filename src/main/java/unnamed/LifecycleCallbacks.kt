/*
 * Callback contract with three lifecycle steps an implementer must handle.
 */
package unnamed

internal interface LifecycleCallbacks {
  fun pause()

  fun cancel()

  fun release()
}
