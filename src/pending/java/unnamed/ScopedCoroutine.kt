package unnamed

/**
 * Combines AndroidViewRef and CoroutineScope and declares no members itself.
 */
internal interface ScopedCoroutine : AndroidViewRef, CoroutineScope
