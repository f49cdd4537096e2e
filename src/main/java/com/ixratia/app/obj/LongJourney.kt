/*
 * Serializable list of journey variants with a membership-only flag and an optional label, plus a
 * key enum serialized as snake_case names.
 */
package com.ixratia.app.obj

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LongJourney(
    val variants: List<Variant>,
    val membership_only: Boolean,
    val label_text: String?,
) {

    @Serializable
    enum class LongJourneyKey {
        @SerialName("half_day")
        HALF_DAY,

        @SerialName("full_day")
        FULL_DAY;

        fun lowerCaseName(): String {
            return name.lowercase()
        }
    }

}
