/*
 * A modifier element that is also handed a Resolver through onSnapshot.
 */
package unnamed

interface SnapshotListener : androidx.compose.ui.Modifier.Element {
    fun onSnapshot(state: Resolver)
}
