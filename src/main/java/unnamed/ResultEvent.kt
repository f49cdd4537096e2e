package unnamed

/** Marks the auth screen's events that carry an outcome of a request (a token, a session, a saved user). */
interface ResultEvent
