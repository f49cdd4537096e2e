/*
 * Derives the next service picker state from app actions. A delivered list replaces the services
 * and ids and marks loading done. A session token selects its service. Both of these, and the two
 * open-picker events, clear the deeplink picker flag. Any other action returns the same state
 * instance.
 */
package unnamed

internal object ServicesReducer : Reducer<Action, ServicePickerState, AppState> {
    override fun reduce(action: Action, state: ServicePickerState, appState: AppState): ServicePickerState {
        // Loading keeps the reason from a previous Error, or null otherwise; Failed also clears
        // services and defaultServiceId.
        return when (action) {
            is ServiceListState -> state.copy(services = action.services, selectedServiceId = action.selectedServiceId,
                    defaultServiceId = action.defaultServiceId, showServicePickerForDeeplink = false, status = LoadState3.Done)
            is ServiceState.Loading -> state.copy(status = LoadState3.Loading((state.status as? LoadState3.Error)?.reason))
            is ServiceState.Failed -> state.copy(defaultServiceId = null, status = LoadState3.Error(action.reason), services = emptyList())
            is SessionTokenProvider -> state.copy(selectedServiceId = action.getToken(), showServicePickerForDeeplink = false)
            else -> state.also {
                // Returns the same instance unless one of the open-picker events returns early
                // from reduce with a copy.
                when (action) {
                    is NavigationEvent2.OpenServicePicker -> {
                        return state.copy(showServicePickerForDeeplink = false)
                    }
                    is BookingEvent.OpenServicePicker -> {
                        return state.copy(showServicePickerForDeeplink = false)
                    }
                    else -> {}
                }
            }
        }
    }

}
