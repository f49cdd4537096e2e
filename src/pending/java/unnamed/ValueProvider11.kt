/*
 * Declares a single-method functional interface extending ModifierNode that supplies one untyped,
 * nullable value.
 */
package unnamed

fun interface ValueProvider11 : ModifierNode {

    fun provide(): Any?

}
