package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Remembers a [ReceiverAction] for this action, keyed on the action and its dispatcher.
 *
 * The dispatcher is [NoOpDispatcher.instance] while [sCachedFlag] is set, otherwise the one
 * provided through [localValue].
 */
@Composable
public fun Action.rememberValue(): () -> Unit {
   val dispatcher = if (sCachedFlag) NoOpDispatcher.instance else localValue.current
   val localDispatcher = this
   // Keyed on both, so the same ReceiverAction survives recomposition until either the action or
   // the dispatcher changes.
   return remember(localDispatcher, dispatcher) {
      ReceiverAction(
         dispatcher,
         localDispatcher
      )
   }
}

/**
 * A static local, so changing the provided value recomposes the whole subtree; with no provider
 * the no-op dispatcher is used.
 */
val localValue: ProvidableCompositionLocal<ActionDispatcher> = staticCompositionLocalOf { NoOpDispatcher.instance }
