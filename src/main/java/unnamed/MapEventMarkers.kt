package unnamed

// Written from their callers: MapTarget2 (a MapEvent; its PositionSelection a PositionEvent),
// MapMovement.MapGestureMovement (a GestureEvent), FlatMapLatestContinuation. No file of the first
// commit holds them.

/** An event of the map: where it points or what moved it. */
interface MapEvent

/** A map event that sets a position (the user's selection on the map). */
interface PositionEvent

/** A map event that tells whether a gesture moves the map (RideGeocoderMiddleware, bound to MapAction, reads it). */
interface GestureEvent : MapAction
