/*
 * Adds two input-event handlers, each returning a Boolean, to DragAndDropModifierNode.
 */
package unnamed

interface GestureCallback : DragAndDropModifierNode {
    fun onEvent(event: InputEventData): Boolean

    fun onPreEvent(event: InputEventData): Boolean
}
