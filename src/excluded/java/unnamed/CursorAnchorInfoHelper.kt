/*
 * Adds bounds for each text line that a composition spans to a CursorAnchorInfo builder. It finds
 * the first and last lines holding the composition's start and end offsets, passes each line's
 * left, top, right and bottom to CharacterBoundsAdder, and returns the same builder so calls can
 * chain.
 */
package unnamed

import android.view.inputmethod.CursorAnchorInfo

object CursorAnchorInfoHelper {
    @JvmStatic
    fun addCharacterBounds(
        builder: CursorAnchorInfo.Builder,
        textLayoutResult: TextLayoutResult,
        composition: TextRange
    ): CursorAnchorInfo.Builder {
        // A collapsed composition adds no bounds, and the builder comes back unchanged.
        if (!composition.collapsed) {
            val start =
                textLayoutResult.multiParagraph.getLineForOffset(composition.start)
            val end = textLayoutResult.multiParagraph.getLineForOffset(composition.end)
            // The range is inclusive, so a composition within one line adds that line exactly
            // once.
            for (i in start..end) {
                CharacterBoundsAdder.add(
                    builder,
                    textLayoutResult.getLineLeft(i),
                    textLayoutResult.multiParagraph.getLineTop(i),
                    textLayoutResult.getLineRight(i),
                    textLayoutResult.multiParagraph.getLineBottom(i)
                )
            }
        }
        return builder
    }
}
