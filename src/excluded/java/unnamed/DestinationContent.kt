/*
 * Acts as a composable lambda that casts the entry's destination to ComposeNavigator.Destination
 * and calls its e with the saveable state holder and entry.
 */
package unnamed

import androidx.compose.runtime.Composable

class DestinationContent(
    val backStackEntry: BackStackEntry,
    val saveableState: SaveableStateHolder
) : @Composable () -> Unit {

    @Composable
    override operator fun invoke() {
        (backStackEntry.destination as ComposeNavigator.Destination).e(
            saveableState,
            backStackEntry
        )
    }
}
