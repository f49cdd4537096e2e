/*
 * Property delegate that keeps a GeoPoint in shared preferences as JSON object text with latitude
 * and longitude under fixed keys. A read parses the stored text back into a point, and a write
 * builds that text, with a null point stored as a null string.
 */
package unnamed

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.reflect.KProperty
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonPrimitive

internal class LastChosenPositionProperty(
    private val preferences: SharedPreferences
) : MutableValueProperty<Any, GeoPoint?> {
    override fun getValue(thisRef: Any, property: KProperty<*>): GeoPoint? {
        val json = preferences.getString(LAST_POSITION_KEY, null)
        return if (json != null) {
            // Text that doesn't parse to a JsonObject gives null; a parsed object lacking either
            // coordinate key throws.
            val jsonObject = JsonElementConverters.converter.decodeFromString(JsonElement.serializer(), json) as? JsonObject
            if (jsonObject != null) {
                GeoPoint(
                    latitude = jsonObject[USER_LAT_KEY]!!.jsonPrimitive.double,
                    longitude = jsonObject[USER_LNG_KEY]!!.jsonPrimitive.double
                )
            } else {
                null
            }
        } else {
            null
        }
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: GeoPoint?) {
        // Example: a point at latitude 51.5 and longitude -0.1 becomes
        // {"user_lat":51.5,"user_lng":-0.1}, with keys in the order given to mapOf.
        val jsonStr = value?.let {
            JsonObject(
                mapOf(
                    USER_LAT_KEY to JsonPrimitive(it.latitude),
                    USER_LNG_KEY to JsonPrimitive(it.longitude)
                )
            ).toString()
        }

        // The androidx edit helper applies the change without committing synchronously; a null
        // string removes the key, so the next read returns null.
        preferences.edit {
            putString(LAST_POSITION_KEY, jsonStr)
        }
    }

    companion object {
        internal const val LAST_POSITION_KEY = "user_last_chosen_position_json"
        internal const val USER_LAT_KEY = "user_lat"
        internal const val USER_LNG_KEY = "user_lng"
    }
}
