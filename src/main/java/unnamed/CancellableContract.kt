// Written from its callers: the actions that open a screen from the side menu (MainScreenAction's Open*, HomeEvent.OpenBookMore,
// ChatAction.OpenChatFromNotification) and StateReducer6, which closes the side menu on any of them.
package unnamed

/** Marks an action after which the side menu is closed. */
interface CancellableContract
