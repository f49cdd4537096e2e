/*
 * Takes a position and a DragAdjustment for each step of a resize drag.
 */
package unnamed

internal interface ResizeDragListener {
    fun start(position: Long, adjustment: DragAdjustment): Boolean
    fun update(position: Long, adjustment: DragAdjustment): Boolean
    fun reset()
}
