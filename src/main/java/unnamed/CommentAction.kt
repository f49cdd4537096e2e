package unnamed

/**
 * Sealed, so every comment action is declared in this module and package.
 */
sealed interface CommentAction : IAction {
    /** The journey number the action carries (JourneyAction.CopyJourneyNumber). */
    val journeyNumber: String
}
