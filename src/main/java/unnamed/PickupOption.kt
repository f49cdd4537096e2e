package unnamed

// Written from its callers: RideReducer2 (the quick pickup presets it offers), ActionHandler4 (which
// shows a cell for each; it named this PickupTimeOffset) and Action4.EditPickupTimeWithActions.
/**
 * A quick pickup preset: in 15 or in 30 minutes.
 */
enum class PickupOption {
    AFTER_15_MIN,
    AFTER_30_MIN,
}
