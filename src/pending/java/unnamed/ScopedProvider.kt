package unnamed

/**
 * Adds a dispatcher accessor on top of com9.
 */
interface ScopedProvider : androidx.compose.ui.cOm6.com9 {
    fun getDispatcher(): ScopeDispatcher
}
