/*
 * Routes nested scroll deltas through scrollState.Z: k0 and P0 send the y part of available to Z.L
 * and return the result packed with a zero x, while c1 and N pass y to onScroll.
 */
package unnamed

class NestedScrollAdapter(
    val scrollState: Oq2,
    val onScroll: (Float) -> Unit
) : Gx1 {
    override fun k0(source: Int, available: Long): Long {
        val y = HB1.F(available)
        // Only a negative y from source 1 passes through; anything else consumes nothing and
        // returns 0L.
        return if (y < 0f && E71.F(source, 1))
            LT3.F(0f, scrollState.Z.L(y))
        else 0L
    }

    override fun P0(
        source: Int,
        consumed: Long,
        available: Long
    ): Long {
        return if (E71.F(source, 1)) {
            HB1.F(available)
                .let { scrollState.Z.L(it) }
                .let { LT3.F(0f, it) }
        } else {
            0L
        }
    }

    override suspend fun c1(available: Long): b03 {
        val y = b03.Z(available)
        val currentHeightState = scrollState
            .Z
            .a()
        val minHeightState = scrollState
            .Z
            .F()
            .Code()
        // Claims all of available only while the current height is still above the minimum.
        return if (y < 0f && currentHeightState > minHeightState) {
            onScroll(y)
            available
        } else {
            0L
        }
            .let { b03(it) }
    }

    override suspend fun N(
        consumed: Long,
        available: Long
    ): b03 {
        onScroll(b03.Z(available))
        return b03(available)
    }
}
