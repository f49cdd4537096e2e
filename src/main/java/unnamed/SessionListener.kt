/*
 * Compose modifier element that can also be told to reset.
 */
package unnamed

interface SessionListener : androidx.compose.ui.Modifier.Element {
    fun reset()
}
