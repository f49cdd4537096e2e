/*
 * Side menu open and close actions; only CloseSideMenu also counts as a SideMenuCommand.
 */
package unnamed

sealed class SideMenuAction : MarkerSource {

    data object OpenSideMenu : SideMenuAction()

    data object CloseSideMenu : SideMenuAction(), SideMenuCommand
}
