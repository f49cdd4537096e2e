/*
 * A flow state whose transition is always the ShowApiError built once from the given error and
 * action.
 */
package unnamed

import com.ixratia.commons.remote.errors.WheelyApiError

class ApiErrorWrapper(error: WheelyApiError, action: Action2?) : FlowState {
    val errorState = ShowApiError(error, action)

    override fun createTransition(): StateAction {
        return errorState
    }
}
