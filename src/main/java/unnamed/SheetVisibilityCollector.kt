/*
 * Collects pairs of catalog state and a screen-on-top flag. For each pair it hides the keyboard
 * one of two ways, then hands the host's subscription a map-pick initial state or null.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class SheetVisibilityCollector<T>(
    private val host: FavoriteCatalogView
) : FlowCollector<Pair<FavoriteCatalogState, Boolean>> {

    override suspend fun emit(value: Pair<FavoriteCatalogState, Boolean>) {
        val (modelLocal, isScreenOnTopUpdated) = value
        val mapScreenModal = modelLocal.modalState

        // A modal that is present, or a true flag, clears window focus before hiding the keyboard
        // through the activity.
        if (mapScreenModal != null || isScreenOnTopUpdated) {
            val activity = host.activity
            activity.window.currentFocus?.clearFocus()
            activity.hideKeyboardIn()
        } else {
            host.input.hideKeyboard()
        }
        // Any other modal type, or no modal, gives null.
        val action = (mapScreenModal as? PickAction.PickOnMap)?.initialState
        host.subscription.show(action)
    }
}
