// Written from its callers: ProfileActionHandler (the results of the card ownership and marketing consent
// requests, as the first commit's CallbackSwitch default case and LambdaDispatch case 10 dispatched them).
package unnamed

import com.ixratia.app.obj.ExtendedUser
import com.ixratia.commons.remote.errors.toError

/** The user a change request answered with, or the server's refusal. */
internal fun kotlin.Result<ExtendedUser>.toUpdate(): Action =
    when (val error = exceptionOrNull()) {
        null -> ProfileAction.Updated(getOrThrow())
        else -> ProfileAction.UpdateFailed(error.toError())
    }
