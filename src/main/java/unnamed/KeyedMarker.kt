/*
 * Sealed marker type: implementations must sit in this module and package.
 */
package unnamed

sealed interface KeyedMarker : Action2
