/*
 * Models a host configuration entry read from JSON with Gson: a priority, a source tag, a list of
 * conditions and two sets of host names. One shared Gson instance, with the Condition adapter
 * registered, backs parsing a single entry or a list and serializing an entry. The adapter writes
 * each condition as an object with a "type" key and a "value" key. The type decides whether the
 * value is a list of countries or a minimum ride count.
 */
package com.ixratia.commons.model

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type
import unnamed.HostConfigList

data class HostConfig(
    val priority: Int,
    val source: Source,
    val conditions: List<Condition>,
    val hosts: Hosts,
    val occurrences_hosts: OccurrencesHosts
) {
    companion object {
        /**
         * Built once and used by every companion function, so Condition values always go through
         * Adapter instead of Gson's reflection, which has no way to choose a Condition subclass
         * from JSON.
         */
        val gsonInstance: Gson =
            GsonBuilder().registerTypeAdapter(Condition::class.java, Condition.Adapter).create()

        fun parseList(src: String): List<HostConfig> = gsonInstance.fromJson(src, HostConfigList::class.java)
        fun parseSingle(src: String): HostConfig = gsonInstance.fromJson(src, HostConfig::class.java)
        /**
         * Declared as an extension inside the companion, so callers need the companion's members
         * in scope to call it on a HostConfig.
         */
        fun HostConfig.serialize(): String = gsonInstance.toJson(this)
    }

    enum class Source {
        @SerializedName("firebase")
        REMOTE_CONFIG,

        @SerializedName("push")
        PUSH_MESSAGE,
    }

    sealed class Condition {
        data class CountryCondition(val countries: List<String>) : Condition() {
            override fun toString(): String = "Country(countries=$countries)"
        }

        data class RidesCountCondition(val min: Int) : Condition() {
            override fun toString(): String = "RideCount(min=$min)"
        }

        object Adapter : JsonDeserializer<Condition>, JsonSerializer<Condition> {
            private const val KEY_TYPE = "type"
            private const val KEY_VALUE = "value"
            private const val TYPE_COUNTRY = "country"
            private const val TYPE_RIDES_COUNT = "rides_count"

            override fun deserialize(
                json: JsonElement,
                type: Type?,
                context: JsonDeserializationContext
            ): Condition {
                // The input must be a JSON object with both keys. A missing "value" fails right
                // here, because the declared type is non-null.
                val jsonObject: JsonObject = json.asJsonObject
                val value: JsonElement = jsonObject[KEY_VALUE]
                // For example, {"type":"country","value":["DE","FR"]} gives CountryCondition([DE,
                // FR]) and {"type":"rides_count","value":3} gives RidesCountCondition(3). Any
                // other type string throws IllegalStateException.
                return when (jsonObject.getAsJsonPrimitive(KEY_TYPE).asString) {
                    TYPE_COUNTRY -> {
                        // Each array element must be a primitive that converts to a string; the
                        // order of the array is kept.
                        val list = value.asJsonArray.map { it.asString }
                        CountryCondition(list)
                    }
                    TYPE_RIDES_COUNT -> RidesCountCondition(value.asInt)
                    else -> error("unsupported type")
                }
            }

            override fun serialize(
                src: Condition,
                type: Type?,
                context: JsonSerializationContext
            ): JsonElement {
                val jsonObject = JsonObject()
                // Writes the same type/value shape that deserialize reads, so a serialized
                // Condition parses back to an equal one.
                when (src) {
                    is CountryCondition -> {
                        val array = JsonArray()
                        src.countries.forEach {
                            array.add(it)
                        }
                        jsonObject.addProperty(KEY_TYPE, TYPE_COUNTRY)
                        jsonObject.add(KEY_VALUE, array)
                    }
                    is RidesCountCondition -> {
                        jsonObject.addProperty(KEY_TYPE, TYPE_RIDES_COUNT)
                        jsonObject.addProperty(KEY_VALUE, src.min)
                    }
                }
                return jsonObject
            }
        }
    }

    /**
     * Gson uses the property names verbatim as JSON keys, so the keys in the JSON are upper case.
     */
    data class Hosts(val API: String, val CDN: String, val AUTOCOMPLETE: String, val MDT: String?)

    /**
     * Only CDN is declared non-null. WheelyUrl.getUrl reads these values as replacement hosts and
     * keeps the original host when the matching one is null.
     */
    data class OccurrencesHosts(
        val RECEIPTS: String?,
        val API: String?,
        val CDN: String,
        val WEB: String?,
    )
}
