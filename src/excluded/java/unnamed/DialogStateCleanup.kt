/*
 * Completes pending dialog transitions: on each call, every entry still in transition that is
 * neither in the navigator's back stack nor queued in dialogsToDispose gets
 * markTransitionComplete.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList

class DialogStateCleanup(
    private val transitionsInProgress: State<Set<NavBackStackEntry>>,
    private val navigator: DialogNavigator,
    private val dialogsToDispose: SnapshotStateList<NavBackStackEntry>
) {
    suspend operator fun invoke() {
        for (backStackEntry in transitionsInProgress.value) {
            if (!navigator.state.backStack.value.contains(backStackEntry) &&
                !dialogsToDispose.contains(backStackEntry)
            ) {
                navigator.state.markTransitionComplete(backStackEntry)
            }
        }
    }
}
