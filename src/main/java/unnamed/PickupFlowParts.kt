// Written from their callers: PickupAction (the pickup step's actions: the prebooking screen's Done, which
// RideWelcomeBoardReducer turns into the ride's confirmation, and its proceed actions, which report where their data
// came from) and DataSourceProvider (its source).
package unnamed

/** An action of the pickup step (PickupAction's cases). */
interface FlowAction : Action

/** Where an action's data came from (DataSourceProvider.source). */
interface DataSourceKey

/** The sources of PickupAction's proceed actions: a new pickup time, or going on without a flight number. */
enum class ActionSource : DataSourceKey {
    NewPickupTime,
    NoFlightNumber,
}
