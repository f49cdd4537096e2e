/*
 * Immutable value holding the top, bottom, left and right edges of a box as floats.
 */
package unnamed

data class BoundingBoxCoords(val top: Float, val bottom: Float, val left: Float, val right: Float)
