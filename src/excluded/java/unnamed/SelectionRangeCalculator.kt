/*
 * Picks where one selection handle lands: the word around rawOffset is kept on the line from
 * intermediateLine, and layout.selectionAt gets either its start or its end, chosen by the anchor,
 * the handle kind and the crossed state.
 */
package unnamed

internal class SelectionRangeCalculator(
  private val layout: SelectionInfo,
  private val rawOffset: Int,
  private val anchorOffset: Int,
  private val singleLayout: SingleSelectionLayout,
  private val intermediateLine: Lazy<Int>
) : Function0<Any> {
  override fun invoke(): Any {
    val intermediateLayout = intermediateLine.value;
    val crossed = singleLayout.crossedState == CrossedState.CROSSED;
    val isStartHandle = singleLayout.isStartHandle;
    val rawStartOffset = rawOffset;
    val anchorStartOffset = layout.text.getWordBoundary(rawStartOffset)
    // getWordBoundary packs the word range into one Long, with the start in the high 32 bits and
    // the end in the low 32.
    val rawStart = anchorStartOffset shr 32
    val anchorEnd = anchorStartOffset and 0xFFFFFFFFL
    val nextIntermediateLine = layout.text.getLineIndexForOffset(rawStart.toInt())
    val maxLine = layout.text.layoutInput.maxLines
    // A word boundary lying on another line is snapped to the bounds of the current line.
    val lineStart = when {
      nextIntermediateLine == intermediateLayout -> rawStart.toInt()
      // A target line at or beyond maxLines falls back to the last allowed line, maxLine - 1.
      intermediateLayout < maxLine -> layout.text.getLineStart(intermediateLayout)
      else -> layout.text.getLineStart(maxLine - 1)
    }
    val intermediateRawOffset = anchorEnd.toInt();
    val nextNextIntermediateLine = layout.text.getLineIndexForOffset(intermediateRawOffset)
    val lineEnd = when {
      nextNextIntermediateLine == intermediateLayout -> intermediateRawOffset
      intermediateLayout < maxLine -> layout.text.getLineBoundaryOffset(intermediateLayout, false)
      else -> layout.text.getLineBoundaryOffset(maxLine - 1, false)
    }

    val useBeforeStart = isStartHandle xor crossed
    // An uncrossed start handle or a crossed end handle tests the raw offset against lineEnd; the
    // other two cases test it against lineStart.
    val finalStartOffset = if (useBeforeStart) rawStartOffset > lineEnd else rawStartOffset >= lineStart
    return when {
      lineStart == anchorOffset -> layout.selectionAt(lineEnd)
      lineEnd == anchorOffset -> layout.selectionAt(lineStart)
      else -> layout.selectionAt(if (finalStartOffset) lineEnd else lineStart)
    }
  }
}
