package unnamed

/**
 * The site selector opened from the airport pickup's airports step of a screen other than the catalog (the booking's
 * flight edit, the no-coverage pickup). Written from its caller, LocationPickerEffectHandler.selectLocation; a
 * guess: a site picked in the selector is sent as that handler sends a site without sub-locations for these screens
 * (LocationAction.Site, which is HomeAction.GoToSite).
 */
data class AirportPickupState(val rideContext: RideContext) : RideCatalogState {
    override fun onSiteSelected(site: Place.Site): Action = HomeAction.GoToSite(rideContext, site)
}
