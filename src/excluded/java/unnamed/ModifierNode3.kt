/*
 * Writes the node's vertical alignment into the incoming parent data, or into a new
 * ModifierValue(0) when no data of that type arrives.
 */
package unnamed

import androidx.compose.ui.Modifier

class ModifierNode3 :
    Modifier.Node(), DensityAwareFunction {
    var modifierState: Alignment.Vertical? = null

    override fun transform(density: Density, o: Any?): Any? {
        val parentData = o as? ModifierValue ?: ModifierValue(0)

        parentData.alignment = CrossAxisAlignment.VerticalCrossAxisAlignment(modifierState)

        return parentData
    }

}
