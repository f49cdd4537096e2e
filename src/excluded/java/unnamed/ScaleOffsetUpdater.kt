/*
 * Callback that multiplies both packed components of each incoming rt2 by a fixed scale. It writes
 * the result to the shared state only when either component differs from the stored one.
 */
package unnamed

class ScaleOffsetUpdater(val state: tv1<rt2>, val scale: Float) : c91(1), wE0<rt2, Unit> {
    override fun invoke(p1: rt2) {
        val packed = p1.C
        val scaledX = rt2.L(packed) * this.scale
        val scaledY = rt2.Code(packed) * this.scale
        val sizeState = this.state
        if (rt2.L(sizeState.value.C) != scaledX || rt2.Code(
                sizeState.value.C
            ) != scaledY
        ) {
            sizeState.value = rt2(zq.e(scaledX, scaledY))
        }

    }
}
