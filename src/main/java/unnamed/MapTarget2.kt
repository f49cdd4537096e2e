/*
 * Closed set of map events: a point target, a selected position with a flag for whether a gesture
 * chose it, and a site with its zones. Each toString prints the simple class name followed by its
 * fields.
 */
package unnamed

internal sealed class MapTarget2 : MapEvent {

    data class PointTarget(val point: GeoPoint) : MapTarget2() {

        override fun toString(): String {
            return "${getSimpleClassName(PointTarget::class)}(point=$point)"
        }
    }

    data class PositionSelection(val position: GeoPoint, val byGesture: Boolean) : MapTarget2(), PositionEvent, PickupEffect {

        override fun toString(): String {
            return "${getSimpleClassName(PositionSelection::class)}(position=$position, byGesture=$byGesture)"
        }
    }

    /**
     * SiteZones is a plain class, so its equals and hashCode are written by hand over site and
     * zones; null zones equal only null zones.
     */
    class SiteZones(val site: Place.Site, val zones: List<Zone>?) : MapTarget2() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SiteZones) return false
            if (site != other.site) return false
            if (zones != other.zones) return false
            return true
        }

        override fun hashCode(): Int {
            var result = site.hashCode()
            // Null zones add 0 to the hash, so the result is just 31 times the site hash.
            result = 31 * result + (zones?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            // Prints only the zone count, or null, instead of listing every zone.
            return "${getSimpleClassName(SiteZones::class)}(site=$site, zones.size=${zones?.size ?: "null"})"
        }
    }
}
