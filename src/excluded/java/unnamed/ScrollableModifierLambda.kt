/*
 * Builds the scroll modifier for a ScrollAreaState during composition. It remembers three things
 * in a fixed order: a delta callback made from the state, a DefaultScrollHandler, and a
 * ScrollAreaScrollable that joins the handler and the state. Then it passes the scrollable, the
 * state's orientation, the computed direction, the enabled flag and the interaction tracker to
 * LPt4.Code.
 */
package unnamed

import androidx.compose.foundation.gestures.LPt4
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import kotlin.jvm.internal.Lambda

class ScrollableModifierLambda(
    private val state: ScrollAreaState,
    private val enabled: Boolean,
    private val interactions: InteractionTracker
) : Lambda<Modifier>(3), (Modifier, Composer, Int) -> Modifier {

    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        composer.G(805428266)
        val layoutDirection = composer.consume(LocalLayoutDirection)
        val rtlLayout = layoutDirection == LayoutDirection.Rtl
        val state = this.state
        // This is true for vertical orientation and for a left-to-right horizontal layout. It is
        // false only for horizontal right-to-left.
        val reverseDirection = state.orientation.value == Orientation.Vertical || !rtlLayout
        val stateChanged = composer.E(state)
        // Remembered slots are read back by position, so these three lookups must keep the same
        // order on every composition.
        var onDelta = composer.rememberedValue()
        // The delta callback is rebuilt when stateChanged is true or when nothing has been
        // remembered yet.
        if (stateChanged || onDelta == Composer.Empty) {
            onDelta = ScrollAreaLambdas(3, state)
            composer.updateRememberedValue(onDelta)
        }
        val latestOnDelta = rememberLatest(onDelta as Function1<*, *>, composer)
        var coroutineScope = composer.rememberedValue()
        // The handler is created only once, with no change check. It reaches newer delta callbacks
        // only through latestOnDelta.
        if (coroutineScope == Composer.Empty) {
            val handler = DefaultScrollHandler(LatestStateLambdas(3, latestOnDelta))
            composer.updateRememberedValue(handler)
            coroutineScope = handler
        }
        val scrollHandler = coroutineScope as ScrollHandler
        val scrollingChanged = composer.E(scrollHandler) or composer.E(state)
        var scrollingLogic = composer.rememberedValue()
        // The scrollable is recreated when scrollingChanged is true, since it holds both the
        // handler and the state.
        if (scrollingChanged || scrollingLogic == Composer.Empty) {
            scrollingLogic = ScrollAreaScrollable(scrollHandler, state)
            composer.updateRememberedValue(scrollingLogic)
        }
        val scrollable = scrollingLogic as ScrollAreaScrollable
        // Scrolling is turned on only when enabled is true and the scroll range has a nonzero
        // length.
        val result = LPt4.Code(
            Modifier,
            scrollable,
            state.orientation.value,
            null,
            enabled && state.scrollRange.length != 0.0f,
            reverseDirection,
            null,
            interactions,
            null
        )
        composer.v()
        return result
    }
}
