/*
 * Declares an internal interface that only extends SheetContainer and adds no members.
 */
package unnamed

internal interface RideEventListener : SheetContainer
