/*
 * Serializable credit amount in a currency, with a conversion to a Price.
 */
package com.ixratia.app.obj

import java.util.Currency
import kotlin.math.abs
import kotlinx.serialization.Serializable
import unnamed.CurrencySerializer
import unnamed.Price

@Serializable
data class Credit(@Serializable(with = CurrencySerializer::class) val currency_code: Currency,
                  val value: Double) {

    /**
     * Drops the sign, so a value of -5.0 yields a Price of 5.0 in the same currency.
     */
    val asPrice: Price
        get() = Price(abs(value), currency_code)
}
