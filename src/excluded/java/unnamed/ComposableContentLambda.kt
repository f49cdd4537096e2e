/*
 * Holds a fixed set of fourteen arguments and replays them into one ListCell call whenever the
 * object is invoked, so the call can be stored as a value and run later inside composition.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ComposableContentLambda(
    val header: () -> Unit,
    val rowData: ComposableLambdaHolder,
    val modifier: Modifier,
    val leadingContent: @Composable () -> Unit,
    val trailingContent: @Composable () -> Unit,
    val bottomContent: @Composable () -> Unit,
    val extraContent: @Composable () -> Unit,
    val colors: OutlineShape,
    val paddingStart: Long,
    val paddingTop: Long,
    val paddingEnd: Long,
    val paddingBottom: Long,
    val elevation: Float,
    val shape: fd0
) {
    @Composable
    operator fun invoke() {
        // Arguments go in by position in constructor order, so a change to the fields or to
        // ListCell's parameters must keep both orders in step.
        ListCell(
            header,
            rowData,
            modifier,
            leadingContent,
            trailingContent,
            bottomContent,
            extraContent,
            colors,
            paddingStart,
            paddingTop,
            paddingEnd,
            paddingBottom,
            elevation,
            shape
        )
    }
}
