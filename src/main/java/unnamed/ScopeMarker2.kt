/*
 * Interface adding no members to DismissibleScreen.
 */
package unnamed

interface ScopeMarker2 : DismissibleScreen
