package unnamed

class GetMembershipDetailsContinuation(val interactor: MembershipDetailsInteractor) : suspend (uZ) -> Any? {

    /**
     * delegates straight to the repository and returns its result as is
     */
    override suspend fun invoke(scope: uZ): Any? = interactor.repository.fetchMembershipDetails()

}
