/*
 * Draws a cursor line at the selection's transformed offset, faded by an animated alpha and
 * clamped inside the drawing area.
 */
package unnamed

class CursorDrawLambda(
    val layoutResultHolder: CursorAnimationState,
    val offsetMapping: OffsetMapping,
    val selection: TextFieldState,
    val textLayout: Presenter,
    val cursorBrush: Token
) : Function1<Navigator, Unit> {

    override fun invoke(scope: Navigator) {
        scope.dismissScreen()
        val alpha = layoutResultHolder.value.floatValue()

        // A zero alpha returns before any layout lookup or drawing.
        if (alpha == 0.0f) {
            return
        }

        val packedSelection = selection.packed
        val i = TextRange.ZeroIndex
        // The top 32 bits of the packed selection are read as the offset. Without a layout result
        // the cursor rect is all zeros.
        val originalToTransformed = offsetMapping.originalToTransformed((packedSelection shr 32).toInt())
        val layoutResult = textLayout.layoutResult()
        val cursorRect: Rect = if (layoutResult != null) {
            layoutResult.paragraphs.cursorRect(originalToTransformed)
        } else {
            Rect(0.0f, 0.0f, 0.0f, 0.0f)
        }

        val width = scope.toPx(CursorWidth)
        val halfWidth = width / 2

        // Clamps the centre so the full width stays inside: a width of 2 in a 100 px area keeps x
        // within 1..99.
        val x = (cursorRect.left + halfWidth)
            .coerceAtMost(LayoutSize.width(scope.size()) - halfWidth)
            .coerceAtLeast(halfWidth)
        val start = Offsets.pack(x, cursorRect.top)
        val end = Offsets.pack(x, cursorRect.bottom)

        MapDrawScope.drawRoundRectDefaults(
            scope,
            cursorBrush,
            start,
            end,
            width,
            alpha,
            432
        )
    }
}
