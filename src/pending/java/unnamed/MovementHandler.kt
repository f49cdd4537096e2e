/*
 * Forwards the current pointer change's position to the target's handler; the previous change and
 * the offset are ignored.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class MovementHandler(
    val target: GestureTarget
) : Lambda<Unit>(3), Function3<PointerChange, PointerChange, PackedOffset, Unit> {
    /**
     * The handler must be a PositionHandler, or the cast throws.
     */
    override fun invoke(previous: PointerChange, change: PointerChange, offset: PackedOffset) {
        val position = change.position
        (this.target.handler as PositionHandler).onPosition(position)
    }
}
