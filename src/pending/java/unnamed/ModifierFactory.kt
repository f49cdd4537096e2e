/*
 * Supplies a LayoutInsets composition local that defaults to DefaultLayoutInsets(0), and a
 * modifier backed by InsetsLayoutModifier.
 */
@file:JvmName("ModifierFactory")

package unnamed

import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

@JvmField
val stateKey = staticCompositionLocalOf<LayoutInsets> { DefaultLayoutInsets(0) }

fun Modifier.withState(state: LayoutInsets): Modifier = composed {
    // Keyed on state, so the modifier is rebuilt only when a different state is passed.
    val stackedState = remember(state) {
        InsetsLayoutModifier(state)
    }
    return@composed stackedState
}
