// Why it waits: the stars' drag handling for StarRating.kt (pending); IntValueProvider and MutableValue are in no
// file. Nothing in the build builds it.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.math.abs
import kotlinx.coroutines.delay

class StarRatingContinuation(
    private val pointerSource: PassengerOrdersPresenter,
    private val values: Array<Int>,
    private val rating: IntValueProvider,
    private val dragOffset: IntCallback2,
    private val onRatingChanged: MutableValue<(Int) -> Unit>,
    private val isDragging: MutableValue<Boolean>,
    completion: Continuation<Unit>?
) {
    suspend fun invokeSuspend() {
        while (true) {
            val rotationX = pointerSource.currentPosition()
            // Int.MIN_VALUE marks the absence of a position
            if (rotationX == Int.MIN_VALUE) {
                // Returns immediately, without waiting for the animation delay.
                return
            }

            fun Int.nearest(
                other: Array<Int>
            ): Int = other
                .toMutableList()
                .minByOrNull { abs(it - this) } ?: 0

            // Rating is 1-based: values [0, 50, 100] at position 60 gives 2. Empty values give 0.
            val newIndex = values.indexOf(rotationX.nearest(values)) + 1
            // Notifies and resets the drag offset only when the rating actually changes.
            if (newIndex != rating.value) {
                onRatingChanged.value(newIndex)
                dragOffset.accept(0)
            }
            delay(AnimationDuration)

            // Runs at least once, then repeats every AnimationDuration while dragging.
            if (!isDragging.value) {
                break
            }
        }
    }
}
