package unnamed

/** The popup that the application state holds, if any. */
interface PopupState
