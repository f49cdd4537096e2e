/*
 * Value type carrying a single geographic position, compared by value.
 */
package unnamed

data class Show(val position: GeoPoint)
