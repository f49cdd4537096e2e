package unnamed

/**
 * Sealed, so every comment action is declared in this module and package.
 */
sealed interface CommentAction : IAction
