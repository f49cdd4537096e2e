package unnamed

import java.util.Currency
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serializable amount with its currency, which is written through CurrencySerializer under a fixed
 * serial name.
 */
@Serializable
@SerialName("com.ixratia.commons.model.Price")
data class Price(
    val value: Double,
    @Serializable(with = CurrencySerializer::class)
    val currency_code: Currency
)
