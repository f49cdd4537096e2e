package unnamed

import com.ixratia.app.architecture.screens.home.ride.passengerpicker.PreviousContact
import java.time.Instant

class PreviousContactsReducer(private val previousContactsRepository: PreviousContactsRepository) : Reducer<RideAction, AppState>() {


    /**
     * Saves contacts as a side effect and always returns false.
     */
    override fun reduce(action: RideAction, state: AppState): Boolean {
        when (action) {
            is OrderAction.OrderConfirmDone    -> {
                // Orders without a passenger save nothing; a missing name or phone is saved as an
                // empty string.
                action.order.passenger?.let { person ->
                    val contact = PreviousContact(
                        name = person.name.orEmpty(),
                        phone = person.phone?.number.orEmpty(),
                        dateSelected = Timestamp(Instant.now()),
                        employeeId = person.employee_id
                    )
                    // requireNotNull throws IllegalArgumentException when the state has no order
                    // user id.
                    previousContactsRepository.save(requireNotNull(state.getOrderUser()?.id), contact)
                }
            }
            is PassengerPickerAction.ContactSelected -> previousContactsRepository.recordSelection(requireNotNull(state.getOrderUser()?.id), action.contact)
        }
        return false
    }
}
