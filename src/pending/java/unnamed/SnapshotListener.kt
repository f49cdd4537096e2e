package unnamed

/**
 * Receives the Resolver state each time a snapshot is delivered.
 */
interface SnapshotListener : androidx.compose.ui.cOm6.com9 {
    fun onSnapshot(state: Resolver)
}
