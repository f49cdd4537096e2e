/*
 * Chooses one of six Dp values from a checkbox's enabled flag and its latest interaction event,
 * and animates toward it in Compose. animateValue collects the interactions of the
 * WTKCheckboxState into a remembered list and maps the type of the last event to a target.
 * Disabled always wins over any event. A remembered AnimatedValue then animates, or snaps,
 * whenever the target changes. equals and hashCode compare all six values.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

internal class AnimatedFloatSet(
    private val initialValue: Dp,
    private val activeValue: Dp,
    private val pendingValue: Dp,
    private val doneValue: Dp,
    private val errorValue: Dp,
    private val disabledValue: Dp,
) {
    @Composable
    internal fun animateValue(
        enabled: Boolean,
        toggleableState: WTKCheckboxState?,
    ): State<Dp> {
        // Without a checkbox state the result is a fixed initialValue that is never animated.
        if (toggleableState == null) {
            return remember { mutableStateOf(initialValue) }
        }
        // Every event is appended and kept; only the last one decides the target.
        val interactions = remember { mutableStateListOf<InteractionEvent>() }
        // Keeps the list of interactions reported by the source up to date
        LaunchedEffect(toggleableState) {
            toggleableState.interactions.collect { interactions.add(it) }
        }
        val interaction = interactions.lastOrNull()
        val target = if (!enabled) {
            disabledValue
        } else {
            when (interaction) {
                is TimedAction.timeMillis -> activeValue
                is ReadOnlyMarker -> doneValue
                is EmptyImplementation -> pendingValue
                is EmptyMarker -> errorValue
                else -> initialValue
            }
        }
        // The animatable is created once with the first target, and later targets reach it only
        // through the effect below.
        val animatable = remember { AnimatedValue(target, dpConverter) }
        LaunchedEffect(target) {
            // When disabled, the value jumps to disabledValue instead of animating.
            if (!enabled) {
                animatable.snapTo(target)
            } else {
                animatable.animateTo(target)
            }
        }
        return animatable.state
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is AnimatedFloatSet) return false
        if (this.initialValue != other.initialValue) return false
        if (this.activeValue != other.activeValue) return false
        if (this.pendingValue != other.pendingValue) return false
        if (this.doneValue != other.doneValue) return false
        if (this.errorValue != other.errorValue) return false
        return this.disabledValue == other.disabledValue
    }

    override fun hashCode(): Int {
        var result = this.initialValue.hashCode()
        result = 31 * result + this.activeValue.hashCode()
        result = 31 * result + this.pendingValue.hashCode()
        result = 31 * result + this.doneValue.hashCode()
        result = 31 * result + this.errorValue.hashCode()
        result = 31 * result + this.disabledValue.hashCode()
        return result
    }
}
