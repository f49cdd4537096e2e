package unnamed

/**
 * Where the session is kept: SessionRepository's dependency (RideDetailsScreen looks it up by its key).
 * Written from its callers (AppModule.define): no file of the first commit holds it.
 */
interface SessionStorage
