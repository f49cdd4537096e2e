/*
 * Modifier element that exposes a single refresh operation for callers.
 */
package unnamed

interface Refreshable4 : androidx.compose.ui.Modifier.Element {
    fun refresh()
}
