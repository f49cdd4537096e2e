/*
 * A ModifierNode that also exposes a parameterless refresh call.
 */
package unnamed

interface Refreshable : ModifierNode {
    fun refresh()
}
