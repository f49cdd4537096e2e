/*
 * Marker interface that adds no members beyond those of DismissibleScreen.
 */
package unnamed

interface ListenerContract : DismissibleScreen
