package unnamed

import com.ixratia.app.obj.ExtendedUser

/** How fetching the stored user ends during the start. */
sealed class AuthActions : StartupAction {
    data class Completed(val user: ExtendedUser) : AuthActions()

    data class Failed(val message: String?) : AuthActions()
}
