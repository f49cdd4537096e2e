package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Resolves its label and shows a [LabelledSlot] with the given colors.
 * A blank label is rejected.
 */
class LabelledSlotLambda(
    val labelProvider: ComposableText,
    val enabled: Boolean,
    val modifier: Modifier,
    val content: @Composable (color: Color2) -> Unit,
    val onValue: () -> Unit,
) {
    @Composable
    operator fun invoke(colors: ContextMenuColors) {
        // The cast throws ClassCastException if the provider returns anything other than a String.
        val label: String = labelProvider() as String
        // Whitespace-only labels also count as blank, so they throw IllegalStateException too.
        if (label.isBlank()) {
            throw IllegalStateException("Label must not be blank")
        }
        LabelledSlot(
            label = label,
            enabled = enabled,
            colors = colors,
            modifier = modifier,
            content = content,
            onClick = onValue
        )
    }
}
