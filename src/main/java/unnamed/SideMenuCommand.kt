// Written from its callers: SideMenuAction.CloseSideMenu (the only one) and StateReducer6, which closes the side menu on
// any CancellableContract.
package unnamed

/** A command that closes the side menu. */
interface SideMenuCommand : CancellableContract
