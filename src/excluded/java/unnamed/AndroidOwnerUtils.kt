/*
 * Supplies a unit-scale density and a node's owner, throwing if unattached.
 */
package unnamed

object AndroidOwnerUtils {
  val defaultDensity: DensityImpl = MiscUtils.unitScale()

  fun requireOwner(node: ComposeNode): NodeOwner =
    node.owner ?: ObjectPool.throwInvalidState("LayoutNode should be attached to an owner")
}
