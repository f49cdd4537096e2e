/*
 * Writes the layout's root-relative x position plus a fixed offset into an int state on each call.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

internal class CoordinateOffsetAction(
    private val offset: Int,
    private val target: MutableIntState
): Function1<LayoutCoordinates, Unit> {

    override fun invoke(coordinates: LayoutCoordinates) {
        // An x of 40.7 truncates to 40, and an offset of 8 then gives 48.
        val absolute = coordinates.localToRoot(Offset.Zero).x.toInt() + offset
        target.intValue = absolute
    }
}
