/*
 * Stores a fixed set of layout, slot and colour arguments as an object and, when invoked, passes
 * each one unchanged to DecoratedContent. This lets a composable call be built once, kept as a
 * value and run later inside composition.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class DecoratedContentLayout(
    val style: LayoutStyle,
    val modifier: Modifier,
    val content: @Composable () -> Unit,
    val placeholder: @Composable () -> Unit,
    val trailingContent: @Composable () -> Unit,
    val shape: Rp2,
    val containerColor: Long,
    val elevation: Float,
    val contentColor: Long,
    val borderColor: Long,
    val focusedColor: Long,
    val unfocusedColor: Long,
) {
    /**
     * Callable only from a composable context, since DecoratedContent is composable; each call
     * reads the property values the object was built with.
     */
    @Composable
    operator fun invoke() {
        DecoratedContent(
            style = style,
            modifier = modifier,
            content = content,
            placeholder = placeholder,
            trailingContent = trailingContent,
            shape = shape,
            containerColor = containerColor,
            elevation = elevation,
            contentColor = contentColor,
            borderColor = borderColor,
            focusedColor = focusedColor,
            unfocusedColor = unfocusedColor
        )
    }
}
