/*
 * Converts a Site to and from a flat JSON object, copying string fields directly and handing
 * address, position, direction and the locations list to the Gson context for their own adapters.
 * Reading needs a position key, reads locations whenever they are present and defaults direction
 * to POSITION. Writing emits every other key, with nulls as JSON null, and adds locations only
 * when the instance was built with withLocations true, so by default a Site written and read back
 * has null locations.
 */
package com.ixratia.commons.geosearch.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.util.ArrayList
import unnamed.Address2
import unnamed.Place.Site
import unnamed.Direction
import unnamed.GeoPoint
import unnamed.SubSite

class SiteTypeAdapter : JsonSerializer<Site?>, JsonDeserializer<Site?> {

    /**
     * A concrete subclass keeps the SubSite element type at runtime, so the context can convert
     * list elements despite generic erasure.
     */
    class LocationList : ArrayList<SubSite>()

    /**
     * Set once at construction and read only by serialize; deserialize reads locations either way.
     */
    private val withLocations: Boolean

    /**
     * Constructs serializer with default behaviour: locations will not be included in serialized result.
     */
    constructor() {
        withLocations = false
    }

    /**
     * Constructs serializer with desired behaviour.
     */
    constructor(withLocations: Boolean) {
        this.withLocations = withLocations
    }

    /**
     * Maps an explicit JSON null to Kotlin null; callers reach this through ?.let, so an absent
     * key and a null value both give null.
     */
    fun asString(element: JsonElement) = if (element is JsonNull) null else element.asString

    override fun deserialize(
        json: JsonElement,
        type: Type?,
        context: JsonDeserializationContext
    ): Site {
        val jo = json.asJsonObject
        // Only a missing key throws here; a position set to JSON null passes this check and goes
        // on to the GeoPoint conversion.
        val pos = jo["position"] ?: throw JsonParseException("no position in $jo")
        val address = context.deserialize<Address2>(jo["address"], Address2::class.java)
        val geoPoint = context.deserialize<GeoPoint>(pos, GeoPoint::class.java)
        // Direction falls back to POSITION when the key is absent or the context yields null for
        // it; locations stays null when the key is absent.
        return Site(
            address = address,
            position = geoPoint,
            name = jo["name"]?.let { asString(it) },
            type = jo["type"]?.let { asString(it) },
            line2 = jo["line2"]?.let { asString(it) },
            line1 = jo["line1"]?.let { asString(it) },
            line2_without_city = jo["line2_without_city"]?.let { asString(it) },
            source = jo["source"]?.let { asString(it) },
            came_from = jo["came_from"]?.let { asString(it) },
            direction = jo["direction"]?.let { context.deserialize<Direction>(it, Direction::class.java) } ?: Direction.POSITION,
            accuracy = jo["accuracy"]?.let { asString(it) },
            locations = jo["locations"]?.let { context.deserialize<LocationList>(it, LocationList::class.java) }
        )
    }

    override fun serialize(
        site: Site?,
        type: Type?,
        context: JsonSerializationContext
    ): JsonElement {
        return if (site == null) {
            JsonNull.INSTANCE
        } else {
            JsonObject().apply {
                // The elvis fallbacks keep each key present as JSON null if the context returns
                // null, and addProperty with a null string also stores JSON null.
                add("address", context.serialize(site.address, Address2::class.java) ?: JsonNull.INSTANCE)
                add("position", context.serialize(site.position, GeoPoint::class.java) ?: JsonNull.INSTANCE)
                addProperty("name", site.name)
                addProperty("type", site.type)
                addProperty("line1", site.line1)
                addProperty("line2", site.line2)
                addProperty("line2_without_city", site.line2_without_city)
                addProperty("source", site.source)
                addProperty("came_from", site.came_from)
                add("direction", context.serialize(site.direction, Direction::class.java) ?: JsonNull.INSTANCE)
                addProperty("accuracy", site.accuracy)
                // Never write 'locations', unless specified otherwise
                if (withLocations) {
                    // LocationList, not a plain List, is passed so the context knows the elements
                    // are SubSite.
                    add("locations", context.serialize(site.locations, LocationList::class.java) ?: JsonNull.INSTANCE)
                }
            }
        }
    }
}
