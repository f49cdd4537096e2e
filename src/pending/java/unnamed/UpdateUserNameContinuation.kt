/*
 * Suspending call that sends name and phone as a user update through the interactor's userApi.
 */
package unnamed

class UpdateUserNameContinuation(
    private val interactor: UserNameInteractor,
    private val name: String,
    private val phone: String
) {
    suspend operator fun invoke(): Any? =
        interactor.userApi.updateUser(ChangeUserBody(UserChanges(name, phone)), null)
}
