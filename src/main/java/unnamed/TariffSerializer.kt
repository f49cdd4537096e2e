/*
 * Serializes Fare.Tariff as a JSON object holding currency_code's currencyCode and the six numeric
 * fields. It deserializes with the generated serializer, then runs a validity check that throws
 * SerializationException. Serializing requires a JSON encoder, because JsonObject's serializer
 * accepts only one.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

@OptIn(ExperimentalSerializationApi::class)
@Serializer(forClass = Fare.Tariff::class)
object TariffSerializer : KSerializer<Fare.Tariff> {

    override fun deserialize(decoder: Decoder): Fare.Tariff {
        val wrapper = Fare.Tariff.generatedSerializer().deserialize(decoder)
        return wrapper
            .takeUnless {
                // A tariff is rejected only when all five tests fail together: minimum at most 0,
                // minimum above pickup, and no positive rate. For example, minimum 0, pickup -1
                // and all rates 0 throws, while pickup 0 passes because 0 <= 0.
                !(it.minimum > 0.0)
                && !(it.minimum <= it.pickup)
                && !(it.per_min > 0.0)
                && !(it.per_km > 0.0)
                && !(it.per_mile > 0.0)
            }
            ?: throw SerializationException("illegal Tariff Fare: $wrapper")
    }

    override fun serialize(encoder: Encoder, value: Fare.Tariff) {
        encoder.encodeSerializableValue(
            serializer = JsonObject.serializer(),
            value = buildJsonObject {
                put("currency_code", value.currency_code.currencyCode)
                put("pickup", JsonPrimitive(value.pickup))
                put("per_min", JsonPrimitive(value.per_min))
                put("per_km", JsonPrimitive(value.per_km))
                put("per_mile", JsonPrimitive(value.per_mile))
                put("minimum", JsonPrimitive(value.minimum))
                put("minimum_discounted", JsonPrimitive(value.minimum_discounted))
            }
        )
    }
}
