package unnamed

import androidx.compose.runtime.Composable

/** Content that shows [text]. */
internal fun TextComposable(text: String): @Composable FlagMeasurePolicy.() -> Unit = {
    Text(text)
}
