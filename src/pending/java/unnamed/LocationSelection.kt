package unnamed

/**
 * Each case is one Action. SelectFromHousePicker and SelectFromSiteSelector both implement
 * Marker2.
 */
sealed class LocationSelection : Action {
    data class SelectFromSearch(val site: Place, val zones: List<Zone>?) : LocationSelection()

    data class SelectFromMap(val siteTarget: SearchOrigin) : LocationSelection(), MapSelectionMarker

    data class SelectFromHousePicker(val siteTarget: SearchOrigin, val house: String) : LocationSelection(), Marker2, Marker {
        /**
         * Every house pick carries a ProgressEvent built with null.
         */
        override val eventInfo = Events.ProgressEvent(null)
    }
    data class SelectFromSiteSelector(val site: Place.GeoPoint, val analyticsLocationType: SearchType) : LocationSelection(), Marker2

    data class SelectFromRecent(val site: Place.GeoPoint) : LocationSelection()
}
