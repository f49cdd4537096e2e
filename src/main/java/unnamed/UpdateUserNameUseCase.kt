// Written from its callers: UserNameView (built from the screen's scope and the passenger API) and
// UpdateUserNameEffect (its scope, its job property, the update it launches); UpdateEmailHandler names the same
// repository UserRepository (its scope, updateUserEmailJob, saveUserEmail), so the e-mail save is joined here.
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

    /** The running e-mail save; an ended job until the first one starts. */
    var updateUserEmailJob: Job = Jobs.EMPTY

    /**
     * The first commit passes null for the pin header here (PassengerApi.updateUser's pin): a
     * name change sends none.
     */
    suspend fun updateUserName(firstName: String, lastName: String, pin: Pin?): User2 =
        passengerApi.updateUser(ChangeUserBody(UserPayload(first_name = firstName, last_name = lastName)), pin).user

    /** Sends the user's e-mail (no pin header, as for the name); answers the user as the server keeps it. */
    suspend fun saveUserEmail(email: String): User2 =
        passengerApi.updateUser(ChangeUserBody(UserPayload(email = email)), null).user
}

/** UpdateUserNameEffect's name for the use case. */
typealias UserNameRepository = UpdateUserNameUseCase

/** UpdateEmailHandler's name for it. */
typealias UserRepository = UpdateUserNameUseCase
