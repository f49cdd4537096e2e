package unnamed

/**
 * Sealed, so every subtype must live in this module and package.
 */
sealed interface HomeAction : Action {

}
