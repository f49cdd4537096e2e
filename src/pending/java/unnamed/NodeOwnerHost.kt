package unnamed

/**
 * Exposes the node owner to code that implements this host.
 */
internal interface NodeOwnerHost : androidx.compose.ui.cOm6.com9 {
  val nodeOwner: NodeOwners.Owner
}
