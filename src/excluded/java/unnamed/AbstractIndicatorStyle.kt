/*
 * Builds a pointer indicator from a style. Content takes the configured color, or the theme color
 * when it is unset, and passes it and the theme's content color through
 * StateHelper.rememberUpdated. It then hands both to the subclass's createIndicator and launches
 * an IndicatorEffect for that state and indicator. Equality and hashing cover enabled, thickness
 * and color only, so styles with equal fields compare equal.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp

abstract class AbstractIndicatorStyle(
    val enabled: Boolean, val thickness: Dp, val color: MutableValue
) : ComposeContentProvider {

    @Composable
    override fun Content(state: PointerInputSource): ResultListener2 {
        val tma = LocalThemeValues.current
        val colorValue = color.value
        // 16L marks an unset color; the theme's color is used then
        val colorInt = if (colorValue.value != 16L) colorValue.value else tma.getColor()
        val color = StateHelper.rememberUpdated(Color2(colorInt))
        val contentColor = StateHelper.rememberUpdated(tma.getContentColor())

        val indicator = createIndicator(state, enabled, thickness, color, contentColor)
        // The effect is rebuilt only when the state or the indicator instance changes; otherwise
        // the remembered one is reused across recompositions.
        val effect = remember(state, indicator) { IndicatorEffect(state, indicator, null) }


        EffectHelper.launch(
            indicator, state, effect
        )
        return indicator
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AbstractIndicatorStyle) return false

        if (enabled != other.enabled) return false
        if (thickness != other.thickness) return false
        if (color != other.color) return false

        return true
    }

    override fun hashCode(): Int {
        var result = enabled.hashCode()
        result = 31 * result + thickness.hashCode()
        result = 31 * result + color.hashCode()
        return result
    }

    @Composable
    abstract fun createIndicator(
        state: PointerInputSource,
        enabled: Boolean,
        thickness: Dp,
        color: MutableValue,
        contentColor: MutableValue
    ): Indicator
}
