/*
 * Shows each visible entry of a DialogNavigator's back stack as a Compose Dialog and keeps
 * navigation transitions in step. The collected back stack is filtered into a snapshot list of
 * visible entries, and DialogHostList hands that list to a lifecycle observer for each entry. Each
 * dialog runs a DialogEntryEffect that shares the dialogsToDispose list. A launched effect runs
 * DialogStateCleanup whenever the set of transitions in progress changes.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.Lifecycle

@Composable
public fun DialogHostContent(navigator: DialogNavigator) {
    val saveableStateHolder = rememberSaveableStateHolder()
    val backStackState = navigator.state.backStack.collectAsState()
    val backStack = backStackState.value
    val inInspectionMode = LocalInspectionMode.current
    // Only entries that are at least started are shown, except in inspection mode.
    val visibleBackStack = remember(backStack) {
        mutableStateListOf<NavBackStackEntry>().also { visible ->
            visible.addAll(
                backStack.filter { entry ->
                    inInspectionMode || entry.lifecycle.currentState >= Lifecycle.State.STARTED
                }
            )
        }
    }
    DialogHostList(visibleBackStack, backStackState.value)

    val transitionsInProgress = navigator.state.transitionsInProgress.collectAsState()
    // Remembered without keys, so it outlives back stack changes.
    val dialogsToDispose = remember { mutableStateListOf<NavBackStackEntry>() }
    visibleBackStack.forEach { entry ->
        val destination = entry.destination as DialogNavigator.Destination
        Dialog(
            onDismissRequest = { navigator.dismiss(entry, false) },
            properties = destination.dialogProperties
        ) {
            DisposableEffect(entry, DialogEntryEffect(navigator, entry, dialogsToDispose))
            ProvideEntryOwners(entry, saveableStateHolder) {
                destination.content(entry)
            }
        }
    }

    LaunchedEffect(transitionsInProgress.value, dialogsToDispose) {
        DialogStateCleanup(transitionsInProgress, navigator, dialogsToDispose)()
    }
}

@Composable
public fun DialogHostList(visibleList: SnapshotStateList<NavBackStackEntry>, backStack: Collection<NavBackStackEntry>) {
    val inInspectionMode = LocalInspectionMode.current
    // Observers cover the whole back stack, not only the visible entries.
    for (entry in backStack) {
        DisposableEffect(entry.lifecycle, VisibleEntryObserver(entry, visibleList, inInspectionMode))
    }
}
