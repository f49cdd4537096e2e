package unnamed

/**
 * Sealed, so every implementation must be declared in this module and package.
 */
sealed interface StateSource : ContinuationHelper
