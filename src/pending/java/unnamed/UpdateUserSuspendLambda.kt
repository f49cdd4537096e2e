package unnamed

import kotlinx.coroutines.CoroutineScope

class UpdateUserSuspendLambda(
    private val interactor: UserInteractor,
    private val user: UserModel
) : suspend (CoroutineScope) -> Any? {
    /**
     * The scope is unused. It sends the update and returns the extended user.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val response = interactor.userApi.update(UpdateUserRequest(user), null)
        return response.user.extend()
    }
}
