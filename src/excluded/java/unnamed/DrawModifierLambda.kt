/*
 * Builds a modifier during composition: animateStroke turns the enabled and highlighted flags, the
 * interaction tracker, the colors and the two widths into an animated stroke, and its current
 * value is wrapped in a StrokeDrawer that cON.Z applies to Modifier.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.cON
import kotlin.jvm.internal.Lambda

class DrawModifierLambda(
    private val enabled: Boolean,
    private val highlighted: Boolean,
    private val interactions: InteractionTracker,
    private val colors: StrokeColors,
    private val activeWidth: Float,
    private val inactiveWidth: Float
) : Lambda<Modifier>(3), (Modifier, Composer, Int) -> Modifier {

    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        composer.G(1398930845)
        val inactiveWidth = this.inactiveWidth
        val threeDSDrawModifier = animateStroke(
            enabled,
            highlighted,
            interactions,
            colors,
            activeWidth,
            inactiveWidth,
            composer,
            0
        )
        // Read on every invoke, so the drawer gets the stroke's current width and value.
        val stroke = threeDSDrawModifier.value
        val drawBorderWidth = StrokeDefaults.width
        val color = StrokeDrawer(stroke.width, stroke)
        val modifierColor = cON.Z(Modifier, color)
        composer.v()
        return modifierColor
    }
}
