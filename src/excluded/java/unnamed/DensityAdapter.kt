/*
 * Forwards density and fontScale from a DensitySource to ScreenDensity on every read.
 */
package unnamed

internal class DensityAdapter(
    private val delegate: DensitySource
) : ScreenDensity {

    override val density: Float
        get() = delegate.density
    override val fontScale: Float
        get() = delegate.fontScale
}
