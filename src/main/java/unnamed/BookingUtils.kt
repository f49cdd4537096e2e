// Written from its callers: the confirmation sheet's confirm button state (the first commit's StateMapper case 0,
// BookingUtils.isWelcomeBoardEnabled(pickupState, preferences)); the pending FlightBoardingAction stores the same
// choice with setPreferenceEnabled, in no file.
package unnamed

object BookingUtils {
    /**
     * Whether the welcome board starts enabled for the pickup: the passenger's stored choice for its kind of
     * site (airports or railway hubs, AppPreferences' welcome board flags); false for any other pickup or none.
     */
    fun isWelcomeBoardEnabled(pickupState: SiteState, preferences: AppPreferences): Boolean {
        val site = pickupState.site ?: return false
        return when {
            site.canHaveFlightNumber() -> preferences.welcomeBoardAirportsOn
            site.canHaveTrain() -> preferences.welcomeBoardRailwaysOn
            else -> false
        }
    }
}
