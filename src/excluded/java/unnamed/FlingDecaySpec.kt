/*
 * Supplies a scroll spec with speed 125 and a fixed cubic-bezier easing, and decides how much of
 * each scroll delta is consumed relative to the viewport size.
 */
package unnamed

class FlingDecaySpec : ScrollPhysics {

    val spec = createSpec(
        speed = 125,
        easing = CubicBezier(0.25f, 0.1f, 0.25f, 1.0f)
    )

    override fun getDuration(): Spec<Float> = spec

    override fun consumeDelta(
        offset: Float,
        delta: Float,
        viewport: Float
    ): Float {
        val resistance = 0f
        val acceleration = 0.3f

        val absDelta = Math.abs(delta + offset - offset)

        val decay = acceleration * viewport - resistance * absDelta
        // offset cancels in absDelta, leaving the size of delta. With viewport 100, a delta of 80
        // lies in (70, 100], so offset minus 20 is returned; a delta of 50 falls outside, so
        // offset minus 30 is returned.
        val consumption = if (absDelta <= viewport && viewport - decay < absDelta) {
            viewport - absDelta
        } else {
            decay
        }

        return offset - consumption
    }
}
