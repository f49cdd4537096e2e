package unnamed

sealed interface Action: EmptyMarker8 {

    /**
     * Resolved and failed outcomes both wrap the timed action they came from.
     */
    class ResolvedAction(val timedAction: TimedAction) : Action

    class TimedAction(val timeMillis: Long) : Action

    class FailedAction(val timedAction: TimedAction) : Action

    companion object {
        /** A zone picked in a cluster's zones sheet (ClusterZonesViewHolder). */
        fun pickupZonePicked(cluster: Zone.Cluster, zone: Zone.RegularZone): Action = ClusterZonesAction.ZonePicked(cluster, zone)

        /** The cluster's zones sheet's choose-another-address cell. */
        val chooseAnotherAddress: Action get() = ClusterZonesAction.ChooseAnotherAddress
    }
}
