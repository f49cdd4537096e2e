/*
 * Functional interface that builds a BoundsSource from a packed size, layout direction and
 * density.
 */
package unnamed

public fun interface OutlineShape {
    public fun createOutline(size: Long, layoutDirection: M91, density: fa0): BoundsSource
}
