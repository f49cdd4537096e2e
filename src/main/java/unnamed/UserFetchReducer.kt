/*
 * Casts every action to ExtendedUserHolder, saves its ExtendedUser in the token holder's store
 * under the key ExtendedUser, and reports it not relevant.
 */
package unnamed

import com.ixratia.app.obj.ExtendedUser

class UserFetchReducer(
    val tokenHolder: AuthTokenStore
) : ReduxComponent<Action2, State3>() {

    override fun isRelevant(kn: Action2, ds: State3): Boolean =
        with(kn as ExtendedUserHolder) {
            tokenHolder.store.save("ExtendedUser", extendedUser, ExtendedUser::class)
            false
        }
}
