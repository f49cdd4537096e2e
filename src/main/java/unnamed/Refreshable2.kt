package unnamed

/**
 * Compose modifier element that can be told to refresh.
 */
interface Refreshable2 : androidx.compose.ui.Modifier.Element {

    fun refresh()
}
