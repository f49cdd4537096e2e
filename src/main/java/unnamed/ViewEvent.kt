/*
 * Event interface that adds no members to EventMarker3.
 */
package unnamed

interface ViewEvent : EventMarker3
