package unnamed

/**
 * Written from its callers (App's device-only block): no file of the first commit holds it.
 * App only looks it up in the DI registry and hands it to a middleware, which calls nothing on it.
 */
interface TextRepository
