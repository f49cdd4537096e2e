/*
 * Builds account actions: a user fetch with its flag set to false, and a user update for a given
 * context and user.
 */
package unnamed

@Suppress("unused")
object ActionFactory {

    fun getDefaultOptions(): AccountAction.FetchUser = AccountAction.FetchUser(false)

    fun getUpdateUser(context: UpdateContext, user: AccountUser): AccountAction.UpdateUser = AccountAction.UpdateUser(
        context,
        user
    )

}
