/*
 * Positions a popup from an anchor rectangle plus a packed offset. Each Long packs two Ints, with
 * x in the high 32 bits and y in the low 32 bits.
 */
package unnamed

import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.LayoutDirection

class OffsetPositionProvider(val offset: Long) : ValueResolver2 {
    override fun compute(anchor: IntRect, size: Long, direction: LayoutDirection, popupSize: Long): Long {
        // Example: offset 0x0000000A00000014 gives offsetX 10 and offsetY 20.
        val offsetX = (offset shr 32).toInt()
        val offsetY = (offset and 0xFFFFFFFF).toInt()

        val x = ViewUtils.computeAxis(
            anchor.left + offsetX,
            (popupSize shr 32).toInt(),
            (size shr 32).toInt(),
            direction == LayoutDirection.Ltr
        )
        // Only the horizontal call depends on layout direction; the vertical call always passes
        // true.
        val y = ViewUtils.computeAxis(
            anchor.top + offsetY,
            (popupSize and 0xFFFFFFFF).toInt(),
            (size and 0xFFFFFFFF).toInt(),
            true
        )

        return ScriptOps.packIntPair(x, y)
    }
}
