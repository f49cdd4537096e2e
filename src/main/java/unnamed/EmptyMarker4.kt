/*
 * Marker interface with no members; a type opts in just by implementing it.
 */
package unnamed

interface EmptyMarker4
