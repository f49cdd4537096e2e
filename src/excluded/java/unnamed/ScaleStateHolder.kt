/*
 * Offers a shared float spec and a composable that keeps a ScaleSpec across recompositions.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

object ScaleStateHolder {
    @JvmField
    val scaleSpec = BackoffPolicy<Float>(15, MotionTokens.DEFAULT_SPRING, 2)

    @JvmStatic
    @Composable
    fun rememberScaleSpec(flag: Boolean, value: Float, packedMetrics: Long): ScaleSpec {
        val metricsState = n10.z(ButtonMetrics(packedMetrics))
        // Keyed only on flag and value, so a new packedMetrics alone builds no new ScaleSpec.
        return remember(flag, value) {
            ScaleSpec(flag, value, metricsState)
        }
    }
}
