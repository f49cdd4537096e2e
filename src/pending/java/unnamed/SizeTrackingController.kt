package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.ui.unit.Dp

internal class SizeTrackingController(
    private val baseSize: Float,
    private val smallSize: Float,
    private val mediumSize: Float,
    private val largeSize: Float
) {
    var currentState: UZ0? = null
        private set
    private var pendingState: UZ0? = null
    private val sizeFlow = Animatable(Dp(baseSize), Dp.VectorConverter)

    // Animates towards the size of the given state; the state is recorded as current even if the animation fails.
    suspend fun updateSize(state: UZ0) {
        val targetSize = when (state) {
            is IW1.com9 -> smallSize
            is hM0 -> mediumSize
            is CB0 -> largeSize
            else -> baseSize
        }
        // Recorded before animating, so applyPendingState can still reach this state's size if the
        // animation is cancelled or throws.
        pendingState = state
        try {
            // No animation runs when the size already matches; currentState is still updated.
            if (sizeFlow.value != Dp(targetSize)) {
                qj0.C(sizeFlow, Dp(targetSize), currentState, state)
            }
        } finally {
            currentState = state
        }
    }

    // Jumps to the size of the pending state without animating.
    suspend fun applyPendingState() {
        val targetSize = when (pendingState) {
            is IW1.com9 -> smallSize
            is hM0 -> mediumSize
            is CB0 -> largeSize
            else -> baseSize
        }
        // Already at the target size: returning here leaves currentState unchanged.
        if (sizeFlow.value == Dp(targetSize)) {
            return
        }
        try {
            sizeFlow.snapTo(Dp(targetSize))
        } finally {
            // currentState takes the pending state even if snapTo throws.
            currentState = pendingState
        }
    }
}
