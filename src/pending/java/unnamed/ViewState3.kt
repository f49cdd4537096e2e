package unnamed

/**
 * Declares no members and only adds ViewState.
 */
interface ViewState3 : ViewState
