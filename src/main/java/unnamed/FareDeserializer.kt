/*
 * Chooses the Fare subtype deserializer by looking at the JSON object's fields before decoding.
 * Missing, null or mistyped primitives read as null instead of failing, and currency_code is
 * decoded with CurrencySerializer. The when then tests the field shapes in priority order, and the
 * first match wins. An object that matches no shape throws SerializationException with the element
 * in its message.
 */
package unnamed

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object FareDeserializer : JsonContentPolymorphicSerializer<Fare>(Fare::class) {

    /**
     * jsonObject throws when the element is not a JSON object, so arrays and primitives fail
     * before any field is read.
     */
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<Fare> = with(element.jsonObject) {
        val text = this["text"]?.jsonPrimitive?.contentOrNull
        val currency = this["currency_code"]?.let { json.decodeFromJsonElement(CurrencySerializer, it) }
        val value = this["value"]?.jsonPrimitive?.doubleOrNull
        val estimate = this["estimate"]?.jsonPrimitive?.doubleOrNull
        val estimateMax = this["estimate_max"]?.jsonPrimitive?.doubleOrNull
        val minimum = this["minimum"]?.jsonPrimitive?.doubleOrNull
        val minimumDuration = this["minimum_duration"]?.jsonPrimitive?.intOrNull

        // Order decides overlaps: non-blank text wins even when currency is present. value beats
        // estimate, so value, estimate and estimate_max together give Fixed. An object with only
        // currency_code falls through to Tariff.
        when {
            !text.isNullOrBlank() -> Fare.Text.serializer()
            currency != null && value != null -> Fare.Fixed.serializer()
            currency != null && estimate != null && estimateMax != null -> Fare.Range.serializer()
            currency != null && estimate != null -> Fare.Estimate.serializer()
            currency != null && minimum != null && minimumDuration != null -> Fare.ByHour.serializer()
            currency != null -> Fare.Tariff.serializer()
            else -> throw SerializationException("illegal Fare: $element")
        }
    }
}
