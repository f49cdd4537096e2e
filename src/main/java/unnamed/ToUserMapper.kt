/*
 * Selects the current user through toUser. The profile edit screen uses it to show the phone
 * number.
 */
package unnamed

import com.ixratia.app.obj.User

object ToUserMapper : (ApplicationState) -> User {
    override fun invoke(state: ApplicationState): User {
        return state.toUser()
    }
}
