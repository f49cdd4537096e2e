/*
 * Declares no members; it only extends DismissibleScreen, internally, under this name.
 */
package unnamed

internal interface TaggedMarker : DismissibleScreen
