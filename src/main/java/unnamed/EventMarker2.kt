/*
 * Marker interface that adds no members to Action2 and only gives a narrower type.
 */
package unnamed

interface EventMarker2 : Action2
