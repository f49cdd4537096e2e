/*
 * Suspending action that scrolls the node's semantic state to the stored index, ignoring its scope
 * argument.
 */
package unnamed

class LazyLayoutSemanticsSuspend(
  val node: LazyLayoutNode,
  val index: Int,
) : suspend (uZ) -> Unit {
  override suspend fun invoke(scope: uZ) {
    val state = this.node.semanticState
    state.scrollToItem(this.index)
  }
}
