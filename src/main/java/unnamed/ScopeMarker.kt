package unnamed

/**
 * Declares no members of its own beyond ScopeMarkerBase.
 */
interface ScopeMarker : ScopeMarkerBase
