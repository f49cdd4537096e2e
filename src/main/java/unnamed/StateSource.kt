package unnamed

/**
 * Sealed, so every implementation must be declared in this module and package. The profile screen's actions:
 * ConversationReducer hands them to ProfileScreenReducer while the profile (ScreenState5.PhotoFileState) is open.
 */
sealed interface StateSource : ContinuationHelper
