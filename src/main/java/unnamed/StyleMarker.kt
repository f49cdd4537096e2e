/*
 * Marker interface that adds no members to Action2.
 */
package unnamed

interface StyleMarker : Action2
