package unnamed

/**
 * Sealed: direct implementations must live in this same module and package.
 */
internal sealed interface EventMarker3 : EventBase
