package unnamed

/**
 * The session repository define registers once, over the session storage.
 * Written from its callers (AppModule.define): no file of the first commit holds it.
 */
class SessionRepository(private val sessionStorage: SessionStorage)
