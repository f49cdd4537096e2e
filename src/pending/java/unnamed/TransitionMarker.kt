package unnamed

/**
 * Adds no members; it only narrows G80 for type checks.
 */
interface TransitionMarker : G80
