package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All fields default to null, so encoded payloads may omit any of them.
 */
@Serializable
@SerialName("com.ixratia.commons.antifraud.model.Carrier")
data class Carrier(
    /**
     * Name of the carrier
     */
    val name: String? = null,

    /**
     * Mobile network code
     */
    val mnc: String? = null,

    /**
     * Mobile country code
     */
    val mcc: String? = null
)
