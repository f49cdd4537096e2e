// Written from its callers: ProfileScreenReducer (UserLoaded fills the open profile's edit form from the user: first
// and last name and email, each also as the saved value). PaymentErrorHandler's first-commit form (ProfileAction.Fetched in the build) names a UserActions.UserLoaded
// of another shape (a response holding the user) and a PaymentFailedMarker: not these.
package unnamed

import com.ixratia.app.obj.User

/** The profile screen's user actions. */
sealed class UserActions : StateSource, Action2 {
    /** The user is loaded: the open profile's edit form starts from its names and email. */
    data class UserLoaded(val user: User) : UserActions()
}
