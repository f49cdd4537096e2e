package unnamed

/**
 * Runs an ActionHandler built from this holder and the state on trackMap through withMap.
 */
suspend fun RideDetailsViewHolder.onTrackStateChanged(state: RideScreenState2.MapState) {
    withMap(trackMap, ActionHandler(this, state, 3))
}
