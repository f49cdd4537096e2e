package unnamed

// Written from its callers: CommentInputConfig.ActiveRideReference (the action its input sends when
// done) and RideActionHandler2, which then sends the active ride's changed reference (OrderAction.ChangeReference).
/**
 * The active ride's reference input is done; the twin of NoOpEffect, which the active ride's
 * comment input sends.
 */
public object ReferenceDoneEffect : ExtendedSetMarker, ColorSpaceItem, Marker2
