package unnamed

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.Modifier

internal object WeightModifier : WeightModifierFactory, WeightScope {
    /**
     * Adds a layout weight to this modifier.
     *
     * @param fill Whether the element should fill the space allotted by its weight.
     */
    override fun Modifier.weight(
        weight: Float,
        fill: Boolean,
    ): Modifier {
        // Zero, negative and NaN weights all fail this check.
        require(weight > 0.0) { "invalid weight $weight; must be greater than zero" }
        return this.then(
            LayoutWeightElement(
                weight = weight.coerceAtMost(Float.MAX_VALUE),
                fill = fill,
            ),
        )
    }
}
