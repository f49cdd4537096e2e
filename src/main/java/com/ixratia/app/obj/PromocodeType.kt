/*
 * Enumerates promo code kinds, serialized as the strings "regular" and "membership".
 */
package com.ixratia.app.obj

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PromocodeType {
    @SerialName("regular")
    REGULAR,

    @SerialName("membership")
    MEMBERSHIP,
}
