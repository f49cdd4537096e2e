/*
 * Encodes a java.util.Currency as its currency code string and decodes it back through
 * Currency.getInstance.
 */
package unnamed

import java.util.Currency
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// The plugin generates the descriptor named "java.util.Currency".
@OptIn(ExperimentalSerializationApi::class)
@Serializer(forClass = Currency::class)
public object CurrencySerializer : KSerializer<Currency> {
    override fun deserialize(decoder: Decoder): Currency {
        // getInstance throws IllegalArgumentException for a code it does not support, so such
        // input fails decoding.
        return Currency.getInstance(decoder.decodeString())
    }

    override fun serialize(encoder: Encoder, value: Currency) {
        encoder.encodeString(value.currencyCode)
    }
}
