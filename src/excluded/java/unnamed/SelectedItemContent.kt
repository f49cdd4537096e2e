/*
 * Shows the destination for the back-stack entry equal to the given one, inside that entry's
 * Android locals and saved state, and shows nothing when no entry matches.
 */
package unnamed

import androidx.compose.runtime.Composable

@Composable
fun SelectedItemContent(
    saveableStateHolder: SaveableHolder,
    allBackStackEntries: AnimatedFloatState<List<BackStackEntry>>,
    onBackPressed: ContentScope,
    transition: BackStackEntry
) {
    val currentEntry = allBackStackEntries.value.lastOrNull { transition == it }
    if (currentEntry != null) {
        ProvideAndroidLocals(currentEntry, saveableStateHolder) {
            DestinationContent(currentEntry, onBackPressed)
        }
    }
}
