/*
 * Delegates to tSerializer, but before decoding a JSON object it takes the key JO.k0 selects,
 * reads that key's object value and adds a "type" entry holding the key; other elements decode
 * unchanged.
 */
package unnamed

abstract class TypeTaggedSerializer<T>(private val tSerializer: KSerializer<T>) : KSerializer<T> {
    override val descriptor: SerialDescriptor get() = tSerializer.descriptor

    override fun deserialize(decoder: Decoder): T {
        val jsonDecoder = tX0.F(decoder)
        var jsonElement = jsonDecoder.i()
        val k = jsonDecoder.F()
        if (jsonElement is JsonObject) {
            val str = JO.k0(jsonElement.C.keys) as String
            // The cast throws when that value is not itself a JsonObject.
            val jsonObjectValue2 = jsonElement.get(str) as JsonObject
            jsonElement =
                JsonObject(bl1.R(jsonObjectValue2, Pair<String, G41>("type", f41.Code(str))))
        }
        return k.C(tSerializer, jsonElement) as T
    }

    override fun serialize(encoder: Encoder, value: T) {
        val k = tX0.B(encoder)
        k.i(wQ2.C(k.F(), value as Any, tSerializer))
    }
}
