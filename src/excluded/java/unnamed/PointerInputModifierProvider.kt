/*
 * Supplies a modifier node for a pointer input source, or null.
 */
package unnamed

internal interface PointerInputModifierProvider : ModifierProviderBase {

    fun createModifier(source: PointerInputSource): ModifierNode?

}
