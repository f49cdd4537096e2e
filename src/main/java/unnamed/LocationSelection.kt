package unnamed

/**
 * Each case is one Action. SelectFromHousePicker and SelectFromSiteSelector both implement
 * Marker2.
 */
sealed class LocationSelection : Action {
    data class SelectFromSearch(val site: Place, val zones: List<Zone>?) : LocationSelection()

    data class SelectFromMap(val siteTarget: SearchOrigin) : LocationSelection(), MapSelectionMarker

    data class SelectFromHousePicker(val siteTarget: SearchOrigin, val house: String) : LocationSelection(), Marker2, StateGuard {
        /**
         * Every house pick shows progress with no message (the first commit's Events.ProgressEvent(null)
         * is ScreenEffect.ShowProgress; its eventInfo is StateGuard's transition, as in UserNameEvent).
         */
        private val eventInfo = ScreenEffect.ShowProgress(null)

        override fun createTransition(): InterceptorKey = eventInfo
    }
    data class SelectFromSiteSelector(val site: Place.GeoPoint, val analyticsLocationType: SearchType) : LocationSelection(), Marker2

    data class SelectFromRecent(val site: Place.GeoPoint) : LocationSelection()
}
