/*
 * Modifier element that exposes a ScopeDispatcher through getDispatcher.
 */
package unnamed

interface ScopedProvider : androidx.compose.ui.Modifier.Element {
    fun getDispatcher(): ScopeDispatcher
}
