/*
 * Marker interface extending DismissibleScreen without adding members.
 */
package unnamed

interface ComposeMarker : DismissibleScreen
