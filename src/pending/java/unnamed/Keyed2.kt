/*
 * Declares no members; it only extends ModifierNode under a separate name.
 */
package unnamed

interface Keyed2 : ModifierNode
