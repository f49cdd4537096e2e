package unnamed

/**
 * Marker subtype of ComposableScreenAction that declares no members.
 */
interface ValueHolder10 : ComposableScreenAction
