/*
 * Lays out two groups of children. Content children go into the rectangles from contentSlots, and
 * children tagged with ExtraContentData get their placeables and positions from placeablesOf. The
 * layout reports the maximum constraints as its size and hands both lists to PlaceChildrenLambda
 * for placement.
 */
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import kotlin.math.floor

class MeasurePolicyImpl(
    private val contentSlotsWithPlaceholders: () -> Boolean,
    private val contentSlots: () -> List<Bounds?>?
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // The filter keeps the original order, so content child i lines up with slot i below.
        val contentMeasurables = measurables.filter { measurable ->
            !(measurable.parentData is ExtraContentData)
        }

        var withFixedPositions: List<Pair<Placeable, IntOffset>>? = null
        val slotUis = contentSlots()
        // When contentSlots returns null, no content child is measured or placed.
        if (slotUis != null) {
            // Slots are matched with the content measurables by index.
            val filteredPlaceables = slotUis.mapIndexed { index, slotUi ->
                if (slotUi == null) {
                    null
                } else {
                    // A null slot skips its child. There must be at least as many content children
                    // as slots, or this index fails.
                    val placeable = contentMeasurables[index]
                    // Only the maximum sizes are set, and the minimums stay 0. Sizes are floored:
                    // a slot of 120.7 by 40.2 allows at most 120 by 40.
                    val measuredPlaceable = placeable.measure(
                        Constraints(
                            maxWidth = floor(slotUi.width).toInt(),
                            maxHeight = floor(slotUi.height).toInt()
                        )
                    )
                    // The position is rounded rather than floored: left 10.5 and top 3.4 give the
                    // offset (11, 3).
                    Pair(
                        measuredPlaceable,
                        IntOffset(Math.round(slotUi.left), Math.round(slotUi.top))
                    )
                }
            }.filterNotNull()
            withFixedPositions = filteredPlaceables
        }

        val extraMeasurables = measurables.filter { measurable ->
            measurable.parentData is ExtraContentData
        }
        val placeablesWithPositions =
            placeablesOf(extraMeasurables, contentSlotsWithPlaceholders)
        // The size comes from the constraints, whatever the children measured.
        return layout(
            constraints.maxWidth,
            constraints.maxHeight,
            emptyMap(),
            PlaceChildrenLambda(withFixedPositions, placeablesWithPositions)
        )
    }
}
