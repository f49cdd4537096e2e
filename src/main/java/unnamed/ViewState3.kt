package unnamed

/**
 * Declares no members; adds ViewState and the ride context its implementers carry (ActionComponent).
 */
// ViewStateAction: the build's ViewState is the sealed class of view states, another type.
interface ViewState3 : ViewStateAction, ActionComponent
