// Written from its caller (ClusterZonesViewHolder: Action.pickupZonePicked(cluster, zone), Action.chooseAnotherAddress,
// isPrivateAirportTerminal(zone)); no file of the first commit holds them. LocationPickerMiddleware handles the
// actions for the ride whose sheet is open. Guesses: a zone is a private airport terminal as a site is (an airport of
// the "private" subtype); a picked zone is picked as the site of its snapping point nearest the zone's middle.
package unnamed

/** The picks of a cluster's zones sheet (Action4.ClusterZonesSelector). */
sealed interface ClusterZonesAction : Action {
    /** A zone of the cluster picked. */
    data class ZonePicked(val cluster: Zone.Cluster, val zone: Zone.RegularZone) : ClusterZonesAction

    /** The sheet's choose-another-address cell: the address is searched again. */
    data object ChooseAnotherAddress : ClusterZonesAction
}

/** Whether [zone] is a private airport terminal (its cell shows its trailing mark). */
fun isPrivateAirportTerminal(zone: Zone.RegularZone): Boolean = zone.type == "airport" && zone.subtype == "private"
