/*
 * Marker interface that adds nothing to DismissibleScreen.
 */
package unnamed

interface DismissibleScreenBase : DismissibleScreen
