/*
 * Callback that takes a down event, optional deltas, a touch change and a listener.
 */
package unnamed

public fun interface DragHandler<T, V : Node> {
  public fun handleDrag(
    down: DragGesture.Down,
    dx: Float?,
    dy: Float?,
    change: TouchEvent.Change,
    listener: GestureListener,
  ): Any?
}
