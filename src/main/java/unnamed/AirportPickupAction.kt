// Written from its callers: ContentReducer (the catalog's airport pickup modal closes on Dismiss).
package unnamed

/** An action of the airport pickup opened over the catalog. */
sealed class AirportPickupAction : ScreenContract, Action2 {

    /** The airport pickup is dismissed: the catalog drops its modal. */
    data class Dismiss(override val context: RideContext) : AirportPickupAction()
}
