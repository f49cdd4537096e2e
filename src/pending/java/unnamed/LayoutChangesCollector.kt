/*
 * Adds a layout change listener to the view, then suspends until the producer closes, passing
 * LayoutListenerRemoval for that view and listener.
 */
package unnamed

import android.view.View

suspend fun LayoutProducerScope.subscribeToLayoutChanges(view: View, holder: PickOnMapHolder) {
  val listener = MapLayoutListener(this, holder)
  view.addOnLayoutChangeListener(listener)

  awaitProducerClose(LayoutListenerRemoval(view, listener))
}
