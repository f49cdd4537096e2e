/*
 * Sealed, so direct implementations must share this module and package.
 */
package unnamed

internal sealed interface LayoutMarker : Action
