/*
 * Feeds the text layout's line bounds into a CursorAnchorInfo.Builder. The helper maps the top and
 * bottom of the bounds to line indices, then walks those lines in order, passing each line's left,
 * top, right and bottom to addVisibleLineBounds.
 */
package unnamed

import android.view.inputmethod.CursorAnchorInfo

class CursorAnchorBuilder {

    companion object {
        // Adds the bounds of every text line that lies within the given vertical bounds.
        @JvmStatic
        fun addTextRange(builder: CursorAnchorInfo.Builder, layout: TextLayoutSnapshot, bounds: RectBounds): CursorAnchorInfo.Builder {
            // The outer loop runs at most once. Every path leaves it: a plain break for empty
            // bounds or an inverted line range, or break@scan after the last line.
            scan@ do {
                if (bounds.isEmpty()) {
                    break
                } else {
                    val i = layout.layoutInput.getLineForVerticalPosition(bounds.top)
                    val lines = layout.layoutInput
                    val mPrevResult = lines.getLineForVerticalPosition(bounds.bottom)
                    if (i > mPrevResult) {
                        break
                    } else {
                        var max = i
                        while (true) {
                            CursorAnchorCompat.addVisibleLineBounds(
                                builder,
                                (layout.getLineLeft(max)),
                                (lines.getLineTop(max)),
                                (layout.getLineRight(max)),
                                (lines.getLineBottom(max)),
                            )
                            if (max == mPrevResult)
                                break@scan
                            else
                                max++
                        }
                    }
                }
            } while (true)
            return builder
        }
    }
}
