package unnamed

/**
 * Marker interface extending BaseMarker and adding no members of its own.
 */
interface CallbackMarker : BaseMarker
