/*
 * A modifier node that answers drag-and-drop queries: canDragFrom and canDropOn both return false,
 * whether or not listener is set.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.cON

internal class PressHandlerNode(
    unused: Int
) : Modifier.Node(), GestureCallback {
    var listener: cON.PRN? = null

    override fun canDragFrom(event: DragEvent) = if (listener != null) false else false
    override fun canDropOn(event: DragEvent) = false

    constructor() : this(0) {
        throw NullPointerException()
    }
}
