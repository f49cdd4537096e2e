/*
 * Modifier node that exposes read-only visibility and enabled flags for implementers to supply.
 */
package unnamed

interface Toggleable : ModifierNode {
	val isVisible: Boolean
	val isEnabled: Boolean
}
