/*
 * Holds optional pickup and dropoff text and serializes them as JSON through the shared converter,
 * then Base64-encodes that JSON.
 */
package com.ixratia.app.architecture.screens.home.history

import android.util.Base64

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

import unnamed.JsonElementConverters

@Serializable
@Keep
class TransportationAgreementParameters(
    val pickup: String?,
    val dropoff: String?
) {
    /**
     * Base64.DEFAULT wraps long output and ends with a newline, so the result may span lines.
     */
    fun serialize(): String =
        JsonElementConverters.converter.encodeToString(TransportationAgreementParameters.serializer(), this).toByteArray().let {
            Base64.encodeToString(it, Base64.DEFAULT)
        }


    companion object
}
