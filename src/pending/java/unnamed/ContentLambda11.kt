/*
 * Shows ContentLambda17 either inside a Column shifted by the given DpOffset, or directly with the
 * caller's modifier when the offset is unspecified. The action passed on is remembered per state:
 * PositionedSelectAction in the offset case and SelectAction otherwise. alignEnd chooses end or
 * start alignment.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpOffset

@Composable
fun ContentLambda11(
        offset: DpOffset,
        alignEnd: Boolean,
        modifier : Modifier,
        state: ContentState) {
    if (offset != DpOffset.Unspecified) {
        Column(
            modifier = modifier.padding(start = offset.x, top = offset.y),
            horizontalAlignment = if (alignEnd) Alignment.End else Alignment.Start,
        ) {
            ContentLambda17(
                Modifier,
                remember(state) { PositionedSelectAction(0, state) },
                alignEnd,
            )
        }
    } else {
        ContentLambda17(
            modifier,
            remember(state) { SelectAction(0, state) },
            alignEnd,
        )
    }
}
