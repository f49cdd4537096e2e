/*
 * Compose modifier element that also offers a reset() operation.
 */
package unnamed

interface ComposeNodeHandle : androidx.compose.ui.Modifier.Element {
    fun reset()
}
