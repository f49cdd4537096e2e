// Written from its callers: UserNameView (built from the screen's scope and the passenger API) and
// UpdateUserNameEffect (its scope, its job property, the update it launches).
package unnamed

import com.ixratia.app.obj.User2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Sends the user's new first and last name. */
class UpdateUserNameUseCase(
    val scope: CoroutineScope,
    private val passengerApi: PassengerApi,
) {
    /** The running update; an ended job until the first one starts. */
    var updateUserNameJob: Job = Jobs.EMPTY

    /**
     * The first commit passes null for the pin header here (PassengerApi.updateUser's pin): a
     * name change sends none.
     */
    suspend fun updateUserName(firstName: String, lastName: String, pin: Pin?): User2 =
        passengerApi.updateUser(ChangeUserBody(UserPayload(first_name = firstName, last_name = lastName)), pin).user
}

/** UpdateUserNameEffect's name for the use case. */
typealias UserNameRepository = UpdateUserNameUseCase
