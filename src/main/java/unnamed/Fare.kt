/*
 * Models a fare as a sealed interface with six immutable variants that kotlinx.serialization can
 * encode and decode, each variant carrying a fixed serial name. Every variant except Text carries
 * a Currency handled by CurrencySerializer. Decoding of the interface as a whole, and of Tariff,
 * goes through custom serializers.
 */
package unnamed

import java.util.Currency

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KeepGeneratedSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Any Fare typed as the interface is handled by FareDeserializer rather than the plugin's default
 * polymorphic serializer.
 */
@Serializable(with = FareDeserializer::class)
sealed interface Fare {

    /**
     * value_discounted is nullable but has no default, so the generated serializer requires the
     * key in input, even if null.
     */
    @Serializable
    @SerialName("com.ixratia.app.obj.Fare.Fixed")
    data class Fixed(
        @Serializable(with = CurrencySerializer::class)
        val currency_code: Currency,
        val value: Double,
        val value_discounted: Double?
    ) : Fare

    @Serializable
    @SerialName("com.ixratia.app.obj.Fare.Estimate")
    data class Estimate(
        @Serializable(with = CurrencySerializer::class)
        val currency_code: Currency,
        val estimate: Double
    ) : Fare

    /**
     * Nothing here checks that estimate does not exceed estimate_max.
     */
    @Serializable
    @SerialName("com.ixratia.app.obj.Fare.Range")
    data class Range(
        @Serializable(with = CurrencySerializer::class)
        val currency_code: Currency,
        val estimate: Double,
        val estimate_max: Double,
        val estimate_discounted: Double?,
        val estimate_max_discounted: Double?
    ) : Fare

    /**
     * minimum_duration is an Int, so decoding rejects a fractional number for it.
     */
    @Serializable
    @SerialName("com.ixratia.app.obj.Fare.ByHour")
    data class ByHour(
        @Serializable(with = CurrencySerializer::class)
        val currency_code: Currency,
        val minimum: Double,
        val minimum_duration: Int,
    ) : Fare

    @Serializable
    @SerialName("com.ixratia.app.obj.Fare.Text")
    data class Text(
        val text: String,
    ) : Fare

    /**
     * KeepGeneratedSerializer keeps the plugin-generated serializer available beside
     * TariffSerializer, and the defaults let that generated serializer accept input holding only
     * currency_code.
     */
    @OptIn(ExperimentalSerializationApi::class)
    @KeepGeneratedSerializer
    @Serializable(with = TariffSerializer::class)
    @SerialName("com.ixratia.app.obj.Fare.Tariff")
    data class Tariff(
        @Serializable(with = CurrencySerializer::class)
        val currency_code: Currency,
        val pickup: Double = 0.0,
        val per_min: Double = 0.0,
        val per_km: Double = 0.0,
        val per_mile: Double = 0.0,
        val minimum: Double = 0.0,
        val minimum_discounted: Double? = null
    ) : Fare
}
