package unnamed

/**
 * Adds nothing to Action and serves only as a distinct type.
 */
interface KeyedSource : Action
