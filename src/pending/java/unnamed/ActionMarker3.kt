package unnamed

/**
 * Declares no members; it only places ActionMarker9 under this name.
 */
interface ActionMarker3 : ActionMarker9
