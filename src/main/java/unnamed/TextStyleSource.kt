package unnamed

/**
 * Sealed, so implementations must be in this module and package.
 */
sealed interface TextStyleSource : ViewState3
