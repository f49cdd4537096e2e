/*
 * Suspend function object that sends the held user to the API as a ChangeUserBody and returns the
 * response's user extended.
 */
package unnamed

import com.ixratia.app.obj.ExtendedUser
import kotlinx.coroutines.CoroutineScope

class UpdateUserSuspendLambda(
    private val interactor: UserInteractor,
    private val user: UserModel
) : suspend (CoroutineScope) -> ExtendedUser {
    override suspend fun invoke(scope: CoroutineScope): ExtendedUser {
        val response = interactor.apiService.updateUser(ChangeUserBody(user), null)
        return response.user.extend()
    }
}
