package unnamed

/**
 * An action the home screen's modal (Screen.HomeScreen.modalState) is reduced with
 * (ConversationReducer). Declares no members of its own.
 */
interface ContinuationHelper : SiteRemovedEventOrBuilder, Action
