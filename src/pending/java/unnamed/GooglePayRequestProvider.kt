/*
 * Builds Google Pay API request JSON and passes it to a PaymentsClient. isReadyToPay checks
 * whether the config's base card method can be used. loadPaymentData adds gateway tokenization and
 * transaction details taken from a PaymentRequest. Both wrap their body with apiVersion 2 and
 * apiVersionMinor 0.
 */
package unnamed

import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class GooglePayRequestProvider(
    val client: PaymentsClient,
    val config: LocaleLists,
) : PaymentRequestProvider {

    override fun isReadyToPay(): Task<Boolean> {
        val payMethods = buildJsonArray { add(config.baseCardPaymentMethod()) }

        // JsonObject plus a Pair gives a plain Map, so it is wrapped back in JsonObject before
        // being turned into a string.
        val isReadyToPayRequestJson = JsonObject(
            buildJsonObject {
                put("apiVersion", 2)
                put("apiVersionMinor", 0)
            } + ("allowedPaymentMethods" to payMethods)
        ).toString()

        return IsReadyToPayRequest.fromJson(isReadyToPayRequestJson).let { client.isReadyToPay(it) }
    }

    override fun loadPaymentData(request: PaymentRequest): Task<PaymentData> {
        val paymentData = buildJsonObject {
            val payMethods = buildJsonArray {
                val tokenizationSpecification = buildJsonObject {
                    put("type", "PAYMENT_GATEWAY")
                    put("parameters", buildJsonObject {
                        put("gateway", request.gateway.gatewayId)
                        put("gatewayMerchantId", request.gateway.merchantId)
                    })
                }

                // Each allowed method is the base card method plus tokenizationSpecification,
                // which asks Google Pay for a token for the named gateway and merchant id.
                add(JsonObject(config.baseCardPaymentMethod() + ("tokenizationSpecification" to tokenizationSpecification)))
            }

            put("allowedPaymentMethods", payMethods)
            put("transactionInfo", buildJsonObject {
                put("totalPrice", request.price)
                // Any status other than FINAL is sent as ESTIMATED.
                put("totalPriceStatus", if (request.status == PriceStatus.FINAL) "FINAL" else "ESTIMATED")
                put("currencyCode", request.currency)
                // The country code and the merchant name are fixed and do not come from the
                // request.
                put("countryCode", "GB")
            })
            put("merchantInfo", buildJsonObject {
                put("merchantName", "Sample Rides")
            })
            put("shippingAddressRequired", false)
        }

        // When maps are added, a key present in both keeps the right-hand value; paymentData sets
        // no version keys, so both version fields are kept.
        val paymentDataRequestJson = JsonObject(
            buildJsonObject {
                put("apiVersion", 2)
                put("apiVersionMinor", 0)
            } + paymentData
        ).toString()

        // fromJson parses the JSON string, and the returned Task completes with the PaymentData.
        return PaymentDataRequest.fromJson(paymentDataRequestJson).let { client.loadPaymentData(it) }
    }
}
