package unnamed

object HouseSelectionReducer : ActionReducer<HouseEvent, AddressEntryState.HousePicker> {
    override fun reduce(action: HouseEvent, state: AddressEntryState.HousePicker): AddressEntryState.HousePicker {
        // Only house is replaced. Every other field of the picker state is copied unchanged.
        return when (action) {
            is HouseEvent.HouseChanged -> state.copy(
                house = action.house
            )
        }
    }
}
