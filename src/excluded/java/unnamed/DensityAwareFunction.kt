/*
 * A modifier node that maps a density and prior value to a result.
 */
package unnamed

interface DensityAwareFunction : ModifierNode {
    fun transform(density: Density, previous: Any?): Any?
}
