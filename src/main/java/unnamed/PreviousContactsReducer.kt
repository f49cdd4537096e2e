package unnamed

import com.ixratia.app.architecture.screens.home.ride.passengerpicker.PreviousContact
import java.time.Instant

/**
 * Keeps the passengers of confirmed orders (and picked contacts) as the user's previous contacts. Joined:
 * Reducer<RideAction, AppState> -> ReduxComponent<Action, AppState> (a middleware that never consumes; App attaches it
 * as it does the others), reduce -> isRelevant, OrderAction.OrderConfirmDone -> OrderFlowEvent.OrderConfirmDone,
 * Timestamp -> FlightTime, dateSelected -> lastPicked, save and recordSelection -> the repository's addContact (a
 * guess for recordSelection, which nothing in the build reaches: nothing sends ContactSelected).
 */
internal class PreviousContactsReducer(private val previousContactsRepository: PreviousContactsRepository) : ReduxComponent<Action, AppState>() {


    /**
     * Saves contacts as a side effect and always returns false.
     */
    override fun isRelevant(action: Action, state: AppState): Boolean {
        when (action) {
            is OrderFlowEvent.OrderConfirmDone -> {
                // Orders without a passenger save nothing; a missing name or phone is saved as an
                // empty string.
                action.order.passenger?.let { person ->
                    val contact = PreviousContact(
                        name = person.name.orEmpty(),
                        phone = person.phone?.number.orEmpty(),
                        lastPicked = FlightTime(Instant.now()),
                        employeeId = person.employee_id
                    )
                    // requireNotNull throws IllegalArgumentException when the state has no order
                    // user id.
                    previousContactsRepository.addContact(requireNotNull(state.getOrderUser()?.id), contact)
                }
            }
            is PassengerPickerAction.ContactSelected -> previousContactsRepository.addContact(requireNotNull(state.getOrderUser()?.id), action.contact)
            // Action is sealed here (RideAction was not): a when over it needs its other cases.
            else -> Unit
        }
        return false
    }
}
