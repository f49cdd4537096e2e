// Waits (tried in this pass): a layout node, not the build's RouteController (the route fetch): RouteContract, KeyedNode, PlacedCoordinates, LayoutNodeWrapper, RouteOffset, RouteCallback, RouteRequestBlock, requireLayoutCoordinates, runScoped in no file; PlaybackListener pending.
package unnamed

class RouteHandler : androidx.compose.ui.Modifier.Node(), RouteContract, PlaybackListener, KeyedNode {
  var ready: Boolean = false
  lateinit var controller: RouteController

  override fun onPlaced(coordinates: PlacedCoordinates) {
    ready = true
  }

  /**
   * Every instance returns the same shared marker as its key.
   */
  override fun nodeKey(): Any {
    return marker
  }

  override suspend fun runWithRoute(
    target: LayoutNodeWrapper,
    block: () -> RouteOffset?
  ) {
    val callback = RouteCallback(this, target, block)
    runScoped(RouteRequestBlock(this, target, block,
      callback))
  }

  override fun isCacheable(): Boolean {
    return false
  }

  class Marker

  companion object {
    @JvmField
    val marker = Marker()

    // Bounds from the block, moved by the offset of the target inside this node's coordinates.
    fun resolveResult(
      handler: RouteHandler,
      node: LayoutNodeWrapper,
      block: () -> RouteOffset?
    ): RouteOffset? {
      // Returns null until onPlaced has set ready, so no bounds are reported before this node is
      // placed.
      return if (handler.i && handler.ready) {
        val coordinates = requireLayoutCoordinates(handler)
        val target = node.takeIf { it.tailNode().i }
        if (target != null) {
          // If block returns null, the result is null and no offset lookup is done.
          block()?.let { result ->
            val rootOffset = coordinates.lookup(target, false)
            val translated = result.translate(MiscUtils.packFloats(rootOffset.x, rootOffset.y))
            translated
          }
        } else null // Skip processing.
      } else null
    }
  }

}
