/*
 * Draws an indeterminate circular spinner on a Canvas. One remembered transition state drives four
 * repeating animations: a step counter, a base rotation and the two ends of the arc. The keyframes
 * of the two ends make the arc grow in the first half of each 1332 ms cycle and shrink in the
 * second. All four states are handed to a remembered SpinnerDrawer, which becomes the Canvas draw
 * lambda.
 */
package unnamed

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.progressSemantics
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

object CircularProgressHelper {
    /**
     * Standard ease-out-style curve, applied to the eased segment of each arc-end keyframe track
     * below.
     */
    val EASING = CubicBezierEasing(0.4f, 0.0f, 0.2f, 1.0f)
    const val STROKE_WIDTH = 1.8f

    @Composable
    fun CircularProgressIndicator(strokeWidth: Dp, diameter: Dp, color: Long, modifier: Modifier) {
        val density = LocalDensity.current
        val stroke = StrokeStyle(
            width = with(density) { strokeWidth.toPx() },
            cap = StrokeCap.Square
        )
        val infiniteTransition = rememberAnimationState("CircularProgressIndicatorTransition")

        // Steps 0 to 5 linearly over 6660 ms, which is five 1332 ms cycles, so the value moves on
        // by about one per arc cycle.
        val currentRotation = rememberAnimation(
            infiniteTransition,
            0,
            5,
            Int.VectorConverter,
            infiniteRepeatable(
                animation = tween(6660, 0, LinearEasing),
            ),
            "CircularProgressIndicatorCurrentRotation",
        )

        val baseRotation = rememberFloatAnimation(
            infiniteTransition,
            0.0f,
            286.0f,
            infiniteRepeatable(
                animation = tween(1332, 0, LinearEasing),
            ),
            "CircularProgressIndicatorBaseRotation",
        )

        // The head eases from 0 to 290 degrees in the first 666 ms, then holds at 290 until the
        // cycle ends at 1332 ms.
        val endAngle = rememberFloatAnimation(
            infiniteTransition,
            0.0f,
            290.0f,
            infiniteRepeatable(
                animation = keyframes {
                    durationMillis = 1332
                    0f at 0 using EASING
                    290f at 666
                },
            ),
            "CircularProgressIndicatorEndAngle",
        )

        // The tail holds at 0 for the first 666 ms, then eases to 290 at 1332 ms; with the head,
        // the sweep is 0 at 0 ms, 290 at 666 ms and 0 again at 1332 ms.
        val startAngle = rememberFloatAnimation(
            infiniteTransition,
            0.0f,
            290.0f,
            infiniteRepeatable(
                animation = keyframes {
                    durationMillis = 1332
                    0f at 666 using EASING
                    290f at 1332
                },
            ),
            "CircularProgressIndicatorStartAngle",
        )
        // The animation states are read while drawing, not while composing
        val strokeDrawer = remember(currentRotation, endAngle, startAngle, baseRotation, diameter, color, stroke) {
            SpinnerDrawer(
                diameter,
                color,
                stroke,
                currentRotation,
                endAngle,
                startAngle,
                baseRotation,
            )
        }

        // progressSemantics with no value marks the node as indeterminate progress for
        // accessibility; size gives it a square of the given diameter.
        Canvas(
            modifier = modifier.progressSemantics().size(diameter),
            onDraw = strokeDrawer,
        )
    }
}
