package unnamed

// Written from its callers: ServiceNavigation.SelectService, whose token is the service id.

/** Gives a token for the session an action belongs to. */
interface SessionTokenProvider {
    fun getToken(): String
}
