package unnamed

/**
 * Declares no members; it tags the rating actions that carry a rate context (RideRatingTracker tracks them).
 */
interface ActionMarker3 : Action
