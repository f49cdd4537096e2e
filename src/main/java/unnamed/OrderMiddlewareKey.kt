package unnamed

/**
 * Written from App's wiring alone: App keys one of its middlewares by this type, and the store
 * hands a middleware only the actions that are instances of its key, so this is an empty action marker.
 */
interface OrderMiddlewareKey : Action
