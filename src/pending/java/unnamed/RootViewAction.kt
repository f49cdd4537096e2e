/*
 * When invoked, attaches the view's root to KeyboardAwareLayout with the stored gravity and the
 * wrapped callback.
 */
package unnamed

import android.view.View
import kotlin.jvm.internal.Lambda

internal class RootViewAction(
  private val view: View,
  private val boundsProvider: ValueHolder<ReadyState?>,
  private val gravity: Int,
  private val callback: Callback
) : Lambda<Unit>(0), () -> Unit {
  override fun invoke() {
    // The bounds value is read on each invocation, not at construction.
    KeyboardAwareLayout.attach(
      view.rootView,
      boundsProvider.value,
      gravity,
      CallbackAction(1, callback)
    )
  }
}
