/*
 * Lays out an anchor with a badge overlapping its edge. It finds the two children by layoutId,
 * measures both, sizes the layout to the anchor and passes on the anchor's Min and Max alignment
 * lines. The anchor sits at the origin. The badge's start point comes from the anchor width, the
 * badge size and two spacings chosen by badge width. The four alignments then pull it back when it
 * would overrun.
 */
package unnamed

import androidx.compose.ui.layout.layoutId
import kotlin.math.roundToInt

class BadgeAnchorLayout(
    val startAlignment: BadgeAlignment,
    val endAlignment: BadgeAlignment,
    val topAlignment: BadgeAlignment,
    val bottomAlignment: BadgeAlignment,
) : MeasurePolicy {
    override fun LayoutMeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Kotlin's first throws NoSuchElementException when no child has the id "badge"; the same
        // holds for "anchor" below.
        val badge = measurables.first { it.layoutId == "badge" }
        // Zeroing minHeight lets the badge come out shorter than the incoming minimum height,
        // while its width still obeys the constraints.
        val badgePlaceable = badge.measure(constraints.copy(minHeight = 0))
        val anchor = measurables.first { it.layoutId == "anchor" }
        val placeable = anchor.measure(constraints)

        return layoutWithAlignment(
            width = placeable.width,
            height = placeable.height,
            alignmentLines = mapOf(
                Min to placeable[Min],
                Max to placeable[Max]
            ),
        ) {
            // A badge wider than MEDIUM in pixels gets the larger spacings; any other badge uses
            // TinySpacing on both axes.
            val largeDimen = if (badgePlaceable.width > FlyBottomSheetDimens.MEDIUM.roundToPx()) {
                Spacings.MediumSpacing
            } else {
                Spacings.TinySpacing
            }
            val smallDimen = if (badgePlaceable.width > FlyBottomSheetDimens.MEDIUM.roundToPx()) {
                Spacings.LargeSpacing
            } else {
                Spacings.TinySpacing
            }
            placeable.place(0, 0)

            val largeDimenPos = placeable.width - largeDimen.roundToPx()
            // A negative result puts the badge above the anchor's top edge; for example a 4px
            // spacing and a 16px badge give -12.
            val smallDimenPos = smallDimen.roundToPx() - badgePlaceable.height

            val horizontalPos = smallDimenPos + startAlignment.position()
            val horizontalPosToRight = largeDimenPos + badgePlaceable.width + endAlignment.position()

            val horizontalEndPos = topAlignment.position() - horizontalPosToRight
            val horizontalStartPos = horizontalPos - bottomAlignment.position()

            badgePlaceable.place(
                if (horizontalEndPos < 0) {
                    // horizontalEndPos is negative here, so adding it moves x toward the start by
                    // that amount.
                    largeDimenPos + horizontalEndPos.roundToInt()
                } else {
                    largeDimenPos
                },
                if (horizontalStartPos < 0) {
                    // horizontalStartPos is negative here, so subtracting it moves y down by that
                    // amount.
                    smallDimenPos - horizontalStartPos.roundToInt()
                } else {
                    smallDimenPos
                },
            )
        }
    }
}
