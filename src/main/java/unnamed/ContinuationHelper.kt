package unnamed

/**
 * An action the home screen's modal (Screen.HomeScreen.modalState) is reduced with
 * (ConversationReducer). Declares no members of its own. One of the home screen's actions (EventMarker3): the home
 * reducer, ActionReducer8, hands them to the modal's reducer.
 */
interface ContinuationHelper : SiteRemovedEventOrBuilder, EventMarker3
