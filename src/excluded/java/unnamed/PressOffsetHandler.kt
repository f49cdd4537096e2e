/*
 * Calls whatever callback the state holds at call time, so replacing the state's value redirects
 * later offsets.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

class PressOffsetHandler(private val onPressOffset: MutableState<(Offset) -> Unit>) : (Offset) -> Unit {
    override operator fun invoke(offset: Offset) {
        onPressOffset.value(offset)
    }
}
