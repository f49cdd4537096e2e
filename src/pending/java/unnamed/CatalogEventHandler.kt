/*
 * Marks a modifier node that receives events as a nullable LayoutNodeWrapper.
 */
package unnamed

internal interface CatalogEventHandler : ModifierNode {
  fun handleEvent(event: LayoutNodeWrapper?)
}
