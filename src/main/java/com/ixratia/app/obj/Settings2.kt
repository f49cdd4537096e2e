/*
 * Serializable receipt-email preferences; every field defaults to null, so keys missing from the
 * input decode as null.
 */
package com.ixratia.app.obj

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixratia.app.obj.Settings")
data class Settings2(
    val send_personal_receipts_to_email: Boolean? = null,
    val send_corporate_receipts_to_email: Boolean? = null,
    val corporate_receipts_email: String? = null
) {
    /**
     * Prints the class as Settings, matching its serial name rather than the Kotlin class name.
     */
    override fun toString(): String =
        "Settings(send_personal_receipts_to_email=" + send_personal_receipts_to_email +
            ", send_corporate_receipts_to_email=" + send_corporate_receipts_to_email +
            ", corporate_receipts_email=" + corporate_receipts_email + ")"
}
