// Written from its callers: EncryptedOrderHistoryItem.decrypt (OrderHistoryItemUtilsKt).
package unnamed

import com.ixratia.app.obj.OrderHistoryItem
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

/**
 * An encrypted order's section maps an OrderData field name (its JSON key) to that field's value,
 * encrypted. decode gives the order with each such field replaced by its decrypted value: a value
 * that reads as a JSON object or array is taken as such, any other as a string. Keys
 * OrderData does not have are ignored.
 */
object CipherDecoder {
    fun decode(
        data: OrderHistoryItem.OrderData,
        encrypted: Map<String, String>,
        decrypt: (String) -> String,
    ): OrderHistoryItem.OrderData {
        val fields = json.encodeToJsonElement(OrderHistoryItem.OrderData.serializer(), data).jsonObject.toMutableMap()
        for ((name, value) in encrypted) {
            val plain = decrypt(value)
            fields[name] = parse(plain)
        }
        return json.decodeFromJsonElement(OrderHistoryItem.OrderData.serializer(), JsonObject(fields))
    }

    private fun parse(plain: String): JsonElement {
        val parsed = try {
            json.parseToJsonElement(plain)
        } catch (e: Exception) {
            null
        }
        return if (parsed is JsonObject || parsed is JsonArray) parsed else JsonPrimitive(plain)
    }
}
