/*
 * Modifier node holding optional text; transform ignores both arguments and returns the node
 * itself.
 */
package unnamed

import androidx.compose.ui.Modifier

class StringHolderNode : Modifier.Node(), DensityAwareFunction, TextHolder {
    @JvmField
    var text: String? = null

    override fun transform(previous: Density, current: Any?): Any? {
        return this
    }

    override fun getText(): String? {
        return text
    }
}
