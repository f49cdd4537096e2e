/*
 * Reduces map-screen pointer and site events into a new State3 through a chain of type checks on
 * the action, where at most one branch runs. Each branch replaces fields with copy, so the
 * incoming state is never mutated. Any action that matches no branch, and any branch that bails
 * out early, returns the state unchanged. GestureFlag sets isLoading, which blocks PositionSet
 * until a SiteTarget clears it. The snapping branch only works when the site target is a
 * ZoneOrigin.
 */
package unnamed

object MapStateReducer : Reducer<MapScreenAction, State3> {

  override fun reduce(action: MapScreenAction, state: State3): State3 {
    var current: State3 = state
    val event = action
    var siteState: SiteState = current.siteState

    if (event is SiteSelectionEvent) {
      // Selection events go wholesale to SiteSelectionReducer, and the cast to ContractTypes
      // throws for a SiteSelectionEvent that is not one.
      current = current.copy(siteState = SiteSelectionReducer.reduce(event as ContractTypes, siteState))

    } else if (event is PointerEvent.SiteTarget) {
      val target = event.siteTarget
      // A null target keeps the old site state, but pointer, loading, gesture and snapping fields
      // are still reset.
      if (target != null) {
        siteState = SiteState(target, LoadState2.Done)
      }
      current = current.copy(
        pointer = null,
        isLoading = false,
        isByGesture = false,
        snappingType = null,
        siteState = siteState
      )

    } else if (event is PointerEvent.PointerDown) {
      current = current.copy(isPointerDown = event.pointerDown)

    } else if (event is PointerEvent.GestureFlag) {
      val gesture: PointerEvent.GestureFlag = event

      // Only a gesture-driven change marks the site as Loading, while isLoading becomes true in
      // both cases.
      siteState = when (gesture.byGesture) {
        true -> SiteState.withStatus(siteState, LoadState2.Loading)
        else -> siteState
      }

      current = current.copy(
        isLoading = true,
        isByGesture = gesture.byGesture,
        siteState = siteState
      )

    } else if (event is PointerEvent.PositionSet) {
      // Positions arriving while loading are dropped, so nothing moves between a GestureFlag and
      // the SiteTarget that ends it.
      if (!current.isLoading) {
        val reason = MapTracking.CameraMove.Reason.USER_INTERACTION
        val position = event.position
        val newSiteState: SiteState = createOrderAt(position, "map")
        current = current.copy(pointer = PointerPlacement(6, position), snappingType = reason, siteState = newSiteState)
      }
    } else if (event is PointerEvent.PositionUpdate) {
      val reason = MapTracking.CameraMove.Reason.SNAPPING
      val position = event.position
      current = current.copy(pointer = PointerPlacement(2, position), snappingType = reason)
    } else if (event is PointerEvent.SnappingPoint) {
      val target = siteState.siteTarget
      val zoned: ReservationTarget.ZoneOrigin? = (if (target is ReservationTarget.ZoneOrigin) target else null)

      // Any target other than a ZoneOrigin only logs and leaves the state as it was.
      if (zoned == null) {
        Logger4.error("Current state siteTarget is not Zoned")
      } else {
        val currentId: String? = zoned.snappingSite?.snappingPoint?.id
        val snappingPointId = event.snappingPointId
        // A repeated id for the point already snapped to is a no-op.
        if (currentId != snappingPointId) {
          val zones = zoned.zones
          val restriction = zoned.pointSearchingType
          val foundSite = findSnappingSiteById(zones, snappingPointId, restriction)

          if (foundSite == null) {
            Logger4.error("Failed to find snappingPoint with id=" + snappingPointId + " and restriction=" + restriction + " in zones=" + zones)
          } else {
            val reason = if (event.isBySelector) {
              MapTracking.CameraMove.Reason.SNAPPING_BY_SELECTOR
            } else {
              MapTracking.CameraMove.Reason.SNAPPING
            }

            // The rebuilt origin keeps the old restriction and zones and swaps in only the found
            // site.
            val zoneOrigin = ReservationTarget.ZoneOrigin(foundSite.site, foundSite, restriction, zones)

            // new state targets the found point, and the pointer moves to it
            val newSiteState = SiteState(zoneOrigin, LoadState2.Done)

            val position = foundSite.site.position
            current = current.copy(pointer = PointerPlacement(2, position), snappingType = reason, siteState = newSiteState)
          }
        }
      }
    }
    return current
  }
}
