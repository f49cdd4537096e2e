/*
 * Carries optional pickup and dropoff values and turns them into a Base64 string of their JSON
 * form.
 */
package com.ixratia.app.features.home.history

import android.util.Base64

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

import unnamed.JsonProvider

@Keep
@Serializable
internal class TransportationAgreementParameters(
    val pickup: String?,
    val dropoff: String?
) {
    /**
     * DEFAULT flags wrap long output and end it with a newline.
     */
    fun serialize(): String = Base64.encodeToString(
        JsonProvider.json.encodeToString(serializer(), this).toByteArray(Charsets.UTF_8),
        Base64.DEFAULT
    )
}
