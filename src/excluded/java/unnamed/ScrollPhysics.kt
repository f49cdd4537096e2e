package unnamed

import kotlin.math.abs

interface ScrollPhysics {
    /**
     * Returns the part of delta that goes past bound. With position 90, bound 100 and delta 20, it
     * returns 10; with delta 5, it returns 0.
     */
    fun consumeDelta(delta: Float, position: Float, bound: Float): Float {
        val potentialNewPosition = position + delta
        // End point lies on the side of bound matching the sign of delta -> nothing to return
        if ((delta >= 0F && potentialNewPosition <= bound) ||
            (delta < 0F && potentialNewPosition > bound)
        ) {
            return 0F
        } else {
            val overScroll = potentialNewPosition - bound
            // The result is capped at delta. With position 120, bound 100 and delta 5, it returns
            // 5, not 25.
            return if (abs(delta) < abs(overScroll)) delta else overScroll
        }
    }
    fun getSpringSpec(): MotionSpec<Float> = Defaults.springSpec

    companion object Defaults {
        val DefaultImpl = object : ScrollPhysics {}
        val springSpec = AnimationSpecs3.spring<Float>()
    }
}
