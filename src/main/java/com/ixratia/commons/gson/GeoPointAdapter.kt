/*
 * Reads and writes a GeoPoint as a two-number JSON array, latitude first, so latitude 1.5 and
 * longitude 2.5 become [1.5,2.5].
 */
package com.ixratia.commons.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import unnamed.GeoPoint

object GeoPointAdapter : TypeAdapter<GeoPoint>() {

    override fun write(writer: JsonWriter, value: GeoPoint) {
        writer.beginArray()
        writer.value(value.latitude)
        writer.value(value.longitude)
        writer.endArray()
    }

    override fun read(reader: JsonReader): GeoPoint {
        reader.beginArray()
        // The order here must match write; a third element makes endArray throw.
        val lat = reader.nextDouble()
        val lon = reader.nextDouble()
        reader.endArray()
        return GeoPoint(
            latitude = lat,
            longitude = lon
        )
    }
}
