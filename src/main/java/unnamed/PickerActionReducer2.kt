/*
 * Reducer component used only for side effects: query events start or cancel autocomplete
 * requests, and isRelevant returns false for every action.
 */
package unnamed

class PickerActionReducer2(
        val pickerContext: FavoriteCatalogMappers,
        val controller: AutocompleteController
) : ReduxComponent<Action, State>() {
    val resultCallback = AutocompleteResultListener(this)

    override fun isRelevant(action: Action, state: State): Boolean {
        when (action) {
            is LocationPickerEvent.QueryChanged -> {
                // A query such as "  " trims to empty and cancels any pending completion instead
                // of sending one.
                if (action.query.trim().isNotEmpty()) {
                    // state must be an AppState, and stateMapper must give a non-null result, or
                    // requireNotNull throws.
                    val request = CompletionRequest(
                            action.query,
                            requireNotNull(pickerContext.stateMapper.invoke(state as AppState)).searchSessionId,
                            pickerContext.titleMapper.invoke(state),
                            state.currentLocation.getGeoPoint(),
                            RoutePointType.PICKUP
                    )

                    controller.completion(request, resultCallback)
                } else {
                    controller.cancel()
                }
            }
            is LocationPickerEvent.ClearQuery -> controller.cancel()
            else -> Unit
        }
        return false
    }
}
