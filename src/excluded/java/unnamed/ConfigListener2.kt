/*
 * Declares a modifier element that receives configuration change events.
 */
package unnamed

interface ConfigListener2 : androidx.compose.ui.Modifier.Element {
    fun onConfigChanged(event: ConfigEvent)
}
