/*
 * Models a chosen route point as a closed set of data-class variants, each carrying a RideContext.
 * Variants differ in which StateHolder8 members they override, the extra fields they keep, and
 * which of ScreenComponent, ScreenContract, Marker2 and StateGuard they mix in. Because the set is
 * sealed, a `when` over RoutePoint must handle every variant.
 */
package unnamed

sealed class RoutePoint : StateHolder8 {

    /**
     * When routePointType is omitted it defaults to PICKUP. Location accepts any Place, not only a
     * Site.
     */
    data class FromAirports(
        override val context: RideContext,
        override val routePointType: CatalogSession = CatalogSession.PICKUP,
        override val location: Place,
    ) : RoutePoint(), ScreenComponent

    data class FromPrevious(
        override val context: RideContext,
        val location: Place.Site,
    ) : RoutePoint()

    data class FromTransitHubsBottomSheet(
        override val context: RideContext,
        override val routePointType: CatalogSession,
        override val location: Place.Site,
        val analyticsLocationType: SearchType
    ) : RoutePoint(), ScreenComponent

    data class LocationPickedFromFavorite(
        override val context: RideContext,
        val siteTarget: SearchOrigin.FromFavoriteOrigin
    ) : RoutePoint()

    data class FromMap(
        override val context: RideContext,
        override val routePointType: CatalogSession,
        val siteTarget: SearchOrigin
    ) : RoutePoint(), ScreenComponent, ScreenContract {
        /**
         * This property is declared in the class body rather than the primary constructor. It is
         * computed once at construction and left out of equals, hashCode and copy.
         */
        override val location = siteTarget.site
    }

    data class FromSiteSelectorBottomSheet(
        override val context: RideContext,
        override val routePointType: CatalogSession,
        override val location: Place.Site,
        val analyticsLocationType: SearchType
    ) : RoutePoint(), ScreenComponent, Marker2

    data class FromHousePicker(
        override val context: RideContext,
        override val routePointType: CatalogSession,
        val siteTarget: SearchOrigin,
        val house: String
    ) : RoutePoint(), ScreenComponent, Marker2, StateGuard {
        /**
         * Each instance builds one ShowProgress value. Since it sits outside the constructor, it
         * does not affect data-class equality.
         */
        private val analyticsSession = ScreenEffect.ShowProgress(null)
        override val location = siteTarget.site
        /**
         * Every call returns that same stored object instead of building a new one.
         */
        override fun createTransition() = analyticsSession
    }

    /**
     * Zones may be null. When the list is present, its contents take part in equals and hashCode.
     */
    data class FromSearchResult(
        override val context: RideContext,
        override val routePointType: CatalogSession,
        override val location: Place,
        val zones: List<Zone>?
    ) : RoutePoint(), ScreenComponent
}
