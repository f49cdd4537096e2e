/*
 * Draws AnchoredContent. When the offset is specified, the content sits in a Box padded by x from
 * the start and y from the top, and the modifier goes to that Box. Otherwise the modifier goes
 * straight to the content.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpOffset

@Composable

fun ActiveRideContent(
    state: DpOffset, modifier: Modifier) {
    if (state != DpOffset.Unspecified) {
        Box(modifier = modifier.padding(start = state.x, top = state.y)) {
            AnchoredContent()
        }
    } else {
        AnchoredContent(modifier)
    }
}
