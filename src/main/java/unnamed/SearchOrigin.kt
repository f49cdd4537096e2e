/*
 * Describes where a location search starts: a plain point, a point resolved with zones and an
 * optional snapping site, or a favorite booking's location. Each variant exposes one site. Each
 * builds its map variant by calling its own withCameFrom with "map", which rebuilds its points
 * through GeoPoint.withCameFrom. toString prints only the variant's name, not its fields.
 */
package unnamed

import unnamed.Place.GeoPoint

sealed interface SearchOrigin {
    val site: GeoPoint

    fun withMapOrigin(): SearchOrigin

    data class RegularOrigin(override val site: GeoPoint) : SearchOrigin {
        override fun withMapOrigin(): SearchOrigin = withCameFrom("map")

        fun withCameFrom(cameFrom: String?): RegularOrigin =
            copy(site = site.withCameFrom(cameFrom))

        override fun toString(): String = "Regular()"
    }

    data class ZonedOrigin(
        val resolvedSite: GeoPoint,
        val snappingSite: ZonedSnappingSite?, val pointSearchingType: StopType,
        val zones: List<Zone>
    ) : SearchOrigin {
        /**
         * Uses the snapping site's point when there is one, and otherwise the resolved site.
         */
        override val site: GeoPoint = snappingSite?.site ?: resolvedSite

        override fun withMapOrigin(): SearchOrigin = withCameFrom("map")

        /**
         * Whenever a snapping site exists, site is that snapping site's own point, so both points
         * get cameFrom, while zones and stop type stay unchanged.
         */
        fun withCameFrom(cameFrom: String?): ZonedOrigin =
            copy(
                resolvedSite = resolvedSite.withCameFrom(cameFrom),
                snappingSite = snappingSite?.copy(site = site.withCameFrom(cameFrom))
            )

        override fun toString(): String = "Zoned()"
    }

    data class FromFavoriteOrigin(
        val descendantFavorite: BookingInfo,
        override val site: GeoPoint
    ) : SearchOrigin {

        constructor(descendantFavorite: BookingInfo) : this(descendantFavorite, descendantFavorite.location)

        override fun withMapOrigin(): SearchOrigin = withCameFrom("map")

        fun withCameFrom(cameFrom: String?): FromFavoriteOrigin {
            val updatedFav = this.descendantFavorite.copy(
                location = this.descendantFavorite.location.withCameFrom(cameFrom)
            )
            // The site is kept as given, so only the favorite's location gets cameFrom, even when
            // the two points were equal.
            return this.copy(
                descendantFavorite = updatedFav, site = this.site
            )
        }

        override fun toString(): String = "FromFavorite()"
    }
}
