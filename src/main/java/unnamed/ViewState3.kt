package unnamed

/**
 * Declares no members and only adds ViewState.
 */
// ViewStateAction: the build's ViewState is the sealed class of view states, another type.
interface ViewState3 : ViewStateAction
