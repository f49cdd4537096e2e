/*
 * Sealed, so direct implementations must share this module and package.
 */
package unnamed

sealed interface EventMarker3 : Action2
