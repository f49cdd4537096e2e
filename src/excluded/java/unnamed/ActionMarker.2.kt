package unnamed

/**
 * Sealed marker with no members; implementations must sit in this module and package.
 */
sealed interface ActionMarker : MarkerBase
