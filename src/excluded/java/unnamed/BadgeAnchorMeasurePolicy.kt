/*
 * Lays out two children picked by their cON.C value: "anchor" with the incoming constraints and
 * "badge" with its minimum height relaxed to 0. The layout takes the anchor's size and its MIN and
 * MAX alignment lines. It places the anchor at the origin and the badge just past the anchor's
 * right edge, raised by half its own height.
 */
package unnamed

object BadgeAnchorMeasurePolicy : MeasurePolicy {
    override fun measure(
        scope: LayoutMeasureScope,
        measurables: List<Measurable2>,
        constraints: Long
    ): ResultSource5 {
        val badge = measurables.first { androidx.compose.ui.layout.cON.C(it) == "badge" }
            .measure(ConstraintsKt.copy(constraints, minHeight = 0))
        val anchor = measurables.first { androidx.compose.ui.layout.cON.C(it) == "anchor" }
            .measure(constraints)

        return scope.layoutWithAlignment(
            anchor.width,
            anchor.height,
            mapOf(
                LambdaWrapper.MIN to anchor.alignmentLinePosition(LambdaWrapper.MIN),
                LambdaWrapper.MAX to anchor.alignmentLinePosition(LambdaWrapper.MAX)
            )
        ) {
            val badgeOffset =
                if (badge.width > scope.roundToPx(BadgeLayouts.smallSpacing) * 2) {
                    BadgeLayouts.badgeOffset
                } else {
                    BadgeLayouts.negativeBadgeOffset
                }
            MeasuredItem.PlacementScope.place(this, anchor, 0, 0)
            MeasuredItem.PlacementScope.place(
                this,
                badge,
                anchor.width + scope.roundToPx(badgeOffset),
                -badge.height / 2
            )
        }
    }
}
