// Written from its callers: GetMembershipDetailsContinuation (interactor.repository.fetchMembershipDetails(),
// ApiService's membership_details) and MembershipActionReducer (fetches and dispatches what the callback gets, after
// MembershipDetailsLoad.Loading). No file of the first commit holds it.
package unnamed

import com.ixratia.app.obj.MembershipDetails
import kotlinx.coroutines.CoroutineScope

/** Loads the membership details modal's details from the API. */
class MembershipDetailsInteractor(
    val scope: CoroutineScope,
    val repository: ApiService,
) {
    /** Calls back with Finished carrying the loaded details, or Cancelled when the load fails. */
    fun fetchMembershipDetails(callback: (MembershipDetailsLoad) -> Unit) {
        scope.launchCatching<Any?>({ result ->
            callback(result.fold({ MembershipDetailsLoad.Finished(it as MembershipDetails) }, { MembershipDetailsLoad.Cancelled }))
        }, block = GetMembershipDetailsContinuation(this))
    }
}
