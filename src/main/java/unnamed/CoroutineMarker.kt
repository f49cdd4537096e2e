/*
 * Declares an internal subtype of DismissibleScreen that adds no members.
 */
package unnamed

internal interface CoroutineMarker: DismissibleScreen
