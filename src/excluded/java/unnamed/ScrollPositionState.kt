package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import kotlin.math.roundToInt

/**
 * A state object that can be used to manipulate an instance that scrolls to a position within contents.
 *
 * @param initialPosition initial scrolling position within contents
 */
class ScrollPositionState constructor(initialPosition: Int) : ScrollableState {


    /**
     * Current scroll position within scrolling contents, measured as scroll offset into contents
     */
    val position: MutableIntState = mutableIntStateOf(initialPosition)

    val scrollOffset: MutableIntState = mutableIntStateOf(0)

    val scrollMutex: SharedEventFlow = SharedEventFlow()

    /**
     * Int.MAX_VALUE means no upper bound until a real maximum is set.
     */
    val maxPosition: MutableIntState = mutableIntStateOf(Int.MAX_VALUE)

    /**
     * For example, position 10, delta 3.4 and residual 0 give target 13.4. Position becomes 13 and
     * 0.4 carries into the next call.
     */
    val scrollableState = ScrollableState { value ->
        val absolute = position.intValue + value + residualDelta
        val target = absolute.coerceIn(0f, maxPosition.intValue.toFloat()) // Fix target range to prevent over scrolling

        // When clamping occurs, only the distance actually moved is returned. For example,
        // position 95, max 100 and delta 10 return 5, leaving the rest to other consumers.
        val consumeFull = absolute == target

        // round floating point errors
        val consumeFixed = target - position.intValue
        val roundConsumed = consumeFixed.roundToInt()
        position.intValue += roundConsumed
        residualDelta = consumeFixed - roundConsumed

        if (consumeFull) value else consumeFixed
    }
    /**
     * It is declared after the lambda, but it is read only when a scroll runs.
     */
    var residualDelta = 0f

    override val isScrollInProgress: Boolean
        get() = scrollableState.isScrollInProgress

    val canScrollForwardState = derivedStateOf {
        position.intValue < maxPosition.intValue
    }
    val canScrollBackwardState = derivedStateOf {
        position.intValue > 0
    }

    override val canScrollForward: Boolean
        get() = canScrollForwardState.value

    override val canScrollBackward: Boolean
        get() = canScrollBackwardState.value

    override fun dispatchRawDelta(delta: Float): Float {
        return scrollableState.dispatchRawDelta(delta)
    }

    override suspend fun scroll(
        scrollPriority: MutatePriority,
        block: suspend ScrollScope.() -> Unit
    ) {
        scrollableState.scroll(scrollPriority, block)
    }

    /**
     * Scroll the contents to a position defined by [position]
     */
    suspend fun scrollToPosition(position: Int) {
        // The absolute target is turned into a distance from the current position.
        val scrollBy = position - this.position.intValue
        scrollByDelta(scrollBy)
    }

    /**
     * Only the position survives saving. maxPosition and residualDelta start fresh on restore.
     */
    object ScrollPositionSaver : Function2<SaverScope, ScrollPositionState, Int> {
        override fun invoke(p1: SaverScope, p2: ScrollPositionState): Int = p2.position.intValue
    }

    object ScrollPositionRestorer : Function1<Int, ScrollPositionState> {
        override fun invoke(p1: Int): ScrollPositionState = ScrollPositionState(p1)
    }

    companion object {
        /**
         * The default [Saver] implementation for [ScrollPositionState].
         */
        val Saver: Saver<ScrollPositionState, Int> = Saver(
            save = ScrollPositionSaver,
            restore = ScrollPositionRestorer
        )
    }
}
