/*
 * Names two payment sources, whose serialized forms are the snake_case strings "apple_pay" and
 * "google_pay".
 */
package com.ixratia.app.obj

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PaymentMethodSource {
    @SerialName("apple_pay")
    APPLE_PAY,
    @SerialName("google_pay")
    GOOGLE_PAY
}
