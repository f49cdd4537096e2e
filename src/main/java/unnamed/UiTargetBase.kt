// Written from its callers: UiTarget, the root of the marker chain UiTarget -> ActionDispatcherHolder -> EventMarker ->
// MarkerSource that SideMenuAction and ManifestoState (through ViewStateContract) implement. Those are dispatched to the
// store (SideMenuView) and reduced into the home screen's side menu (StateReducer6, from ActionReducer8), so the chain is
// one of the home screen's actions.
package unnamed

/** The home screen's actions that the side menu and its screens send. */
interface UiTargetBase : EventMarker3
