/*
 * Adds no members of its own to EventMarker.
 */
package unnamed

interface MarkerSource : EventMarker
