/*
 * Marker interface that adds nothing to Action2.
 */
package unnamed

interface ResultMarker : Action2
