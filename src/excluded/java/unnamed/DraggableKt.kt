/*
 * Builds a draggable modifier by chaining a DraggableElement onto the receiver with then. It also
 * defines empty suspend lambdas that can serve as drag-started and drag-stopped callbacks.
 */
package unnamed

import androidx.compose.foundation.gestures.DraggableElement
import androidx.compose.ui.Modifier

fun Modifier.draggable(
    state: DraggableState,
    orientation: Orientation,
    enabled: Boolean,
    interactionSource: MutableInteractionSource? = null,
    startDragImmediately: Boolean,
    onDragStarted: suspend CoroutineScope.(LongWrapper) -> Unit = NoOpOnDragStarted,
    onDragStopped: suspend CoroutineScope.(Float) -> Unit,
    reverseDirection: Boolean = false
): Modifier = this then DraggableElement(
    state,
    orientation,
    enabled,
    interactionSource,
    startDragImmediately,
    onDragStarted,
    onDragStopped,
    reverseDirection
)

/**
 * This is a single shared empty callback, so every call that omits onDragStarted reuses the same
 * instance.
 */
@JvmField
val NoOpOnDragStarted: suspend CoroutineScope.(LongWrapper) -> Unit = {}

@JvmField
val NoOpOnDragStopped: suspend CoroutineScope.(Float) -> Unit = {}
