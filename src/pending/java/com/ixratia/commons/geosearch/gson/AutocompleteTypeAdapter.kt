package com.ixratia.commons.geosearch.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import unnamed.Autocomplete
import unnamed.Autocomplete.PlaceReference
import unnamed.Autocomplete.Site

/**
 * Picks the Autocomplete subtype from the payload: a non-null place_id means PlaceReference,
 * anything else is read as a Site.
 */
object AutocompleteTypeAdapter : JsonSerializer<Autocomplete?>, JsonDeserializer<Autocomplete> {

    override fun deserialize(json: JsonElement, type: Type?, context: JsonDeserializationContext): Autocomplete {
        val jsonObject = json.asJsonObject
        var autocomplete: Autocomplete? = null
        val placeId = jsonObject["place_id"]
        if (placeId != null && placeId.asString != null) {
            autocomplete = context.deserialize<PlaceReference>(
                json,
                PlaceReference::class.java
            )
        }
        // Also reached when PlaceReference deserialization yields null, so Site is always the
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
        autocomplete: Autocomplete?,
        type: Type?,
        context: JsonSerializationContext
    ): JsonElement {
        // This when has no else branch, so Autocomplete must be sealed with exactly these
        // subtypes. Passing the concrete class makes the context use that subtype's adapter.
        return when (autocomplete) {
            is PlaceReference -> context.serialize(
                autocomplete,
                PlaceReference::class.java
            )
            is Site -> context.serialize(
                autocomplete,
                Site::class.java
            )
            null -> context.serialize(null) // Serialize null as null.
        }
    }
}
