/*
 * Marker type that adds nothing beyond ActionDispatcherHolder.
 */
package unnamed

interface EventMarker : ActionDispatcherHolder
