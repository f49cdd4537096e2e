/*
 * Turns a fare JSON object into one Fare variant, trying text, exact value, estimate range, single
 * estimate and finally tariff, in that order, and taking the first whose required fields are
 * present. Every field is read up front as an optional value. The currency code is handed to the
 * context's Currency handling. JsonParseException is thrown when no variant fits.
 */
package com.ixratia.app.data.gson.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import java.util.Currency
import unnamed.Fare

object FareDeserializer : JsonDeserializer<Fare> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): Fare {
        // A missing key gives null through the safe call, but a key present with a JSON null or a
        // non-numeric value makes the Gson getter throw rather than be skipped.
        val jo = json.asJsonObject
        val text = jo["text"]?.asString
        val currency = jo["currency_code"]?.let { context.deserialize<Currency>(it, Currency::class.java) }
        val value = jo["value"]?.asDouble
        val valueDiscounted = jo["value_discounted"]?.asDouble
        val estimate = jo["estimate"]?.asDouble
        val estimateDiscounted = jo["estimate_discounted"]?.asDouble
        val estimateMax = jo["estimate_max"]?.asDouble
        val estimateMaxDiscounted = jo["estimate_max_discounted"]?.asDouble
        val pickup = jo["pickup"]?.asDouble
        val perMin = jo["per_min"]?.asDouble
        val perKm = jo["per_km"]?.asDouble
        val perMile = jo["per_mile"]?.asDouble
        val minimum = jo["minimum"]?.asDouble
        val minimumDiscounted = jo["minimum_discounted"]?.asDouble

        return when {
            // Non-empty text wins even when numeric fields are also present; an empty string falls
            // through to the numeric checks.
            text?.isNotEmpty() == true -> Fare.Text(text)
            currency != null && value != null -> Fare.Value(
                currency = currency,
                value = value,
                valueDiscounted = valueDiscounted
            )
            // Because value is checked first, an object with currency, value, estimate and
            // estimate_max becomes Value; estimate without estimate_max falls to EstimateOnly,
            // which drops the discounted fields.
            currency != null && estimate != null && estimateMax != null -> Fare.Estimate(
                currency = currency,
                estimate = estimate,
                estimateMax = estimateMax,
                estimateDiscounted = estimateDiscounted,
                estimateMaxDiscounted = estimateMaxDiscounted,
            )
            currency != null && estimate != null -> Fare.EstimateOnly(
                currency = currency,
                estimate = estimate,
            )
            // Absent tariff parts default to 0.0, so currency alone gives an all-zero Tariff that
            // passes (0 <= 0); minimum 5 with pickup 2 and no rates fails the check and throws.
            currency != null -> Fare.Tariff(
                currency = currency,
                pickup = pickup ?: 0.0,
                per_min = perMin ?: 0.0,
                per_km = perKm ?: 0.0,
                per_mile = perMile ?: 0.0,
                minimum = minimum ?: 0.0,
                minimumDiscounted = minimumDiscounted,
            ).takeIf {
                it.minimum <= it.pickup || it.per_min > 0 || it.per_km > 0 || it.per_mile > 0
            } ?: throw JsonParseException("illegal Fare: $jo")
            else -> throw JsonParseException("illegal Fare: $jo")
        }
    }
}
