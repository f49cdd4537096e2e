package unnamed

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject

object FareDeserializer : JsonContentPolymorphicSerializer<Fare>(Fare::class) {

    /**
     * All fields are read up front; which ones are present picks the subtype.
     */
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<Fare> = with(element.jsonObject) {
        val text = this["text"]?.asString
        val currency = this["currency_code"]?.let { converter.decodeFromJsonElement(CurrencySerializer, it) }
        val value = this["value"]?.asDouble
        val estimate = this["estimate"]?.asDouble
        val estimateMax = this["estimate_max"]?.asDouble
        val minimum = this["minimum"]?.asDouble
        val minimumDuration = this["minimum_duration"]?.asInt

        // Order matters: text wins over everything else, and a fixed value wins over an estimate.
        // A currency with none of the other fields is a tariff.
        when {
            !text.isNullOrBlank() -> Fare.Text2.serializer()
            currency != null && value != null -> Fare.Fixed.serializer()
            currency != null && estimate != null && estimateMax != null -> Fare.Range2.serializer()
            currency != null && estimate != null -> Fare.Estimate.serializer()
            currency != null && minimum != null && minimumDuration != null -> Fare.ByHour.serializer()
            currency != null -> Fare.Tariff.serializer()
            else -> throw SerializationException("illegal Fare: $element")
        }
    }
}
