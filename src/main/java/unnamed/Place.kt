/*
 * Place models a location decoded from JSON in one of two forms. PlaceSerializer inspects each
 * incoming object and picks the concrete type. Site carries a full position plus address, type and
 * origin details, and can encode itself as a URL string. LocationReference holds only a required
 * place_id and display lines, so it refers to a location rather than describing one.
 */
package unnamed

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

@Serializable(with = Place.PlaceSerializer::class)
sealed interface Place {
    val line1: String?
    val line2: String?
    val line2_without_city: String?
    val distance: Distance?

    /** The name most callers give a Site (Place.GeoPoint). */
    typealias GeoPoint = Site

    object PlaceSerializer : JsonContentPolymorphicSerializer<Place>(Place::class) {
        /**
         * Only the presence of the "place_id" key decides: {"place_id":"x","line1":"a"} decodes as
         * LocationReference, while any other object, or any non-object element, goes to Site's
         * serializer.
         */
        override fun selectDeserializer(element: JsonElement) = when {
            element is JsonObject && element.containsKey("place_id") -> LocationReference.serializer()
            else -> Site.serializer()
        }
    }


    @Serializable
    data class Site(
        val address: Address2? = null,
        val position: unnamed.GeoPoint, // zero GeoPoint means no precise position
        val name: String? = null,
        /** [Site.TYPE_*] */
        val type: String? = null,
        /** One of [Site.SUBTYPE_*] */
        val subtype: String? = null,
        val accuracy: String? = null,
        val source: String? = null,
        val direction: Direction = Direction.POSITION,
        override val line1: String? = null,
        override val line2: String? = null,
        override val line2_without_city: String? = null,
        val came_from: String? = null,
        val locations: List<SubSite>? = null,
        override val distance: Distance? = null,
        val zone_id: String? = null,
    ) : Place, UrlSource {

        /**
         * Follows the convention on position that a zero GeoPoint means no precise position, so a
         * zero position gives false.
         */
        fun hasPosition() = !position.isZero()
        /**
         * Any type other than TYPE_STREET counts as bookable, including a null type.
         */
        val isBookable get() = type != Site.TYPE_STREET

        companion object {
            const val SUBTYPE_AIRPORT_PRIVATE = "private"
            const val SUBTYPE_AIRPORT_REGULAR = "regular"
            const val SUBTYPE_RAILHUB_ORIGIN = "origin"
            const val SUBTYPE_RAILHUB_TRAIN = "train"

            // Known site types
            const val TYPE_AIRPORT = "airport"
            const val TYPE_RAILHUB = "railway_hub"
            const val TYPE_RAILWAY = "railway"
            const val TYPE_DROPOFF_AS_DIRECTED = "dropoff_as_directed"
            const val TYPE_STREET = "street"


            @JvmStatic
            fun isAddressAvailable(site: Site) = site.address != null


            /**
             * Values for came_from, recording how the site was picked.
             */
            const val CAME_FROM_GPS = "gps"
            const val CAME_FROM_STARTUP_GPS = "startup_gps"
            const val CAME_FROM_RECENT = "nearby"
            const val CAME_FROM_SEARCH = "search"
            const val CAME_FROM_CATALOG = "catalog"
            const val CAME_FROM_MAP = "map"
            const val CAME_FROM_REFINE = "refine"
            const val CAME_FROM_BOTTOM_SHEET_SITE_SELECTOR = "bottom_sheet_site_selector"
        }

        /**
         * Omits address, position, name and the display lines, and reports locations only by
         * count, or "null" when the list is absent.
         */
        override fun toString(): String {
            return StringBuilder()
                .append("Site(type=").append(type)
                .append(", subtype=").append(subtype)
                .append(", accuracy=").append(accuracy)
                .append(", source=").append(source)
                .append(", direction=").append(direction)
                .append(", came_from=").append(came_from)
                .append(", locations.size=").append(locations?.size ?: "null")
                .append(")").toString()
        }

        /**
         * Serializes this whole Site to JSON with the shared converter; orEmpty turns a null
         * result into an empty string.
         */
        override fun toUrlString() =
            position?.run { JsonElementConverters.converter.encodeToString(serializer(), this@Site) }.orEmpty()


        /**
         * Returns a copy, so the receiver keeps its old came_from.
         */
        fun withCameFrom(newCameFrom: String?): Site {
            return copy(came_from = newCameFrom)
        }
    }


    /**
     * place_id is required, and its key in the JSON is what routes decoding to this class.
     */
    @Serializable
    data class LocationReference(
        val place_id: String,
        override val line1: String? = null,
        override val line2: String? = null,
        override val line2_without_city: String? = null,
        val source: String? = null,
        override val distance: Distance? = null,
    ) : Place {

        override fun toString(): String {
            return StringBuilder()
                .append("LocationReference(place_id=").append(place_id)
                .append(", line1=").append(line1)
                .append(", line2=").append(line2)
                .append(", line2_without_city=").append(line2_without_city)
                .append(", source=").append(source)
                .append(", distance=").append(distance)
                .append(")").toString()
        }
    }
}
