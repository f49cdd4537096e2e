package unnamed

internal object ServicesReducer : Reducer2 {
    override fun reduce(action: TransitionMarker, state: ServicePickerState): ServicePickerState {
        // Loading keeps the reason from a previous Error, or null otherwise; Failed also clears
        // services and secondaryId.
        return when (action) {
            is ServicesLoaded -> state.copy(services = action.services, selectedServiceId = action.selectedServiceId,
                    secondaryId = action.secondaryId, showServicePickerForDeeplink = false, status = LoadState3.Done)
            is ServiceState.Loading -> state.copy(status = LoadState3.Loading((state.status as? LoadState3.Error)?.reason))
            is ServiceState.Failed -> state.copy(secondaryId = null, status = LoadState3.Error(action.reason), services = emptyList())
            is SessionTokenProvider -> state.copy(selectedServiceId = action.getToken(), showServicePickerForDeeplink = false)
            else -> state.also {
                // Both OpenServicePicker events reset the deeplink flag; any other action returns
                // the state unchanged.
                when (action) {
                    is NavigationEvent2.OpenServicePicker -> {
                        return state.copy(showServicePickerForDeeplink = false)
                    }
                    is BookingEvent.OpenServicePicker -> {
                        return state.copy(showServicePickerForDeeplink = false)
                    }
                }
            }
        }
    }

}
