/*
 * Holds the shared scroll specs: a platform holder that defers to LeanbackSpecProvider, and the
 * fling decay spec that provider can return.
 */
package unnamed

object MotionSpecs {

    @JvmField
    val platformSpec = PlatformSpecHolder(LeanbackSpecProvider.INSTANCE)

    @JvmField
    val flingDecay = FlingDecaySpec()
}
