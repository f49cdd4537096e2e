// Pending: ErrandsAction.NotificationPressed has no sender in the build (the banner's tap, ClickHandler14 case 2, on the
// pending RidePickupNotifications); getRideGroup and PickupAction.SetPosition are in no file.
package unnamed

class SetDefaultPickupHandler : ReduxComponent<ErrandsAction.NotificationPressed, AppState>() {

    /**
     * Always returns false, so the action is never treated as relevant here; its only effect is
     * the dispatch below.
     */
    override fun isRelevant(action: ErrandsAction.NotificationPressed, state: AppState): Boolean {
        val rideGroupId = action.context
        // Nothing happens unless a permission state exists for the action's context, and a missing
        // ride group ends the check early.
        if (state.getPermissionStateOrNull(rideGroupId) != null) {
            val rideGroup = state.getRideGroup(rideGroupId) ?: return false
            val offers = rideGroup.offers
            if (offers != null) {
                // Uses the first offer whose id matches and that offer's first default pickup; a
                // missing offer, empty pickups or a null position skip the dispatch.
                val offer = offers.firstOrNull { it.id == action.offerId }
                val defaultPickup = offer?.default_pickups?.firstOrNull()
                val position = defaultPickup?.position
                if (position != null) {
                    val mode = PickupAction.SetPosition.Mode.DEFAULT
                    dispatch(
                        PickupAction.SetPosition(
                            rideGroupId,
                            position,
                            "map",
                            mode
                        )
                    )
                }
            }
        }

        return false
    }
}
