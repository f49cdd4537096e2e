/*
 * Sealed marker for dismissible screens, so all implementations must sit in this module and
 * package.
 */
package unnamed

sealed interface ScreenSpec : DismissibleScreen
