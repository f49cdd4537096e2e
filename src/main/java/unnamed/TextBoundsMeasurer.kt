/*
 * Measures the bounds of a text range, accounting for spans that change text metrics. If such a
 * span starts or ends inside the range, the range is cut at every span boundary, and each slice is
 * measured with the base paint modified by its spans. The slice widths are summed and the vertical
 * extents combined. Otherwise, the whole range is measured once with the given paint.
 */
package unnamed

import android.graphics.Rect
import android.text.Spanned
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import kotlin.math.max
import kotlin.math.min

object TextBoundsMeasurer {
    fun measure(
        paint: TextPaint,
        text: CharSequence,
        start: Int,
        end: Int
    ): Rect {

        if (text is Spanned) {
            // Starting the search at start - 1 lets a span that begins exactly at start count as a
            // transition.
            if (text.nextSpanTransition(
                    start - 1,
                    end,
                    MetricAffectingSpan::class.java
                ) != end
            ) {
                val boundsResult = Rect()
                val textBounds = Rect()
                val workPaint = TextPaint()
                var slice_start = start
                var slice_limit = start
                while (slice_limit < end) {
                    slice_limit = text.nextSpanTransition(
                        slice_start,
                        end,
                        MetricAffectingSpan::class.java
                    )
                    val spans = text.getSpans(
                        slice_start,
                        slice_limit,
                        MetricAffectingSpan::class.java
                    )
                    // The work paint is reset from the base paint for each slice, so the spans of
                    // one slice never affect the next.
                    workPaint.set(paint)
                    for (span in spans) {
                        // Zero-length spans are skipped, so they do not alter the measuring paint.
                        if (text.getSpanStart(span) == text.getSpanEnd(span)) {
                            continue
                        }
                        span.updateMeasureState(workPaint)
                    }
                    TextMeasure.measureTextBounds(
                        workPaint,
                        text,
                        slice_start,
                        slice_limit,
                        textBounds
                    )
                    // The widths add up left to right, while top and bottom take the extremes and
                    // include 0. Example: slices 30 and 20 wide with tops -12 and -15 give right
                    // 50 and top -15.
                    boundsResult.right += textBounds.width()
                    boundsResult.top = min(boundsResult.top, textBounds.top)
                    boundsResult.bottom = max(boundsResult.bottom, textBounds.bottom)
                    slice_start = slice_limit
                }
                return boundsResult
            }
        }

        val boundsResult = Rect()
        TextMeasure.measureTextBounds(paint, text, start, end, boundsResult)
        return boundsResult
    }
}
