/*
 * Computes where to draw a custom ellipsis on a line that Layout has ellipsized and that overflows
 * its box. The left variant covers left-to-right paragraphs whose line starts below zero, the
 * right variant right-to-left paragraphs whose line ends past the layout width. Both measure the
 * ellipsis character with the given paint, halve the slack for centered alignment, and return 0
 * when their condition fails.
 */
package unnamed

import android.graphics.Paint
import android.text.Layout
import kotlin.math.abs

object EllipsisLayoutUtils {
    /**
     * Calculates offset to draw 'leftEllipsis'.
     */
    fun getLeftEllipsisOffset(layout: Layout, line: Int, selectionPaint: Paint): Float {
        val lineLeft = layout.getLineLeft(line)
        val layoutDefaults = TextLayoutDefaults.current
        if (layout.getEllipsisCount(line) > 0 &&
            layout.getParagraphDirection(line) == Layout.DIR_LEFT_TO_RIGHT && lineLeft < 0.0f
        ) {
            val lineEllipsisOffset = layout.getLineStart(line)
            val ellipsisMeasuredWidth = selectionPaint.measureText("\u2026")
            // This is the distance from the line's left edge to where the ellipsis starts, and the
            // glyph width is added to it. Example: lineLeft -20, ellipsis at x 60 and glyph 10
            // give 80 and 90, so a width of 100 yields 20 + 10 = 30, or 25 when centered.
            val singleEllipsisWidth: Float = layout.getPrimaryHorizontal(
                lineEllipsisOffset + layout.getEllipsisStart(line)
            ) - lineLeft
            val ellipsizedWidth: Float = singleEllipsisWidth + ellipsisMeasuredWidth
            val ellipsisOffset: Float = if (layout.getParagraphAlignment(line) == Layout.Alignment
                    .ALIGN_CENTER
            ) {
                abs(lineLeft) + ((layout.getWidth() - ellipsizedWidth) / 2.0f)
            } else {
                abs(lineLeft) + (layout.getWidth() - ellipsizedWidth)
            }
            return ellipsisOffset
        }
        return 0.0f
    }

    /**
     * Calculates offset to draw 'rightEllipsis'.
     */
    fun getRightEllipsisOffset(layout: Layout, line: Int, selectionPaint: Paint): Float {
        val layoutDefaults = TextLayoutDefaults.current
        return if (layout.getEllipsisCount(line) > 0 &&
            layout.getParagraphDirection(line) == Layout.DIR_RIGHT_TO_LEFT &&
            layout.getWidth() < layout.getLineRight(line)
        ) {
            val lineEllipsisOffset = layout.getLineStart(line)
            val ellipsisMeasuredWidth = selectionPaint.measureText("\u2026")
            val singleEllipsisWidth: Float = layout.getPrimaryHorizontal(
                lineEllipsisOffset + layout.getEllipsisStart(line)
            )
            val ellipsisStart: Float = singleEllipsisWidth
            // Example: width 100, lineRight 120, ellipsis start at x 40 and glyph 10 give 80 and
            // 90, so the result is 100 - 120 - 10 = -30, or -25 when centered.
            val ellipsisOffset = layout.getLineRight(line) - ellipsisStart
            val ellipsisEndOffset: Float = ellipsisOffset + ellipsisMeasuredWidth
            if (layout.getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER) {
                layout.getWidth() - layout.getLineRight(line) - (layout.getWidth() - ellipsisEndOffset) / 2.0f
            } else {
                layout.getWidth() - layout.getLineRight(line) - (layout.getWidth() - ellipsisEndOffset)
            }
        } else {
            0.0f
        }
    }
}
