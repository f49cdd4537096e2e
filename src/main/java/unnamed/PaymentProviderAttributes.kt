/*
 * Serializable pairing of a tokenization provider with its string key-value attributes.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class PaymentProviderAttributes(
    val provider: TokenizationProvider,
    val attributes: Map<String, String>,
)
