/*
 * Marks a modifier element that carries a NodeOwners.Owner through nodeOwner.
 */
package unnamed

internal interface NodeOwnerHost : androidx.compose.ui.Modifier.Element {
  val nodeOwner: NodeOwners.Owner
}
