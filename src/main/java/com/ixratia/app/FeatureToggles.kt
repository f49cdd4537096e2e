/*
 * Holds fixed feature flags, parsed once from an embedded JSON string into Values through Gson on
 * first access. Every getter reads that same lazily built instance.
 */
package com.ixratia.app

import androidx.annotation.Keep
import com.google.gson.Gson

object FeatureToggles {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls parse the string only once.
     */
    private val valuesLazy = lazy {
        Gson().fromJson(
            "{\"leakCanary\":false,\"chat\":true,\"snowPlowTrackerEnabled\":false,\"flightTracking\":false,\"longJourneysEnabled\":false,\"catalogV2Enabled\":false}",
            Values::class.java
        )
    }

    fun isFlightTrackingEnabled(): Boolean {
        return values.flightTracking
    }

    fun isCatalogV2Enabled(): Boolean {
        return values.catalogV2Enabled
    }

    fun isChatEnabled(): Boolean {
        return valuesLazy.value.chat
    }

    fun isLongJourneysEnabled(): Boolean {
        return values.longJourneysEnabled
    }

    val values: Values
        get() = this.valuesLazy.value

    @Keep
    data class Values(
        val leakCanary: Boolean,
        val chat: Boolean,
        val snowPlowTrackerEnabled: Boolean,
        val flightTracking: Boolean,
        val longJourneysEnabled: Boolean,
        val catalogV2Enabled: Boolean
    )

}
