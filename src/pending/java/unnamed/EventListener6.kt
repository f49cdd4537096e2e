/*
 * Modifier node that receives Event values through onEvent.
 */
package unnamed

internal interface EventListener6 : ModifierNode {
    fun onEvent(event: Event)
}
