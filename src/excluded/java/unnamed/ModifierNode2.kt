/*
 * A Modifier.Node whose density-aware transform ignores density and input and returns the node
 * itself.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density

class ModifierNode2 : Modifier.Node(), DensityAwareFunction {
    var delegate: DelegateNode? = null
    var enabled = false

    override fun transform(density: Density, input: Any?): Any {
        return this
    }
}
