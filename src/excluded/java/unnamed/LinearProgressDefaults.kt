/*
 * Draws a horizontal progress bar in Compose. LinearProgress clamps the progress, builds a padded,
 * sized Canvas that carries progress-bar semantics, and hands drawing to a remembered
 * LinearIndicatorDraw. drawIndicator turns the clamped fraction into a horizontal span that grows
 * from the left in left-to-right layouts and from the right otherwise, and draws it as one line at
 * mid-height. For non-butt caps it clamps the line ends so the caps stay on the canvas.
 */
package unnamed

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlin.math.abs

object LinearProgressDefaults {
    init {
        CubicBezierEasing(0.2f, 0f, 0.8f, 1f)
        CubicBezierEasing(0.4f, 0f, 1f, 1f)
        CubicBezierEasing(0f, 0f, 0.65f, 1f)
        CubicBezierEasing(0.1f, 0f, 0.45f, 1f)
        CubicBezierEasing(0.4f, 0f, 0.2f, 1f)
    }

    @Composable
    fun LinearProgress(
        modifier : Modifier,
        color: Color,
        progress: Float,
        backgroundColor : Color,
        strokeCap: StrokeCap = StrokeCap.Butt
        ) {
        // Out-of-range input is clamped, so 1.4 becomes 1 and -0.2 becomes 0, before it reaches
        // both the semantics and the drawing.
        val clampedProgress =  progress.coerceIn(0f, 1f)
        val x : Float = 10f;
        val range = 0f..1f
        Canvas(
            modifier = modifier
                .layout(SemanticsBoundsLayout(x.dp))
                .semantics(mergeDescendants = true) {}
                .padding(vertical = x.dp)
                .semantics(mergeDescendants = true) {
                    // Reports the clamped value over the range 0 to 1 with zero steps, which means
                    // the progress is continuous.
                    progressBarRangeInfo = ProgressBarRangeInfo(clampedProgress, range, 0)
                }
                .size(DefaultWidth.dp, DefaultPadding.dp),
            onDraw = remember(backgroundColor, strokeCap, clampedProgress, color) {
                LinearIndicatorDraw(backgroundColor, strokeCap, clampedProgress, color)
            }
        )
    }
    fun drawIndicator(
        drawScope: DrawScope,
        clampedProgress : Float,
        color: Color,
        strokeWidth: Float,
        strokeCap: StrokeCap) {
        with(drawScope) {
            val canvasWidth: Float = size.width
            val canvasHeight: Float = size.height;
            val yOffSet = canvasHeight.div(2f);
            val currentDrawTo: Float
            val currentDrawFrom: Float
            val isLtr = (layoutDirection == LayoutDirection.Ltr)
            // Example at width 200 and progress 0.25: left-to-right draws from 0 to 50, and
            // right-to-left draws from 150 to 200.
            val fromValue = if (isLtr) 0f else 1.0f - clampedProgress
            val toValue = if (isLtr) clampedProgress else 1.0f
            currentDrawFrom = canvasWidth * fromValue
            currentDrawTo = canvasWidth * toValue
            val realStrokeWidth = strokeWidth

            // Ends are adjusted only for non-butt caps on a canvas at least as wide as it is tall;
            // otherwise the plain line below is drawn with drawLine's default cap.
            if (strokeCap != StrokeCap.Butt && !(canvasHeight > canvasWidth)) {
                // Keep the rounded or square caps inside the canvas bounds
                val adjustedRange = (realStrokeWidth / 2)..(canvasWidth - (realStrokeWidth / 2))
                val adjustedFrom = currentDrawFrom.coerceIn(adjustedRange)
                val adjustedTo = currentDrawTo.coerceIn(adjustedRange)
                // Zero progress draws nothing in this branch, because a capped line of zero length
                // would still paint its cap.
                if (abs(clampedProgress - 0f) > 0f) {
                    drawLine( start = Offset(
                        adjustedFrom,
                        yOffSet
                    ),
                        color = color,
                        end = Offset(
                            adjustedTo,
                            yOffSet
                        ), strokeWidth = strokeWidth, cap = strokeCap
                    )
                }

            }
            else {
                drawLine(start = Offset(currentDrawFrom, yOffSet),
                    color = color,
                    end = Offset(
                        currentDrawTo,
                        yOffSet
                    ), strokeWidth = strokeWidth
                )
            }
        }
    }
    /**
     * DefaultPadding is used as the height in size, and DefaultWidth, 240, as the width, both in
     * dp.
     */
    val DefaultPadding  = IndicatorSizes.trackHeight
    const val DefaultWidth = 240f

}
