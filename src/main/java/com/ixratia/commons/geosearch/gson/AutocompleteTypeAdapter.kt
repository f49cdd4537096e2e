package com.ixratia.commons.geosearch.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import unnamed.Place
import unnamed.Place.LocationReference
import unnamed.Place.Site

/**
 * Picks the Place subtype from the payload: a non-null place_id means LocationReference,
 * anything else is read as a Site.
 */
object AutocompleteTypeAdapter : JsonSerializer<Place?>, JsonDeserializer<Place> {

    override fun deserialize(json: JsonElement, type: Type?, context: JsonDeserializationContext): Place {
        val jsonObject = json.asJsonObject
        var autocomplete: Place? = null
        val placeId = jsonObject["place_id"]
        if (placeId != null && !placeId.isJsonNull && placeId.asString != null) {
            autocomplete = context.deserialize<LocationReference>(
                json,
                LocationReference::class.java
            )
        }
        // Also reached when LocationReference deserialization yields null, so Site is always the
        // fallback.
        if (autocomplete == null) {
            val site: Site = context.deserialize<Site>(
                json,
                Site::class.java
            )
            autocomplete = site
        }
        return autocomplete
    }

    override fun serialize(
        autocomplete: Place?,
        type: Type?,
        context: JsonSerializationContext
    ): JsonElement {
        // This when has no else branch, so Place must be sealed with exactly these
        // subtypes. Passing the concrete class makes the context use that subtype's adapter.
        return when (autocomplete) {
            is LocationReference -> context.serialize(
                autocomplete,
                LocationReference::class.java
            )
            is Site -> context.serialize(
                autocomplete,
                Site::class.java
            )
            null -> context.serialize(null) // Serialize null as null.
        }
    }
}
