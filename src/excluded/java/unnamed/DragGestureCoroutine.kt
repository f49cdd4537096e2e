/*
 * Runs one drag gesture: it waits for a press, waits for movement past the touch slop (optionally
 * along one axis), and then reports start, moves, and end or cancel through the callbacks. If
 * canDrag is false at the first down, that down is consumed and used directly as the drag change,
 * with no slop check. accumulated is shared with the caller and receives the over-slop offset as
 * packed bits, which goes to onDragStart and to the first onDrag. After the start, each move of
 * the tracked pointer is reported and consumed. If the tracked pointer lifts while another is
 * still pressed, tracking moves to that other pointer.
 */
package unnamed

import kotlin.math.abs
import kotlin.math.sign

internal suspend fun ViewHost.dragGestureCoroutine(
    canDrag: () -> Boolean,
    accumulated: LongRef,
    orientation: Orientation?,
    onDragStart: (start: PointerInputChange, down: PointerInputChange, slopTriggerChange: PackedOffset) -> Unit,
    onDrag: (change: PointerInputChange, dragAmount: PackedOffset) -> Unit,
    onDragEnd: (PointerInputChange) -> Unit,
    onDragCancel: () -> Unit
) {
    // The Initial pass sees the down before the Main pass, so a non-draggable press is consumed
    // early.
    val initialDown = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)

    val draggable = canDrag()
    if (!draggable) {
        initialDown.consume()
    }

    // This Main-pass down is the one later passed to onDragStart as the start change.
    val down = awaitFirstDown(requireUnconsumed = false)

    // holds the over slop once the touch slop has been passed
    accumulated.element = 0L

    var drag: PointerInputChange?
    if (draggable) {
        // Repeats the slop search while a found change is not consumed. drag stays null if the
        // pointer lifts, vanishes, or is consumed first.
        do {
            drag = null
            if (!currentEvent.isPointerUp(down.id)) {
                // Mouse pointers need more movement: touchSlop times mouseSlopMultiplier.
                val touchSlop: Float = if (down.type == PointerType.Mouse) {
                    viewConfiguration.touchSlop * mouseSlopMultiplier
                } else {
                    viewConfiguration.touchSlop
                }
                var pointer = down.id
                // tracker sums movement since the last reset, and its orientation selects the axis
                // that is measured.
                val tracker = SlopTracker(orientation)

                while (true) {
                    val newEvent = awaitPointerEvent(PointerEventPass.Main)
                    val dragEvent = newEvent.changes.firstOrNull { it.id == pointer }
                    if (dragEvent == null || dragEvent.isConsumed) {
                        break
                    }
                    if (dragEvent.changedToUpIgnoreConsumed()) {
                        // continue with another pressed pointer, if there is one
                        val otherDown = newEvent.changes.firstOrNull { it.pressed } ?: break
                        pointer = otherDown.id
                        continue
                    }

                    tracker.totalChange = tracker.totalChange + (dragEvent.position - dragEvent.previousPosition)
                    val total = tracker.totalChange
                    val lockedOrientation = tracker.orientation
                    // With no orientation, the straight-line distance counts. Otherwise only the
                    // absolute movement on the locked axis counts, so a total of (3, 40) under
                    // Horizontal gives 3.
                    val inDirection = if (lockedOrientation == null) {
                        total.distance()
                    } else {
                        abs(if (lockedOrientation == Orientation.Horizontal) total.x() else total.y())
                    }

                    // the part of the movement beyond the touch slop, or null while still within it
                    val overSlop: PackedOffset? = if (inDirection >= touchSlop) {
                        if (lockedOrientation == null) {
                            val distance = total.distance()
                            // The slop is removed along the movement direction. For example, total
                            // (6, 8) with slop 5 gives distance 10, unit direction (0.6, 0.8) and
                            // over slop (3, 4).
                            val direction = MiscUtils.packOffset(total.x() / distance, total.y() / distance)
                            total - direction * touchSlop
                        } else {
                            val horizontal = lockedOrientation == Orientation.Horizontal
                            val mainAxis = if (horizontal) total.x() else total.y()
                            // The slop is taken off the main axis toward zero, keeping its sign,
                            // so main -12 with slop 5 gives -7. The cross axis is kept whole.
                            val finalMainAxis = mainAxis - sign(mainAxis) * touchSlop
                            val crossAxis = if (horizontal) total.y() else total.x()
                            if (horizontal) {
                                MiscUtils.packOffset(finalMainAxis, crossAxis)
                            } else {
                                MiscUtils.packOffset(crossAxis, finalMainAxis)
                            }
                        }
                    } else {
                        null
                    }

                    if (overSlop == null) {
                        // While still within the slop, the Final pass is allowed to run, and the
                        // search stops if another handler consumed the change meanwhile.
                        awaitPointerEvent(PointerEventPass.Final)
                        if (dragEvent.isConsumed) {
                            break
                        }
                    } else {
                        // Consuming the change claims the gesture, and the over slop is saved for
                        // the start callbacks.
                        dragEvent.consume()
                        accumulated.element = overSlop.packedValue
                        if (dragEvent.isConsumed) {
                            drag = dragEvent
                            break
                        }
                        // The running total restarts only when the change did not stay consumed.
                        tracker.totalChange = PackedOffset(0L)
                    }
                }
            }
        } while (drag != null && !drag.isConsumed)
    } else {
        drag = initialDown
    }

    // If no drag was found, the function returns without calling any callback.
    if (drag == null) {
        return
    }

    // Both start callbacks get the same over-slop offset, so the first onDrag reports the movement
    // beyond the slop.
    onDragStart(down, drag, PackedOffset(accumulated.element))
    onDrag(drag, PackedOffset(accumulated.element))

    var upEvent: PointerInputChange? = null
    if (!currentEvent.isPointerUp(drag.id)) {
        var pointerId = drag.id
        while (true) {
            // wait until the tracked pointer moves or goes up
            var pointer = pointerId
            var newEvent: PointerInputChange? = null
            while (true) {
                val event = awaitPointerEvent(PointerEventPass.Main)
                // If the tracked pointer is missing from the event, the wait ends with newEvent
                // null.
                val dragEvent = event.changes.firstOrNull { it.id == pointer } ?: break
                if (dragEvent.changedToUpIgnoreConsumed()) {
                    val otherDown = event.changes.firstOrNull { it.pressed }
                    if (otherDown == null) {
                        newEvent = dragEvent
                        break
                    }
                    pointer = otherDown.id
                } else {
                    val dragDelta = dragEvent.positionChange(ignoreConsumed = true)
                    // Only movement along the orientation counts, so a move purely on the other
                    // axis keeps waiting.
                    val moved = when (orientation) {
                        null -> dragDelta.distance()
                        Orientation.Vertical -> dragDelta.y()
                        else -> dragDelta.x()
                    }
                    if (moved != 0f) {
                        newEvent = dragEvent
                        break
                    }
                }
            }

            // A vanished or consumed pointer ends the drag through onDragCancel.
            if (newEvent == null || newEvent.isConsumed) {
                break
            }
            if (newEvent.changedToUpIgnoreConsumed()) {
                upEvent = newEvent
                break
            }
            // The delta of this event is reported and then consumed.
            onDrag(newEvent, newEvent.positionChange(ignoreConsumed = false))
            newEvent.consume()
            // Tracking continues with the pointer chosen inside the wait, which may be a different
            // pressed pointer after a lift.
            pointerId = newEvent.id
        }
    }

    // A lift of the last pressed pointer calls onDragEnd; every other exit calls onDragCancel.
    if (upEvent == null) {
        onDragCancel()
    } else {
        onDragEnd(upEvent)
    }
}
