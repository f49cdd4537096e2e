/*
 * Mutable fields for current and previous layers, a change flag and layer sets.
 */
package unnamed

class SlotState {
   var current: GraphicsLayer? = null

   var previous: GraphicsLayer? = null

   var changed: Boolean = false

   var removedItems: LayerSet<GraphicsLayer>? = null

   var addedItems: LayerSet<GraphicsLayer>? = null
}
