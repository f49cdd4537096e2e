/*
 * Reduces house events into the house-picker state. A HouseChanged event returns a copy with only
 * the house replaced.
 */
package unnamed

object HouseSelectionReducer : ActionReducer<HouseEvent, Action4.HousePicker> {
    override fun reduce(action: HouseEvent, state: Action4.HousePicker): Action4.HousePicker {
        return when (action) {
            is HouseEvent.HouseChanged -> state.copy(
                house = action.house
            )
        }
    }
}
