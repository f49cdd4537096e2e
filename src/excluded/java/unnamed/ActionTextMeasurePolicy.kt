/*
 * Measures a row with a "text" child on the left and an "action" child at the right edge, always
 * taking the full maximum width. The action is measured first, and the text gets the width the
 * action and the spacing leave. The text's two baselines then decide between single-line and
 * multi-line vertical placement, which ActionTextPlacement applies.
 */
package unnamed

class ActionTextMeasurePolicy : LayoutMeasurePolicy {
    override fun measure(
        measureScope: LayoutMeasureScope,
        measurables: List<Measurable2>,
        constraints: Long,
    ): LayoutMeasureResult {
        // first throws when no measurable carries the "action" tag, and the same holds for "text"
        // below.
        val actionPlaceable = measurables.first { androidx.compose.ui.layout.cON.C(it) == "action" }.measure(constraints)
        // For example, maxWidth 360, action width 80 and spacing 16 px leave 264; the coerce below
        // keeps it at or above the constraints' minWidth.
        val remainingWidth = ListUtil.maxWidth(constraints) - actionPlaceable.width -
            measureScope.roundToPx(ActionTextDimens.horizontalSpacing)

        val textPlaceable = measurables.first { androidx.compose.ui.layout.cON.C(it) == "text" }
            .measure(
                ListUtil.copy(
                    constraints,
                    0,
                    remainingWidth.coerceAtLeast(ListUtil.minWidth(constraints)),
                    0,
                    0,
                    9,
                ),
            )

        val firstBaseline = AlignmentLines.firstBaseline
        val textFirstBaseline = textPlaceable.baseline(firstBaseline)
        val textLastBaseline = textPlaceable.baseline(AlignmentLines.lastBaseline)
        // Int.MIN_VALUE marks a missing baseline, and such text counts as single-line.
        val isSingleLine = textFirstBaseline == textLastBaseline ||
            textFirstBaseline == Int.MIN_VALUE || textLastBaseline == Int.MIN_VALUE
        val xPos = ListUtil.maxWidth(constraints) - actionPlaceable.width
        val actionYPos: Int
        val textYPos: Int
        val totalHeight: Int

        if (isSingleLine) {
            totalHeight = maxOf(measureScope.roundToPx(ActionTextDimens.singleLineHeight), actionPlaceable.height)
            textYPos = (totalHeight - textPlaceable.height) / 2
            val actionBaseline = actionPlaceable.baseline(firstBaseline)
            // Aligns the two first baselines. With total 56 and text height 20, textY is 18; text
            // baseline 15 and action baseline 12 then give actionY 21. An action without a
            // baseline goes to 0.
            actionYPos = if (actionBaseline != Int.MIN_VALUE) textFirstBaseline + textYPos - actionBaseline else 0
        } else {
            // Puts the text's first baseline at baselineOffset; the action is then centred in the
            // resulting height.
            textYPos = measureScope.roundToPx(ActionTextDimens.baselineOffset) - textFirstBaseline
            totalHeight = maxOf(measureScope.roundToPx(ActionTextDimens.multiLineHeight), textPlaceable.height + textYPos)
            actionYPos = (totalHeight - actionPlaceable.height) / 2
        }

        val totalWidth = ListUtil.maxWidth(constraints)

        return measureScope.layout(
            totalWidth,
            totalHeight,
            EmptyMapHolder.EMPTY,
            ActionTextPlacement(textPlaceable, textYPos, actionPlaceable, xPos, actionYPos),
        )
    }
}
