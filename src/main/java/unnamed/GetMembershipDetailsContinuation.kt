/*
 * Ignores the coroutine scope it receives and returns the result of the interactor's
 * repository.fetchMembershipDetails().
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class GetMembershipDetailsContinuation(val interactor: MembershipDetailsInteractor) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = interactor.repository.fetchMembershipDetails()

}
